package injection;

import hostmodule.HostModule;

/**
 * The app's component: it holds the app-wide dependencies and makes one InjectionSubcomponent per
 * host.
 */
public interface AppComponent {

  InjectionSubcomponent createSubcomponent(HostModule host);
}

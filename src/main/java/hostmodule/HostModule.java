package hostmodule;

import android.content.Context;

import app.analytics2.ApiErrorMessages;
import app.analytics2.ErrorHandler;
import app.navigation.AppNavigator;
import app.navigation.Navigator;

/**
 * The screen, service or receiver a subcomponent serves: its navigator and its error texts are made for that screen.
 */
public class HostModule {

  private final Context host;

  public HostModule(Context host) {
    this.host = host;
  }

  public Navigator provideContext() {
    return new AppNavigator(host);
  }

  public ErrorHandler provideResources() {
    return new ApiErrorMessages(host);
  }
}

/*
 * Static setter that assigns the deep link presenter to the activity's package-visible field.
 */
package com.welrozo.ui.deeplink;

import app.intent.ExternalIntentSource;

public final class DeepLinkActivityInjector {
  public static void setPresenter(DeepLinkActivity instance,
      PresenterDeepLinkActivity<ExternalIntentSource> value) {
      instance.presenter = value;
  }
}

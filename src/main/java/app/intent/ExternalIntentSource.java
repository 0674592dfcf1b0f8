/*
 * Declares a view that can supply a launch Intent and share text.
 */
package app.intent;

import android.content.Intent;

import app.mvp.MvpView;

public interface ExternalIntentSource extends MvpView {


    public Intent getLaunchIntent();

    public String getShareText();

}

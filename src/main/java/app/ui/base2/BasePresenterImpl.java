/*
 * Base presenter for ScreenView screens that reacts to error extras carried by an Intent.
 * handleIntentErrors first passes the intent to UnauthorisedHandler. It then may show a sync error
 * message, and finally parses a JSON error body with Gson, sending two error codes to
 * handleRemovedFromFarm or showAppBlocker.
 */
package app.ui.base2;

import android.content.Intent;
import android.text.TextUtils;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.response.ErrorResponse;

import com.google.gson.Gson;

import app.prefs.FarmPreferences;

import app.mvp.BasePresenter;

import app.navigation.Navigator;

import app.analytics2.ErrorHandler;

import app.analytics3.Analytics2;

import com.welrozo.auth.AuthStateManager;

import app.util.UnauthorisedHandler;

import timber.log.Timber;

public abstract class BasePresenterImpl<T extends ScreenView> extends BasePresenter<T> {

	public BasePresenterImpl(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics2, AuthStateManager authStateManager) {
		super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authStateManager);
	}

	@Override
	protected boolean requiresFarm() {
		// Every presenter built on this class reports that it needs a farm.
		return true;
	}

	public void handleIntentErrors(Intent intent) {
		// Does nothing when no view is attached or the intent is null, since each branch needs the
		// view's context or its message display.
		if (isViewAttached() && intent != null) {
			UnauthorisedHandler.handleUnauthorizedIntent(((ScreenView) getView()).getViewContext(), intent);
			if (intent.hasExtra("extraSyncError")) {
				String syncError = intent.getStringExtra("extraSyncError");
				// Empty messages and any containing "timeout" in any letter case are never shown;
				// for example "Read Timeout" is dropped while "Server error" may be shown.
				if (!TextUtils.isEmpty(syncError) && !syncError.toLowerCase().contains("timeout")) {
					// A message that passes the filter is shown only when isThrottled returns
					// true.
					if (isThrottled()) {

						((ScreenView) getView()).showErrorMessage(syncError);
					}

				}
			}

			if (intent.hasExtra("extraResponseError")) {
				try {
					String responseError = intent.getStringExtra("extraResponseError");
					// A null or empty string makes Gson return null, which the check below skips;
					// malformed JSON throws and is logged by the catch.
					ErrorResponse responseBody = new Gson().fromJson(responseError, ErrorResponse.class);
					if(responseBody != null) {
						// Codes are compared ignoring case, and any other code is ignored.
						if("not-farm-user".equalsIgnoreCase(responseBody.getError())) {
							handleRemovedFromFarm();
						} else if("client-version-not-supported".equalsIgnoreCase(responseBody.getError())) {
							showAppBlocker();
						}
					}
				} catch(Exception e) {
					Timber.tag(getComponentName()).e("Error parsing response error body string");
				}
			}
		}
	}
}

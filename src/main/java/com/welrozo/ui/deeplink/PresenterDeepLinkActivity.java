/*
 * Routes an incoming link to an app screen. start opens a home tab when the share text ends in a
 * known tab name. Otherwise it asks DynamicLinkProvider to resolve the launch intent and routes
 * the resolved URI, falling back to the share text. routeUrl tries the farm, account and join
 * patterns in turn; each can add extras to a SplashActivity intent or substitute another intent,
 * and the bare intent is the fallback. Launching starts the intent and finishes the host activity.
 */
package com.welrozo.ui.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.ui.login.password.reset.ResetPasswordFinalStepActivity;
import com.welrozo.ui.splash.SplashActivity;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import links.DynamicLinkData;
import links.DynamicLinkProvider;
import timber.log.Timber;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.intent.ExternalIntentSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class PresenterDeepLinkActivity<T extends ExternalIntentSource> extends BasePresenter<T> {

  ArrayList<String> validDeepLinkPaths =
      new ArrayList<>(Arrays.asList("map", "todo", "activity", "fields"));

  public PresenterDeepLinkActivity(FarmPreferences filtersProvider,
      DataManager dataManager, Navigator navigator, ErrorHandler errorHandler,
      Analytics2 analytics, AuthStateManager authStateManager) {
    super(filtersProvider, dataManager, navigator, errorHandler, analytics, authStateManager);
  }

  private void handleCurrentDeepLink() {
    String deepLink = getView().getShareText();
    if (deepLink != null) {
      openDeepLink(deepLink);
    }
  }

  private String getLastPathSegment(String deepLinkUrl) {
    // lastIndexOf returns -1 when there is no slash, so the whole string comes back; a query stays
    // attached, so "h/map?x=1" gives "map?x=1".
    return deepLinkUrl.substring(deepLinkUrl.lastIndexOf("/") + 1);
  }

  @Nullable
  private String safeGroup(Matcher matcher, int i) {
    String string;
    // group throws IllegalStateException when there is no match and IndexOutOfBoundsException for
    // a group number that does not exist; both become null, and a group that took no part in the
    // match is also null.
    try {
      string = matcher.group(i);
    } catch (IllegalStateException | IndexOutOfBoundsException e) {
      string = null;
    }
    return string;
  }

  public enum RouteType {
    NOTE,
    FIELD,
    FEATURE,
    SENSORS
  }

  /**
   * Receives the intent chosen for a URL; in openDeepLink this is startIntent. Each routeUrl call
   * launches once, at once, except for verify-email, which launches when its request completes.
   */
  public interface IntentLauncher {
    void launch(Intent builder);
  }

  private static void dispatchDynamicLinkResult(final DynamicLinkCallback callback,
      DynamicLinkData linkData) {
    // A missing linkData and a linkData with no URI both count as not resolved; with a null
    // callback the result is dropped.
    Uri deepLink = null;
    if (linkData != null) {
      deepLink = linkData.getUri();
    }

    if (callback != null) {
      if (deepLink != null) {
        Timber.d("Dynamic link found: link=%s", deepLink.toString());
        callback.onLinkResolved(deepLink);
      } else {
        Timber.d("Dynamic link not found");
        callback.onLinkNotResolved();
      }
    }
  }

  private static void dispatchDynamicLinkFailure(final DynamicLinkCallback callback, Exception e) {
    if (callback != null) {
      callback.onLinkNotResolved();
    }
  }

  private boolean handleAccountLink(String url, Intent intent, IntentLauncher launcher) {
    // For example, "/account/reset-password?key=k1" gives action "reset-password" and key "k1".
    // The character class allows only lowercase letters and hyphens, so the action ends at the
    // first other character.
    final String regex = "\\/account\\/([a-z-]+)\\/?";
    final Pattern pattern = Pattern.compile(regex);
    final Matcher matcher = pattern.matcher(url);
    if (matcher.find()) {
      String action = safeGroup(matcher, 1);
      String key = Uri.parse(url).getQueryParameter("key");
      // Without a key or action, the base intent is launched unchanged, yet the URL still counts
      // as handled.
      if (TextUtils.isEmpty(key) || TextUtils.isEmpty(action)) {
        launcher.launch(intent);
        return true;
      }

      switch (action) {
        case "reset-password":
          launcher.launch(
              ResetPasswordFinalStepActivity.createIntent(getView().getViewContext(), key));
          break;
        case "verify-email":
          // The method returns true before the request finishes; the loading indicator stays up
          // until onVerifySuccess or onVerifyError hides it, and both then launch the base intent.
          getView().setLoadingVisible(true);
          subscriptions.add(
              dataManager.activateEmailFinish(key)
                  .compose(ioToMainTransformer())
                  .subscribe(responseBody -> {
                    onVerifySuccess(launcher, intent, responseBody);
                  }, throwable -> {
                    onVerifyError(launcher, intent, throwable);
                  }));
          break;
        default:
          launcher.launch(intent);
          break;
      }
      return true;
    }
    return false;
  }

  private void openHomeTab(String destinationTab) {
    Bundle extras = new Bundle();
    if (getView().getCurrentUserAccount() == null) {
      navigator.openPreOnboard(true);
    } else {
      extras.putString("EXTRA_TAB_DESTINATION", destinationTab);
      navigator.openOneMap(extras);
    }
  }

  private boolean handleJoinLink(String url, Intent intent, IntentLauncher launcher) {
    // This matches "/join" anywhere, so "/joined" matches too, and a URL with no uuid query
    // parameter puts a null extra.
    final String regex = "\\/join";
    final Pattern pattern = Pattern.compile(regex);
    final Matcher matcher = pattern.matcher(url);
    boolean found = matcher.find();
    if (found) {
      String uuid = Uri.parse(url).getQueryParameter("uuid");
      intent.putExtra("com.welrozo.farm.invite.uuid", uuid);
      launcher.launch(intent);
      return true;
    }
    return false;
  }

  private boolean handleFarmLink(String url, Intent intent, IntentLauncher launcher) {
    /*
     * /farms/{farmUuid}/feature/{featureUuid}
     * 1. {farmUuid}
     * 2. feature
     * 3. {featureUuid}
     * */
    final String FARM_URL_REGEX = "\\/farms\\/([a-z0-9-]*)\\/?([a-z]*)\\/?";
    final String OBJECT_UUID_REGEX = "([a-z0-9-]*)\\/?";
    // For example, "/farms/f-1/notes/n-2" gives group 1 "f-1", group 2 "notes" and group 3 "n-2".
    // Group 2 takes only lowercase letters, so the category stops at the first digit or hyphen.
    String regex = FARM_URL_REGEX + OBJECT_UUID_REGEX;
    final Pattern pattern = Pattern.compile(regex);
    final Matcher matcher = pattern.matcher(url);
    boolean found = matcher.find();
    if (found) {
      String farmUuid = safeGroup(matcher, 1);
      String category = safeGroup(matcher, 2);
      // "/farms/f-1" leaves the category empty and launches the base intent with no model.
      if (TextUtils.isEmpty(category)) {
        launcher.launch(intent);
        return true;
      }
      String uuid = safeGroup(matcher, 3);
      PushNotificationModel model = new PushNotificationModel();
      model.setFarmUuid(farmUuid);
      // These are substring tests checked in this order, so "notes" maps to NOTE and "features" to
      // FEATURE, while "sensor" matches nothing because it lacks the final s of "sensors".
      boolean isNote = category.toLowerCase().contains(RouteType.NOTE.name().toLowerCase());
      boolean isField = category.toLowerCase().contains(RouteType.FIELD.name().toLowerCase());
      boolean isFeature = category.toLowerCase().contains(RouteType.FEATURE.name().toLowerCase());
      boolean isSensor = category.toLowerCase().contains(RouteType.SENSORS.name().toLowerCase());
      if (isNote) {
        model.setCategory(PushNotificationModel.NotificationCategory.NOTE);
        model.setNoteUuid(uuid);
      } else if (isField) {
        model.setCategory(PushNotificationModel.NotificationCategory.FIELD);
        model.setFieldUuid(uuid);
      } else if (isFeature) {
        model.setCategory(PushNotificationModel.NotificationCategory.FEATURE);
        model.setFeatureUuid(uuid);
      } else if (isSensor) {
        model.setCategory(PushNotificationModel.NotificationCategory.SENSOR);
        model.setSensorUuid(uuid);
      }

      // If no category matched, the model carries only the farm uuid; it is attached only when
      // isValid accepts it, but the intent is launched either way.
      if (model.isValid()) {
        intent.putExtra("push_notification", model);
      }
      launcher.launch(intent);
      return true;
    }
    return false;
  }

  private boolean isValidPath(String deepLinkUrl) {
    String lastPathSegment = getLastPathSegment(deepLinkUrl);
    boolean valid = validDeepLinkPaths.contains(lastPathSegment);

    if (!valid) {
      Timber.tag("PresenterDeepLinks").w("Invalid deep link: " + lastPathSegment);
    }

    return valid;
  }

  @Override
  public void start() {
    Activity activity = (Activity) getView().getViewContext();
    Intent launchIntent = getView().getLaunchIntent();
    String deepLink = getView().getShareText();
    // A non-null link that fails the tab check still reaches routeUrl later, through dynamic link
    // resolution or handleCurrentDeepLink.
    if (deepLink != null && isValidPath(deepLink)) {
      String path = getLastPathSegment(deepLink);
      openHomeTab(path);
    } else {
      resolveDynamicLink(activity, launchIntent,
          new DynamicLinkCallback() {
            @Override
            public void onLinkNotResolved() {
              onDynamicLinkNotFound(PresenterDeepLinkActivity.this);
            }

            @Override
            public void onLinkResolved(Uri deepLink) {
              onDynamicLinkFound(PresenterDeepLinkActivity.this, deepLink.toString());
            }
          });
    }
  }

  static void onDynamicLinkNotFound(PresenterDeepLinkActivity self) {
    // If the share text is also null, nothing is launched and the activity is not finished here.
    self.handleCurrentDeepLink();
  }

  static void onDynamicLinkFound(PresenterDeepLinkActivity self, String deepLink) {
    self.openDeepLink(deepLink);
  }

  public interface DynamicLinkCallback {

    void onLinkNotResolved();

    void onLinkResolved(Uri deepLink);
  }

  private void onVerifySuccess(IntentLauncher launcher, Intent intent, ResponseBody responseBody) {
    getView().setLoadingVisible(false);
    launcher.launch(intent);
  }

  private void onVerifyError(IntentLauncher launcher, Intent intent, Throwable throwable) {
    getView().setLoadingVisible(false);
    handleError(throwable);
    launcher.launch(intent);
  }

  private void startIntent(Intent i) {
    // The cast assumes the view context is an Activity, and finishing it removes the link-handling
    // screen from the back stack.
    getView().getViewContext().startActivity(i);
    ((Activity) getView().getViewContext()).finish();
  }

  /**
   * Routes the deep link URL and starts the resulting intent.
   */
  private void openDeepLink(String deepLink) {
    Context context = getView().getViewContext();
    Intent baseIntent =
        new Intent(context, SplashActivity.class);
    routeUrl(deepLink, baseIntent, this::startIntent);
  }

  protected void resolveDynamicLink(Activity activity, Intent launchIntent, DynamicLinkCallback dynamicLinkCallback) {

    DynamicLinkProvider.getInstance()
        .resolveLink(launchIntent)
        .addOnSuccessListener(activity,
            linkData -> dispatchDynamicLinkResult(dynamicLinkCallback,
                linkData))
        .addOnFailureListener(activity,
            e -> dispatchDynamicLinkFailure(dynamicLinkCallback, e));
  }

  protected void routeUrl(String url, Intent baseIntent, IntentLauncher launcher) {
    // The order of these checks matters: a URL containing both "/farms/" and "/join" is handled as
    // a farm link. Each handler launches the intent itself when it returns true.
    if (!handleFarmLink(url, baseIntent, launcher)
        && !handleAccountLink(url, baseIntent, launcher)
        && !handleJoinLink(url, baseIntent, launcher)) {
      launcher.launch(baseIntent);
    }
  }
}

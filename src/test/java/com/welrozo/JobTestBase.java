package com.welrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Interpolator;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedBoundaryEvent;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldFragment;
import com.welrozo.ui.home.onemap.fields.view.FieldDetailsFragment;
import com.welrozo.ui.newonboard.PreOnboardActivity;
import com.welrozo.ui.newonboard.PreOnboardPresenter;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressActivity;
import com.welrozo.ui.setup.type.FarmTypeActivity;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.BackendServer;
import server.BackendState;

/**
 * Base of the job tests: the replacement backend runs in-process on a free port, and the system
 * property welrozo.server points the app at it before Robolectric creates the Application. A test
 * starts the app as its users do: {@link #launch()} opens the manifest's launcher Activity and
 * follows the Activity the app starts next; {@link #signIn} signs in through the app's own
 * screens (the AppAuth flow from the pre-onboarding screen against the backend's /oauth2/authorize
 * form, whose redirect is handed back to the app the way the browser would).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobTestBase.KeyFrames.class)
public abstract class JobTestBase {

  protected static final String EMAIL = BackendState.TEST_EMAIL;
  protected static final String PASSWORD = BackendState.TEST_PASSWORD;
  protected static final BackendServer SERVER;

  static {
    try {
      SERVER = new BackendServer(0).start();
    } catch (Exception e) {
      throw new ExceptionInInitializerError(e);
    }
    System.setProperty("welrozo.server", SERVER.url());
  }

  /** The screens started, the top one last (static, so that {@link #idle()} keeps them in step). */
  private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
  /** The running services by class, and the last start each was handed (static, so that {@link #idle()} ends stopped ones). */
  private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  private static final Map<String, Integer> lastStart = new HashMap<>();
  private static int startId;
  /** The other apps' screens that the app opened over its top screen, the top one last. */
  private static final List<Intent> otherApps = new ArrayList<>();
  /**
   * The screen that asked for each screen that the app started for a result, recorded as it asks (as the system
   * records the requester); the screen that asked for each open one; the results handed to an asker while it was
   * covered, which it takes as it resumes.
   */
  private static final Map<Intent.FilterComparison, Activity> askers = new HashMap<>();
  private static final Map<Activity, Activity> askedBy = new HashMap<>();
  private static final Map<Activity, List<Runnable>> results = new HashMap<>();
  private static final Instrumentation.ActivityMonitor ASKS = new Instrumentation.ActivityMonitor() {
    @Override public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
      askers.put(new Intent.FilterComparison(intent), who instanceof Activity ? (Activity) who : null);
      return null; // it starts as asked
    }
  };
  /** The first exception the app left unhandled on any thread (a phone closes the app): the test fails with it. */
  private static volatile Throwable crash;

  @Before
  public void newBackendState() throws Exception {
    SERVER.reset();
    io.realm.internal.OsSharedRealm.clearAll(); // the app's store as a new install's, as after clearing the app's data
    crash = null;
    Thread.UncaughtExceptionHandler crashes = (thread, e) -> crash = crash == null ? e : crash;
    Thread.setDefaultUncaughtExceptionHandler(crashes);
    Thread.currentThread().setUncaughtExceptionHandler(crashes); // an Rx error with no handler lands here
  }

  @After
  public void closeActivities() throws Exception {
    WorkManagerImpl work = WorkManagerImpl.getInstance();
    if (work != null) {
      work.cancelAllWork().getResult().get(); // this test's work ends with it
    }
    for (ActivityController<? extends Activity> controller : controllers) {
      if (!controller.get().isDestroyed()) {
        (controller.get().isResumed() ? controller.pause().stop() : controller).destroy();
      }
    }
    controllers.clear();
    otherApps.clear();
    askers.clear();
    askedBy.clear();
    results.clear();
    services.clear();
    lastStart.clear();
    checkCrash();
  }

  /** Fails with the exception the app left unhandled, if any. */
  private static void checkCrash() {
    Throwable thrown = crash;
    crash = null;
    if (thrown != null) {
      throw new AssertionError("the app crashed: " + thrown, thrown);
    }
  }

  protected Application app() {
    return ApplicationProvider.getApplicationContext();
  }

  /**
   * Opens the manifest's launcher Activity, waits for the screen it routes to and follows the
   * screens the app opens on its own from there; returns the last one.
   */
  protected Activity launch() throws Exception {
    // a relaunch after the app was closed starts as after its process ended: no screens, nothing asked for
    for (ActivityController<? extends Activity> old : controllers) {
      if (old.get().isResumed()) {
        old.pause();
      }
      if (!old.get().isDestroyed()) {
        (stopped(old.get()) ? old : old.stop()).destroy();
      }
    }
    controllers.clear();
    otherApps.clear();
    askers.clear();
    askedBy.clear();
    results.clear();
    Shadows.shadowOf(app()).clearNextStartedActivities();
    ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().addMonitor(ASKS); // a second adds it again, to the same end
    // as on a phone, starting a screen that the manifest doesn't declare fails (ActivityNotFoundException)
    Shadows.shadowOf(app()).checkActivities(true);
    // the manifest's install-time permissions, which the system grants when the app is installed
    Shadows.shadowOf(app()).grantPermissions(Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.FOREGROUND_SERVICE);
    installBrowser();
    installSystemScreens();
    // WorkManager as the manifest's initializer sets it up at process start (Robolectric runs no
    // provider by itself, and a new Application each test needs its own instance)
    Configuration work = new Configuration.Builder().build();
    Trackers.setInstance(null); // its network/battery trackers too, on this Application
    WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), work, new WorkManagerTaskExecutor(work.getTaskExecutor())));
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app().getPackageName());
    List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
    start(new Intent(main).setClassName(app(), found.get(0).activityInfo.name));
    return follow(start(awaitNextStarted()));
  }

  /** Starts the app, signs in with the test account and opens the main map that the app starts. */
  protected Activity openMainMap() throws Exception {
    return openMainMap(EMAIL, PASSWORD);
  }

  /**
   * Starts the app, signs in with the given account, opens the main map that the app starts and passes the walkthrough
   * over it as the user does (see {@link #passWalkthrough} and {@link #closeNewField}); returns the map.
   */
  protected Activity openMainMap(String email, String password) throws Exception {
    signIn(launch(), R.id.signIn, "email", email, "password", password);
    return closeNewField(passWalkthrough(start(awaitStarted(OneMapActivity.class))));
  }

  /**
   * The walkthrough that the map starts over itself on a new install, passed through its own controls as a user who
   * goes straight to the map: the farm-type question with Next (no type picked), then the first-field card with Skip.
   * Returns the map, shown again with the new-field page that it opened under the card (see {@link #closeNewField}).
   */
  protected Activity passWalkthrough(Activity map) throws Exception {
    click(start(awaitStarted(FarmTypeActivity.class)), R.id.buttonNext);
    click(start(awaitStarted(TutorialProgressActivity.class)), R.id.button_negative);
    await(() -> map.isResumed() && page(map, CreateFieldFragment.class) != null);
    return map;
  }

  /** Closes the map's new-field page as a user does: its close button in the toolbar, then Discard in the prompt. */
  protected Activity closeNewField(Activity map) throws Exception {
    click(find(map.findViewById(R.id.toolbar), ImageButton.class));
    click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    await(() -> page(map, CreateFieldFragment.class) == null);
    return map;
  }

  /**
   * Starts the Activity of an intent as the system would (created, started, resumed): CLEAR_TOP
   * first ends the earlier instance of its class and those above it, NEW_TASK with CLEAR_TASK all,
   * and the finished ones; the shown one it covers is paused, then stopped with its state saved. One opened for a
   * result has the screen that asked (unless that one is closing) as its calling activity, and hands it its result.
   */
  protected Activity start(Intent intent) throws Exception {
    String name = intent.getComponent().getClassName();
    int flags = intent.getFlags();
    boolean clearTask = (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    int from = clearTask ? 0 : controllers.size();
    for (int i = from - 1; i >= 0 && from == controllers.size() && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i--) {
      Activity earlier = controllers.get(i).get();
      from = earlier.getClass().getName().equals(name) && !earlier.isDestroyed() ? i : from;
    }
    startedActivities().remove(intent); // opened now
    otherApps.clear(); // it comes over the other apps' screens
    List<ActivityController<? extends Activity>> paused = new ArrayList<>();
    List<ActivityController<? extends Activity>> ended = new ArrayList<>();
    for (int i = 0; i < controllers.size(); i++) {
      ActivityController<? extends Activity> shown = controllers.get(i);
      if (!shown.get().isDestroyed() && shown.get().isResumed()) {
        paused.add(shown.pause());
      }
      if (!shown.get().isDestroyed() && (i >= from || shown.get().isFinishing())) {
        ended.add(shown);
      }
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
    Activity asker = forResult(intent) ? askers.get(new Intent.FilterComparison(intent)) : null;
    if (asker != null && !asker.isFinishing()) { // the screen that asked, which awaits the answer
      Shadows.shadowOf(controller.get()).setCallingActivity(asker.getComponentName());
      askedBy.put(controller.get(), asker);
    }
    controller.setup();
    for (ActivityController<? extends Activity> covered : paused) { // after the new one is up, as the system does
      covered.stop();
      if (!ended.contains(covered)) {
        covered.saveInstanceState(new Bundle());
      }
    }
    for (ActivityController<? extends Activity> cleared : ended) {
      cleared.destroy();
    }
    controllers.add(controller);
    idle();
    return controller.get();
  }

  /** Follows the Activities the app starts from here on; returns the last one (or from). */
  protected Activity follow(Activity from) throws Exception {
    Activity shown = from;
    Intent next;
    while ((next = nextStarted()) != null) {
      shown = start(next);
    }
    return shown;
  }

  /** The first Activity in this package that the app asked to start and that is not open yet, or null. */
  protected Intent nextStarted() {
    for (Intent next : startedActivities()) {
      if (opens(next)) {
        startedActivities().remove(next);
        return next;
      }
    }
    return null;
  }

  /** Waits for the next Activity the app starts (see {@link #nextStarted()}). */
  protected Intent awaitNextStarted() throws InterruptedException {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = nextStarted()) != null);
    return next[0];
  }

  /** Waits for the app to start the given screen; the screens it starts before that open first, in order, as on a phone. */
  protected Intent awaitStarted(Class<? extends Activity> screen) throws Exception {
    Intent next;
    while (!(next = awaitNextStarted()).getComponent().getClassName().equals(screen.getName())) {
      start(next);
    }
    return next;
  }

  /** The Wi-Fi up as the system reports it once checked: a validated network (the event sync waits for one). */
  protected void validatedNetwork() {
    ConnectivityManager manager = app().getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
      callback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
    }
  }

  /**
   * Runs the services the app has asked to start, as the system would: created on the first start,
   * and a running one (not stopped by itself) handed each later start.
   */
  protected void runStartedServices() {
    Intent service;
    while ((service = Shadows.shadowOf(app()).getNextStartedService()) != null) {
      runService(service);
    }
  }

  /** Hands the start to the running service of its class, or creates one (one a class, as the system keeps); returns it. */
  private static ServiceController<? extends Service> runService(Intent service) {
    idle(); // one stopped meanwhile ends first
    String name = service.getComponent().getClassName();
    ServiceController<? extends Service> running = services.get(name);
    lastStart.put(name, ++startId);
    if (running != null) {
      return running.withIntent(service).startCommand(0, startId);
    }
    try {
      services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create().startCommand(0, startId));
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
    return services.get(name);
  }

  /** The map of the main map screen, once its map fragment has it ready. */
  protected MapContext mapOf(Activity map) throws InterruptedException {
    MapContext[] shown = new MapContext[1];
    for (Fragment fragment : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
      for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
        if (child instanceof SupportMapFragment) {
          ((SupportMapFragment) child).Hn(m -> shown[0] = (MapContext) m);
        }
      }
    }
    await(() -> shown[0] != null);
    return shown[0];
  }

  /**
   * Runs the main looper (its clock 100 ms a step, so posted delays pass) until the app's
   * background work lets the condition hold (20 s at most).
   */
  protected void await(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for the app");
      }
      Thread.sleep(20);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      system();
    }
    checkCrash();
  }

  /** Runs the main looper's due work; a top screen that has finished then closes (see {@link #closeFinished()}). */
  protected static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    system();
  }

  /**
   * The key frame interpolator as the system's draws it (Robolectric's legacy graphics leave it at its start, so a shown
   * window's scroll bar never ends its fade and redraws every frame): from the first key frame's time to the last one's
   * the values go straight from frame to frame, then stay at the last.
   */
  @Implements(Interpolator.class)
  public static class KeyFrames {
    private final Map<Integer, float[]> frames = new java.util.TreeMap<>(); // by index: its time, then its values

    @Implementation
    protected void setKeyFrame(int index, int msec, float[] values, float[] blend) {
      float[] frame = new float[values.length + 1];
      frame[0] = msec;
      System.arraycopy(values, 0, frame, 1, values.length);
      frames.put(index, frame);
    }

    @Implementation
    protected Interpolator.Result timeToValues(int msec, float[] values) {
      float[] before = null;
      for (float[] frame : frames.values()) {
        if (msec < frame[0]) {
          float part = before == null ? 0 : (msec - before[0]) / (frame[0] - before[0]);
          for (int i = 0; values != null && i < values.length; i++) {
            values[i] = before == null ? frame[i + 1] : before[i + 1] + part * (frame[i + 1] - before[i + 1]);
          }
          return before == null ? Interpolator.Result.FREEZE_START : Interpolator.Result.NORMAL;
        }
        before = frame;
      }
      for (int i = 0; before != null && values != null && i < values.length; i++) {
        values[i] = before[i + 1];
      }
      return Interpolator.Result.FREEZE_END;
    }
  }

  /**
   * What the system does meanwhile: a crash fails the test, another app's screen that the app started covers it (see
   * {@link #coveredBy}), a service the app stopped is destroyed, a finished top screen closes, the top screen
   * shown has the window focus and each screen not stopped has its window shown.
   */
  private static void system() {
    checkCrash();
    for (Intent next : new ArrayList<>(startedActivities())) {
      if (!RuntimeEnvironment.getApplication().getPackageName().equals(taker(next)) && top() != null) {
        startedActivities().remove(next);
        coveredBy(next);
        otherApps.add(next);
      }
    }
    Intent stopped;
    while ((stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
      ServiceController<? extends Service> running = services.remove(stopped.getComponent().getClassName());
      if (running != null) running.destroy();
    }
    services.entrySet().removeIf(running -> {
      org.robolectric.shadows.ShadowService service = Shadows.shadowOf(running.getValue().get());
      boolean ended = service.isStoppedBySelf() || lastStart.get(running.getKey()).equals(service.getStopSelfId())
          || lastStart.get(running.getKey()).equals(service.getStopSelfResultId());
      if (ended) running.getValue().destroy();
      return ended;
    });
    closeFinished();
    ActivityController<? extends Activity> top = top();
    for (ActivityController<? extends Activity> shown : controllers) {
      View decor = shown.get().getWindow().getDecorView();
      boolean focus = shown == top && shown.get().isResumed();
      if (!shown.get().isDestroyed() && decor.getViewRootImpl() != null && decor.hasWindowFocus() != focus) {
        shown.windowFocusChanged(focus);
      }
      boolean visible = !stopped(shown.get()); // its window shows until it is stopped
      if (!shown.get().isDestroyed() && decor.getViewRootImpl() != null && (decor.getWindowVisibility() == View.VISIBLE) != visible) {
        decor.getViewRootImpl().dispatchAppVisibility(visible);
      }
    }
  }

  /**
   * The package of the screen that takes an intent the app started, as the system resolves it. Since Android 12 a web
   * link that names no package (a VIEW of an http or https address, with no category but BROWSABLE and DEFAULT) goes
   * only to an app verified for its host, else to the browser: the manifest's link filters ask for no verification
   * (autoVerify), so the app's own link screen does not take the links the app opens.
   */
  private static String taker(Intent next) {
    if (next.getComponent() != null) return next.getComponent().getPackageName();
    String app = RuntimeEnvironment.getApplication().getPackageName();
    boolean webLink = next.isWebIntent() && next.getPackage() == null && next.getSelector() == null && (next.getCategories() == null
        || Arrays.asList(Intent.CATEGORY_BROWSABLE, Intent.CATEGORY_DEFAULT).containsAll(next.getCategories()));
    for (ResolveInfo found : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(next,
        PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER)) {
      if (!webLink || !app.equals(found.activityInfo.packageName) || found.filter != null && found.filter.getAutoVerify()) {
        return found.activityInfo.packageName;
      }
    }
    return "";
  }

  /**
   * As the system does once the top screen has finished and opened no other: it pauses, its result goes to the screen
   * that asked for it (which takes it as it resumes), the one below restarts and resumes, and the finished one ends. A
   * covered screen that finished ends.
   */
  private static void closeFinished() {
    ActivityController<? extends Activity> top = null;
    for (ActivityController<? extends Activity> shown : controllers) {
      if (top != null && top.get().isFinishing() && !top.get().isResumed() && !shown.get().isDestroyed()) {
        top.destroy();
      }
      top = shown.get().isDestroyed() ? top : shown;
    }
    if (top == null || !top.get().isFinishing()
        || startedActivities().stream().anyMatch(JobTestBase::opens)) {
      return;
    }
    ActivityController<? extends Activity> below = null;
    for (ActivityController<? extends Activity> shown : controllers.subList(0, controllers.indexOf(top))) {
      below = shown.get().isDestroyed() ? below : shown;
    }
    if (top.get().isResumed()) {
      top.pause();
    }
    Activity asker = askedBy.remove(top.get());
    if (asker != null && !asker.isDestroyed()) { // handed back as the system does
      Intent request = top.getIntent();
      int resultCode = Shadows.shadowOf(top.get()).getResultCode();
      Intent data = Shadows.shadowOf(top.get()).getResultIntent();
      results.computeIfAbsent(asker, waiting -> new ArrayList<>()).add(() -> Shadows.shadowOf(asker).receiveResult(request, resultCode, data));
    }
    if (below != null) {
      if (stopped(below.get())) {
        below.restart(); // onRestart, then onStart
      }
      resume(below);
    }
    (stopped(top.get()) ? top : top.stop()).destroy();
    idle();
  }

  /**
   * As the system does when the app opens another app's screen (the browser, a file viewer, a picker, a messaging app,
   * the permission dialog, the chooser): the shown screen pauses, and under one that fills the screen (not the
   * permission dialog nor the chooser, which leave it in view) stops with its state saved.
   */
  private static void coveredBy(Intent other) {
    ActivityController<? extends Activity> shown = top();
    if (shown.get().isResumed()) {
      shown.pause();
    }
    if (!stopped(shown.get()) && !Intent.ACTION_CHOOSER.equals(other.getAction())
        && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(other.getAction())) {
      shown.stop().saveInstanceState(new Bundle());
    }
  }

  /**
   * Waits for the app to open another app's screen that the test looks for (the browser, a file viewer, a messaging
   * app ...), which covers the shown screen (see {@link #coveredBy}); returns its intent. {@link #leaveAndReturn} or
   * {@link #back} brings the user back.
   */
  protected Intent awaitOtherApp(Predicate<Intent> which) throws InterruptedException {
    Intent[] opened = new Intent[1];
    await(() -> (opened[0] = otherApps.stream().filter(which).findFirst().orElse(null)) != null);
    return opened[0];
  }

  /** Resumes the screen, handed first the results left for it while it was covered (as the system does before onResume). */
  private static void resume(ActivityController<? extends Activity> controller) {
    List<Runnable> handed = results.remove(controller.get());
    if (handed != null) {
      handed.forEach(Runnable::run);
    }
    controller.resume();
  }

  /** The last screen opened that is not destroyed, or null. */
  private static ActivityController<? extends Activity> top() {
    ActivityController<? extends Activity> top = null;
    for (ActivityController<? extends Activity> shown : controllers) {
      top = shown.get().isDestroyed() ? top : shown;
    }
    return top;
  }

  private static ActivityController<? extends Activity> controllerOf(Activity screen) {
    for (ActivityController<? extends Activity> controller : controllers) {
      if (controller.get() == screen) {
        return controller;
      }
    }
    throw new AssertionError(screen.getClass().getSimpleName() + " was not opened");
  }

  private static boolean stopped(Activity screen) {
    return ReflectionHelpers.<Boolean>getField(screen, "mStopped");
  }

  /**
   * The user comes back to the screen from the other app's screen that it opened with this request: it restarts (if
   * that one covered it), takes the answer as the system hands it back, and resumes unless the answer closed it.
   */
  protected static void answer(Activity screen, Intent request, int resultCode, Intent data) {
    ActivityController<? extends Activity> controller = controllerOf(screen);
    otherApps.clear(); // the other app's screens close as the user comes back
    if (stopped(screen)) {
      controller.restart();
    }
    if (forResult(request)) {
      Shadows.shadowOf(screen).receiveResult(request, resultCode, data);
    }
    if (!screen.isFinishing()) {
      resume(controller);
    }
    idle();
  }

  /**
   * The user allows what the screen asked for in the system's permission dialog over it; the screen takes the answer
   * as it resumes.
   */
  protected void allowPermissions(Activity screen) throws InterruptedException {
    answerPermissions(screen, true);
  }

  /** The user allows (or denies) what the screen asked for in the system's permission dialog over it (see {@link #allowPermissions}). */
  protected void answerPermissions(Activity screen, boolean allow) throws InterruptedException {
    Intent asked = awaitOtherApp(next -> PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
    String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    int[] results = new int[names.length]; // each PERMISSION_GRANTED
    if (allow) {
      Shadows.shadowOf(app()).grantPermissions(names);
    } else {
      Shadows.shadowOf(app()).denyPermissions(names);
      Arrays.fill(results, PackageManager.PERMISSION_DENIED);
    }
    answer(screen, asked, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
  }

  /** Whether the app started the intent's screen for a result. */
  private static boolean forResult(Intent intent) {
    Object asked = ReflectionHelpers.<Map<Intent.FilterComparison, Object>>getField(instrumentation(), "intentRequestCodeMap")
        .get(new Intent.FilterComparison(intent));
    return asked != null && ReflectionHelpers.<Integer>getField(asked, "requestCode") >= 0;
  }

  private static ShadowInstrumentation instrumentation() {
    return Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
  }

  /** The Activities the app asked to start and no one has opened yet. */
  private static List<Intent> startedActivities() {
    return ReflectionHelpers.getField(instrumentation(), "startedActivities");
  }

  /** Whether the intent opens a screen of the app (not AppAuth's). */
  private static boolean opens(Intent next) {
    return next.getComponent() != null && RuntimeEnvironment.getApplication().getPackageName().equals(next.getComponent().getPackageName())
        && !next.getComponent().getClassName().startsWith("net.openid.appauth.");
  }

  /** Taps a view of the screen as a user can (see {@link #click(View)}). */
  protected static void click(Activity activity, int viewId) {
    View view = activity.findViewById(viewId);
    assertNotNull("no view " + viewId + " on " + activity.getClass().getSimpleName(), view);
    click(view);
  }

  /**
   * Taps a view as a user can: it must be on screen (see {@link #onScreen}), enabled, on the shown screen (not one
   * covered by another, nor by one the app has started, see {@link #notUnderNewScreen}), in its top window (not under
   * a dialog, sheet or popup shown over it) and not under an open drawer. The finger goes down and up at the middle
   * of its shown part through its window, as the system delivers a tap: the view there on top takes it (one drawn over
   * this view in its window gets the tap, as on a phone) and its click runs as the finger lifts, a box that takes focus
   * is focused by it, and a list's row is picked.
   */
  protected static void click(View view) {
    notUnderNewScreen(name(view));
    notUnderDrawer(view); // first, as a drawer comes to rest the app's work meanwhile may take the view off screen
    assertTrue(name(view) + " is not enabled", onScreen(view).isEnabled());
    for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
      assertTrue(name(view) + " is on a covered screen" + (otherApps.isEmpty() ? "" : " (under " + otherApps + ")"),
          !(context instanceof Activity) || ((Activity) context).isResumed());
    }
    Activity screen = screenOf(view.getRootView());
    View top = screen == null ? view.getRootView() : topWindow(screen, view);
    assertTrue(name(view) + " is under " + name(top), top == view.getRootView());
    Rect shown = new Rect();
    view.getGlobalVisibleRect(shown);
    View window = view.getRootView();
    long now = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
    View taker = window;
    for (Object target; taker instanceof ViewGroup && (target = ReflectionHelpers.getField(taker, "mFirstTouchTarget")) != null; ) {
      taker = ReflectionHelpers.getField(target, "child");
    }
    boolean row = taker instanceof AbsListView && view.getParent() == taker;
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
    Runnable performClick = row || taker == null ? null : ReflectionHelpers.getField(taker, "mPerformClick");
    if (performClick != null && taker.getHandler() != null && taker.getHandler().hasCallbacks(performClick)) {
      taker.getHandler().removeCallbacks(performClick); // the click runs as the finger lifts, before what the app's threads post meanwhile
      performClick.run();
    }
    idle();
    if (row) { // a list picks its row once the row has shown pressed
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
      idle();
    }
  }

  /**
   * The row of the list in the top window over the screen (a dialog's list, a sheet, a spinner's popup) that shows this
   * text, to tap (see {@link #click(View)}).
   */
  protected static View listRow(Activity screen, String text) {
    idle();
    AbsListView list = null;
    for (View window : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
      if (window.isShown() && screenOf(window) == screen && find(window, AbsListView.class) != null) {
        list = find(window, AbsListView.class);
      }
    }
    assertNotNull("no list over " + screen.getClass().getSimpleName(), list);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView label = find(list.getChildAt(i), TextView.class);
      if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + text + " in the list over " + screen.getClass().getSimpleName());
  }

  /**
   * Presses back on the screen as a user does (not under a screen the app has started, see {@link #notUnderNewScreen}):
   * another app's screen over it closes first (a request answered as cancelled), else the top window shown over it (a
   * dialog or sheet) takes the key, through its own back handling (it cancels or closes), else the screen.
   */
  protected static void back(Activity screen) {
    if (!otherApps.isEmpty() && !screen.isResumed()) { // another app's screen over it closes first; from the last the user is back, none picked
      Intent closed = otherApps.remove(otherApps.size() - 1);
      if (otherApps.isEmpty()) {
        answer(screen, closed, Activity.RESULT_CANCELED, null);
      }
      return;
    }
    notUnderNewScreen("back on " + screen.getClass().getSimpleName());
    assertTrue(screen.getClass().getSimpleName() + " is not the shown screen", screen.isResumed());
    View top = topWindow(screen, null);
    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
      top.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }
    idle();
  }

  /**
   * Fails while a screen that the app started is not open yet: on a phone it covers the shown screen at once, so the
   * test opens it ({@link #start}, {@link #follow}, {@link #awaitStarted}) before it taps or presses back.
   */
  private static void notUnderNewScreen(String what) {
    Intent next = startedActivities().stream().filter(JobTestBase::opens).findFirst().orElse(null);
    assertTrue(what + ": the app has started " + (next == null ? "" : next.getComponent().getShortClassName())
        + " over the shown screen, which the test has not opened", next == null);
  }

  /**
   * The top window of the screen that takes a tap on the view (with null, the back key): the screen's own, or the last
   * shown over it (a dialog, sheet or popup; above the screen's own whenever added) that takes touches there (one not
   * touch-modal, as a non-focusable one is, only over its own area) or keys.
   */
  private static View topWindow(Activity screen, View at) {
    View top = screen.getWindow().getDecorView();
    for (View window : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
      WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
      Rect area = new Rect();
      int[] tap = new int[2];
      window.getBoundsOnScreen(area);
      if (at != null) at.getLocationOnScreen(tap);
      boolean takes = at == null ? (params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
          : (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
              && ((params.flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0
                  || area.contains(tap[0] + at.getWidth() / 2, tap[1] + at.getHeight() / 2));
      if (window != top && params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && window.isShown()
          && screenOf(window) == screen && takes) {
        top = window;
      }
    }
    return top;
  }

  /** The screen that a window belongs to: its own, or the one a dialog or popup of it was shown from. */
  private static Activity screenOf(View window) {
    Context context = window.getContext();
    if (window.getClass().getName().endsWith(".DecorView")) {
      context = ReflectionHelpers.<Window>getField(window, "mWindow").getContext();
    }
    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context instanceof Activity ? (Activity) context : null;
  }

  /**
   * Fails unless the view lies in a drawer or no drawer of its DrawerLayout shows: a shown drawer and the shade beside
   * it cover the layout's content (a tap there only closes the drawer). A sliding drawer first comes to rest, as a
   * user waits for it.
   */
  private static void notUnderDrawer(View view) {
    View child = view;
    for (ViewParent parent = view.getParent(); parent instanceof View; child = (View) parent, parent = parent.getParent()) {
      if (!(parent instanceof DrawerLayout) || isDrawer(child)) continue;
      DrawerLayout layout = (DrawerLayout) parent;
      settle(layout);
      for (int i = 0; i < layout.getChildCount(); i++) {
        assertFalse(name(view) + " is under the open drawer", isDrawer(layout.getChildAt(i)) && layout.isDrawerVisible(layout.getChildAt(i)));
      }
    }
  }

  private static boolean isDrawer(View child) {
    return child.getLayoutParams() instanceof DrawerLayout.LayoutParams
        && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
  }

  /**
   * The layout's shown drawers slide to rest over the frames the window draws (each runs its computeScroll; 40 at
   * most): at rest a drawer is all in the layout and stays put for a frame, or is hidden.
   */
  private static void settle(DrawerLayout layout) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      View drawer = layout.getChildAt(i);
      for (int frame = 0, left = Integer.MIN_VALUE; frame < 40 && isDrawer(drawer) && layout.isDrawerVisible(drawer)
          && (drawer.getLeft() != left || drawer.getLeft() < 0 || drawer.getRight() > layout.getWidth()); frame++) {
        left = drawer.getLeft();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        layout.computeScroll();
      }
    }
    layout.computeScroll(); // the frame after, whose scrim has gone with the drawer
  }

  /**
   * The view, once scrolled into view as a user would and checked that a user sees it: shown, with some part of
   * non-zero width and height inside its window. Content that loads meanwhile may move it: the user scrolls again
   * (ten frames at most).
   */
  protected static <T extends View> T onScreen(T view) {
    Rect visible = new Rect();
    for (int frame = 0; frame < 10; frame++) {
      idle();
      settleScrolls(view);
      view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the next frame lays it out and draws it
      if (view.isShown() && view.getGlobalVisibleRect(visible) && !visible.isEmpty()) {
        break;
      }
      LockSupport.parkNanos(20_000_000); // the app's background work lands meanwhile
    }
    assertTrue(name(view) + " is not shown", view.isShown());
    assertTrue(name(view) + " is not on screen (" + view.getWidth() + "x" + view.getHeight() + ")",
        view.getGlobalVisibleRect(visible) && visible.width() > 0 && visible.height() > 0);
    return view;
  }

  /**
   * A scroll under way in the view's scrolling containers (a form's smooth scroll to its focused box) runs to its end
   * over the frames the window draws (each container's computeScroll; 40 frames at most), as a user waits for it: a
   * touch on a container still scrolling only stops it.
   */
  private static void settleScrolls(View view) {
    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
      Object scroller = ReflectionHelpers.hasField(parent.getClass(), "mScroller") ? ReflectionHelpers.getField(parent, "mScroller") : null;
      for (int frame = 0; frame < 40 && scroller instanceof OverScroller && !((OverScroller) scroller).isFinished(); frame++) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        ((View) parent).computeScroll();
      }
    }
  }

  private static String name(View view) {
    String id = view.getId() <= 0 ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    if (view.getClass().getName().endsWith(".DecorView")) { // a window: name what it shows
      Object shows = ReflectionHelpers.<Window>getField(view, "mWindow").getCallback();
      id = (shows instanceof WindowCallbackWrapper ? ((WindowCallbackWrapper) shows).getWrapped() : shows).getClass().getSimpleName()
          + (find(view, TextView.class) == null ? "" : " \"" + find(view, TextView.class).getText() + "\"");
    }
    return id + " on " + view.getContext().getClass().getSimpleName();
  }

  /**
   * Signs in (or, with create, signs up) through the pre-onboarding screen: its button starts the
   * AppAuth request, AppAuth opens the browser on the backend's authorize form, the form is posted
   * with the given fields, and the redirect it answers with is handed to AppAuth's redirect
   * receiver, which returns the result to the pre-onboarding screen. Returns the screen the app
   * opens after that (the same screen when it stays there).
   */
  protected Activity signIn(Activity preOnboard, int buttonId, String... form) throws Exception {
    // the screen builds its AppAuth requests in the background; its buttons wait for them
    PreOnboardPresenter presenter = ((PreOnboardActivity) preOnboard).mPresenter;
    await(() -> presenter.getLoginLatch().getCount() == 0 && presenter.getRegisterLatch().getCount() == 0);
    // its steps lead to the sign-in and register buttons, shown on the last one
    while (!preOnboard.findViewById(buttonId).isShown()) {
      click(preOnboard, preOnboard.findViewById(R.id.next_button).isShown() ? R.id.next_button : R.id.continue_button);
    }
    click(preOnboard, buttonId);
    ShadowActivity shadow = Shadows.shadowOf(preOnboard);
    await(() -> shadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
    startedActivities().remove(request.intent); // AppAuth's screen, opened here
    // AppAuth's see-through screen opens over the sign-in screen, which pauses; the browser it opens covers both
    controllerOf(preOnboard).pause();
    ActivityController<? extends Activity> auth = Robolectric.buildActivity(
        Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent);
    Shadows.shadowOf(auth.get()).setCallingActivity(preOnboard.getComponentName());
    auth.setup();
    idle();
    auth.pause().stop().saveInstanceState(new Bundle());
    Intent browser = awaitOtherApp(next -> Intent.ACTION_VIEW.equals(next.getAction()));
    Uri redirect = Uri.parse(postForm(browser.getData(), form));

    // AppAuth's redirect receiver hands the redirect to AppAuth's screen and closes at once
    ActivityController<RedirectUriReceiverActivity> receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
        new Intent(Intent.ACTION_VIEW, redirect)).create();
    Intent handled = Shadows.shadowOf(receiver.get()).getNextStartedActivity();
    receiver.destroy();
    auth.restart().newIntent(handled).resume(); // it takes the response, sets its result and finishes
    idle();
    ShadowActivity authShadow = Shadows.shadowOf(auth.get());
    auth.pause();
    answer(preOnboard, request.intent, authShadow.getResultCode(), authShadow.getResultIntent());
    auth.stop().destroy();
    return preOnboard;
  }

  /** Posts the authorize form as the browser would and returns the redirect it answers with. */
  private static String postForm(Uri authorize, String... fields) throws Exception {
    StringBuilder body = new StringBuilder();
    for (int i = 0; i + 1 < fields.length; i += 2) {
      body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=')
          .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(authorize.toString()).openConnection();
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = connection.getOutputStream()) {
      out.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    String location = connection.getHeaderField("Location");
    connection.disconnect();
    assertNotNull("the authorize form answered " + connection.getResponseCode(), location);
    return location;
  }

  /** A browser on the device, as AppAuth looks for one (a full http/https VIEW handler). */
  private void installBrowser() {
    String pkg = "org.example.browser";
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
    Shadows.shadowOf(app().getPackageManager()).installPackage(info);
    ComponentName component = new ComponentName(pkg, pkg + ".Browser");
    Shadows.shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_BROWSABLE);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("http");
    filter.addDataScheme("https");
    Shadows.shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
  }

  /**
   * The screens of the system and its apps that the app starts, as on every phone: the permission dialog, the app
   * chooser, a messaging app that text is shared to, and the settings app's screen of an app (its package's).
   */
  private void installSystemScreens() throws Exception {
    String[][] screens = {
        {app().getPackageManager().getPermissionControllerPackageName(), "GrantPermissionsActivity", PackageManager.ACTION_REQUEST_PERMISSIONS, null},
        {"android", "com.android.internal.app.ChooserActivity", Intent.ACTION_CHOOSER, null},
        {"org.example.messages", "org.example.messages.Share", Intent.ACTION_SEND, "text/plain"},
        {"com.android.settings", "com.android.settings.applications.InstalledAppDetails", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, null}};
    for (String[] screen : screens) {
      ComponentName component = new ComponentName(screen[0], screen[1]);
      Shadows.shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
      IntentFilter filter = screen[3] == null ? new IntentFilter(screen[2]) : new IntentFilter(screen[2], screen[3]);
      if (screen[0].equals("com.android.settings")) filter.addDataScheme("package");
      filter.addCategory(Intent.CATEGORY_DEFAULT);
      Shadows.shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
    }
  }

  // Steps several job tests share.

  /** Signs in with the test account, stores what the test gives the farm (its uuid, the app's data) and opens the main map the app starts. */
  protected Activity openMainMapWith(BiConsumer<String, DataManager> farm) throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitStarted(OneMapActivity.class);
    WelrozoApp welrozo = WelrozoApp.from(app());
    farm.accept(welrozo.getAppComponent().getSharedPreferences().getFarmUuid(), welrozo.getAppComponent().getDataManager());
    return closeNewField(passWalkthrough(start(mapScreen)));
  }

  /** A field of the farm named so: a right triangle at 51.75 N. */
  public static FieldModel field(String farmUuid, String name) {
    return field(farmUuid, name, point(-1.26, 51.75), point(-1.25, 51.75), point(-1.25, 51.755), point(-1.26, 51.75));
  }

  /** A field of the farm named so (its uuid the name in lower case, dashed) with a boundary ring of points. */
  @SafeVarargs
  public static FieldModel field(String farmUuid, String name, List<Double>... ring) {
    GeometryModel<Object> polygon = new GeometryModel<>();
    polygon.setType("Polygon");
    polygon.setCoordinates(new ArrayList<>(Collections.singletonList(new ArrayList<>(Arrays.asList(ring)))));
    BoundaryModel boundary = new BoundaryModel();
    boundary.setGeoJsonPolygon(polygon);
    boundary.setUuid(UUID.randomUUID().toString()); // each field its own boundary row, as a drawn field's
    FieldModel field = new FieldModel();
    field.setUuid(name.toLowerCase().replace(' ', '-'));
    field.setName(name);
    field.setFarmUuid(farmUuid);
    field.setPrimaryBoundary(boundary);
    field.setServerState(0);
    return field;
  }

  public static List<Double> point(double lng, double lat) {
    return new ArrayList<>(Arrays.asList(lng, lat));
  }

  /**
   * Picks the map's one field in the dashboard's fields tab; returns the view of the details page it opens. The
   * tab takes one tap a second (a tap within a second of the last is dropped): the row is tapped again while no
   * page has opened.
   */
  protected View openFieldDetails(Activity map) throws InterruptedException {
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    RecyclerView list = map.findViewById(R.id.listView);
    await(() -> list.getAdapter() != null && list.getChildCount() >= 2);
    View[] details = new View[1];
    long[] tapped = {0};
    await(() -> {
      if (System.currentTimeMillis() - tapped[0] > 1000 && list.getChildCount() >= 2 && page(map, FieldDetailsFragment.class) == null) {
        tapped[0] = System.currentTimeMillis();
        click(list.getChildAt(1).findViewById(R.id.clickableFeature));
      }
      for (Fragment page : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
        if (page instanceof FieldDetailsFragment && page.getView() != null
            && ((TextView) page.getView().findViewById(R.id.infoAreaLbl)).length() > 0) {
          details[0] = page.getView();
        }
      }
      return details[0] != null;
    });
    return details[0];
  }

  /**
   * Saves the new-field page's named field, drawn offline: the network comes up as it is saved, so the event sync that
   * the fields tab asked for sends it and it comes back into the store before the set-usages page that opens reads it
   * (a quick sync); that page's message names it. Checks that the field's boundary reached the backend as this GeoJSON
   * polygon and that the field is stored under the name with this ring. Returns the field's FIELD_CREATED event.
   */
  protected EventProtos$Event saveNewField(Activity map, String name, String sentPolygon, String storedRing) throws Exception {
    click(map, R.id.button_save);
    validatedNetwork();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    Map<String, EventProtos$Event> events = new HashMap<>();
    long end = System.currentTimeMillis() + 20000;
    do { // the page's clock stands still meanwhile
      assertTrue("timed out waiting for the sync", System.currentTimeMillis() < end);
      Thread.sleep(20);
      idle();
      SERVER.events(farmUuid).forEach(event -> events.put(event.getEventType(), event));
    } while (!events.containsKey("FIELD_CREATED") || data.getField(events.get("FIELD_CREATED").getAggregateId()) == null);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(app().getString(R.string.create_field_success, name),
        onScreen((TextView) map.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    await(() -> {
      SERVER.events(farmUuid).forEach(event -> events.put(event.getEventType(), event));
      return events.containsKey("FIELD_UPDATED_BOUNDARY");
    });
    String fieldUuid = events.get("FIELD_CREATED").getAggregateId();
    assertEquals(fieldUuid, events.get("FIELD_UPDATED_BOUNDARY").getAggregateId());
    assertEquals(sentPolygon, FieldEventProtos$FieldUpdatedBoundaryEvent.parseFrom(
        events.get("FIELD_UPDATED_BOUNDARY").getData().getValue()).getGeojsonPolygon().getValue());
    await(() -> data.getField(fieldUuid).getPrimaryBoundary() != null);
    assertEquals(name, data.getField(fieldUuid).getName());
    assertEquals(storedRing, data.getField(fieldUuid).getPrimaryBoundary().getGeoJsonPolygon().getCoordinates().toString());
    return events.get("FIELD_CREATED");
  }

  /** The tab at this index of a tab bar (its tabs sit in its contentPanel), to tap as a user does. */
  protected static View tab(View tabBar, int index) {
    return ((ViewGroup) tabBar.findViewById(R.id.contentPanel)).getChildAt(index);
  }

  /** The view of the map's last page of this type (null while none is shown). */
  protected static View page(Activity map, Class<? extends Fragment> type) {
    View shown = null;
    for (Fragment fragment : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) shown = fragment.getView();
    }
    return shown;
  }

  /**
   * The screen's title as a user reads it: the title view in the screen's toolbar, shown, and no other title (the
   * app's name) on the toolbar beside it.
   */
  protected static String toolbarTitle(Activity screen, int titleId) {
    Toolbar toolbar = screen.findViewById(R.id.toolbar);
    TextView title = onScreen((TextView) screen.findViewById(titleId));
    assertTrue(name(title) + " is not in the toolbar", title.getParent() == toolbar);
    assertTrue("the toolbar also reads " + toolbar.getTitle(), toolbar.getTitle() == null || toolbar.getTitle().length() == 0);
    return title.getText().toString();
  }

  /** Where the view's top stands on the screen, to tell what a user reads first. */
  protected static int top(View view) {
    int[] at = new int[2];
    onScreen(view).getLocationOnScreen(at);
    return at[1];
  }

  /** The first view of this type in the view's tree (the view itself first), or null. */
  protected static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** A JSON object written with single quotes. */
  protected static JsonObject json(String text) {
    return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
  }

  /** Runs the sync service once the app asks it for the full sync (the dashboard does once it has loaded), as the system would. */
  protected ServiceController<DataSyncService> runSyncService() throws InterruptedException {
    Intent[] sync = new Intent[1];
    await(() -> (sync[0] = Shadows.shadowOf(app()).getNextStartedService()) != null
        && "com.welrozo.action_sync_everything".equals(sync[0].getAction()));
    @SuppressWarnings("unchecked")
    ServiceController<DataSyncService> service = (ServiceController<DataSyncService>) runService(sync[0]);
    return service;
  }

  /** Counts the farm syncs that end from here on, alone or in a full sync (the array's one element). */
  protected int[] countFarmSyncs() {
    int[] ended = {0};
    IntentFilter syncEnds = new IntentFilter("com.welrozo.action_sync_farms_finished");
    syncEnds.addAction("com.welrozo.action_sync_everything_finished");
    app().registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        ended[0]++;
      }
    }, syncEnds);
    return ended;
  }

  /** Runs the sync service that the map asked for, as the system would, and waits for its first full sync to end. */
  protected ServiceController<DataSyncService> runFirstFullSync() throws InterruptedException {
    boolean[] synced = new boolean[1];
    app().registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        synced[0] = true;
      }
    }, new IntentFilter("com.welrozo.action_sync_everything_finished"));
    ServiceController<DataSyncService> service = runSyncService();
    await(() -> synced[0]);
    return service;
  }

  /** Opens the drawer's offline-area row, waits for its drawing page to take the map and adds a corner at each lat/lng pair. */
  protected void drawOfflineArea(Activity map, double... corners) throws InterruptedException {
    clickInDrawer(map, R.id.menu_offline_area);
    MapContext shown = mapOf(map);
    // the page selects its polygon tool 100 ms after it opens
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    for (int i = 0; i + 1 < corners.length; i += 2) {
      shown.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(corners[i], corners[i + 1]), 16));
      click(map, R.id.addBtn);
    }
  }

  /**
   * The user leaves the app, or the other app's screen it opened, and comes back to this screen (one start() opened):
   * paused, stopped with its state saved (as the system does when the app is left), then restarted and resumed.
   */
  protected void leaveAndReturn(Activity screen) {
    ActivityController<? extends Activity> controller = controllerOf(screen);
    otherApps.clear();
    if (screen.isResumed()) {
      controller.pause();
    }
    if (!stopped(screen)) {
      controller.stop().saveInstanceState(new Bundle());
    }
    resume(controller.restart());
  }

  /** The device turns: the system recreates this screen (one start() opened) from its saved state; returns the new one. */
  protected Activity rotate(Activity screen) {
    ActivityController<? extends Activity> controller = controllerOf(screen).recreate();
    idle();
    return controller.get();
  }

  /** Taps a row of the main map's drawer, opening the drawer first with the toolbar's menu button as a user does. */
  protected void clickInDrawer(Activity map, int rowId) throws InterruptedException {
    openDrawer(map);
    click(map, rowId);
  }

  /**
   * Opens the main map's drawer with the toolbar's menu button, as a user does (while it is closed). The button takes
   * one tap a second (a tap within a second of the last is dropped): it is tapped again while the drawer stays shut.
   */
  protected void openDrawer(Activity map) throws InterruptedException {
    DrawerLayout drawer = map.findViewById(R.id.navigation_drawer);
    Toolbar toolbar = map.findViewById(R.id.toolbar);
    await(() -> toolbar.getNavigationIcon() != null);
    settle(drawer); // one that a row closed slides out first
    long[] tapped = {0};
    // the drawer slides in over the frames the window draws (each runs its computeScroll)
    await(() -> {
      if (!drawer.isDrawerVisible(GravityCompat.START) && System.currentTimeMillis() - tapped[0] > 1000) {
        tapped[0] = System.currentTimeMillis();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
          if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
      }
      drawer.computeScroll();
      return drawer.isDrawerOpen(GravityCompat.START);
    });
  }

  /** Closes the main map's open drawer as a user does, with a tap on the shade beside it; the drawer slides out. */
  protected static void closeDrawer(Activity map) {
    DrawerLayout drawer = map.findViewById(R.id.navigation_drawer);
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, action, drawer.getWidth() - 1, drawer.getHeight() / 2f, 0));
    }
    settle(drawer);
  }

  /** Signs in, and from the main map's drawer opens the screen of this row; returns that screen. */
  protected Activity openFromDrawer(int rowId) throws Exception {
    Activity map = openMainMap();
    clickInDrawer(map, rowId);
    return start(awaitNextStarted());
  }

  /**
   * A 40 x 30 photo picked from the gallery through the screen's photo button and its source dialog; its file (see
   * {@link #pickPhotos}).
   */
  protected File pickPhoto(Activity screen, int buttonId) throws Exception {
    return pickPhotos(screen, buttonId, 1).get(0);
  }

  /**
   * Photos of 40 x 30 picked from the gallery through the screen's photo button and its source dialog (the camera
   * allowed in the system's dialog the first time it asks); their files. The chooser opens over the screen, the gallery
   * picked there covers it, and the photos are handed back as it returns: one as the pick's data, several as its clip
   * data, none as the gallery left with back.
   */
  protected List<File> pickPhotos(Activity screen, int buttonId, int count) throws Exception {
    click(screen, buttonId);
    if (!otherApps.isEmpty()) {
      allowPermissions(screen);
    }
    click(ShadowDialog.getLatestDialog().findViewById(R.id.pickFile));
    Intent chooser = awaitOtherApp(next -> Intent.ACTION_CHOOSER.equals(next.getAction()));
    coveredBy(chooser.getParcelableExtra(Intent.EXTRA_INTENT)); // the gallery picked there
    List<File> photos = new ArrayList<>();
    ClipData clip = null;
    for (int i = 0; i < count; i++) {
      File photo = new File(app().getCacheDir(), "gate" + (i == 0 ? "" : i) + ".jpg");
      try (FileOutputStream out = new FileOutputStream(photo)) {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      photos.add(photo);
      clip = clip == null ? ClipData.newRawUri("photos", Uri.fromFile(photo)) : clip;
      if (i > 0) clip.addItem(new ClipData.Item(Uri.fromFile(photo)));
    }
    Intent picked = count == 1 ? new Intent().setData(Uri.fromFile(photos.get(0))) : new Intent();
    if (count > 1) picked.setClipData(clip);
    answer(screen, chooser, count == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, count == 0 ? null : picked);
    return photos;
  }

  /** Taps the row titled with the given string in the bottom sheet the app shows (a row on screen, as a user does). */
  protected void pickFromSheet(int titleId) {
    AbsListView sheet = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
    idle();
    for (int i = 0; i < sheet.getChildCount(); i++) {
      View item = sheet.getChildAt(i);
      if (app().getString(titleId).contentEquals(((TextView) item.findViewById(com.cocosw.bottomsheet.R.id.bs_list_title)).getText())) {
        click(item);
        return;
      }
    }
    throw new AssertionError("no row " + app().getString(titleId) + " on the sheet");
  }
}

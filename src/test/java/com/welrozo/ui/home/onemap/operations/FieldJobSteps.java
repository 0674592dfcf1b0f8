package com.welrozo.ui.home.onemap.operations;

import static com.welrozo.ui.home.onemap.activity.MainMapTest.point;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.ui.home.onemap.activity.MainMapTest;

import app.tutorial.HighlightGuide;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The steps the field-job tests share: from the main map's dashboard a new field job
 * of a picked type on a field of the farm, as its users start one.
 */
public abstract class FieldJobSteps extends JobTestBase {

  protected Activity map;

  protected DataManager data() {
    return WelrozoApp.from(app()).getAppComponent().getDataManager();
  }

  protected String farmUuid() {
    return WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
  }

  /** Opens the main map, starts a field job from the dashboard, picks its type and the named fields (side by side). */
  protected void startFieldJob(String type, String... names) throws Exception {
    startFieldJob((farm, data) -> { }, type, names);
  }

  /** {@link #startFieldJob(String, String...)} on a farm that holds what the test gives it first (see openMainMapWith). */
  protected void startFieldJob(BiConsumer<String, DataManager> farm, String type, String... names) throws Exception {
    map = openMainMapWith(farm);
    for (int i = 0; i < names.length; i++) {
      double west = -1.26 + 0.02 * i;
      data().saveField(MainMapTest.field(farmUuid(), names[i], point(west, 51.75), point(west + 0.01, 51.75),
          point(west + 0.01, 51.755), point(west, 51.75)));
    }
    newFieldJob(type);
    // a harvest on a farm with no outputs yet asks to set them up: not now
    if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
      click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }
    click(map, R.id.select_fields_button);
    await(() -> page("FieldSelectorFragment") != null);
    RecyclerView fields = page("FieldSelectorFragment").findViewById(R.id.listView);
    for (String name : names) {
      click(scrollToRow(fields, R.id.fieldNameLbl, name).findViewById(R.id.fieldContainer));
    }
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    // a harvest lists its fields with their outputs, other jobs with their work areas
    await(() -> row(map.findViewById(R.id.inputs), R.id.fieldName, names[0]) != null
        || row(map.findViewById(R.id.outputs), R.id.fieldName, names[0]) != null);
    skipHints();
  }

  /**
   * The walkthrough hints come up 250 ms after a step (the user reads them), over the screen: the user reads each
   * message on screen and skips it (its last line: Skip tutorial), which closes it. Returns the messages read.
   */
  protected List<String> skipHints() {
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    ViewGroup window = (ViewGroup) map.getWindow().getDecorView();
    List<String> read = new ArrayList<>();
    for (int i = window.getChildCount() - 1; i >= 0; i--) {
      if (window.getChildAt(i) instanceof HighlightGuide) {
        ViewGroup guide = (ViewGroup) window.getChildAt(i);
        ViewGroup hint = (ViewGroup) guide.getChildAt(0);
        read.add(onScreen((TextView) hint.getChildAt(hint.getChildCount() - 2)).getText().toString());
        click(hint.getChildAt(hint.getChildCount() - 1));
        assertNull(guide.getParent());
      }
    }
    return read;
  }

  /** Opens the screen of the class when the app starts it (after those it starts first, see awaitStarted). */
  protected Activity open(Class<? extends Activity> screen) throws Exception {
    return start(awaitStarted(screen));
  }

  /** The stored recording (input at a rate on a job) of the input. */
  protected OperationRecordingModel recordingOf(String inputUuid) {
    for (OperationRecordingModel recording : data().listOperationRecordingsForFarm(farmUuid())) {
      if (inputUuid.equals(recording.getOperationInputUUID())) {
        return recording;
      }
    }
    throw new AssertionError("no recording of input " + inputUuid);
  }

  /** From the open main map's dashboard, a new field job of the type. */
  protected void newFieldJob(String type) throws Exception {
    await(() -> map.findViewById(R.id.addOperationBtn) != null);
    click(map, R.id.addOperationBtn);
    await(() -> row(map.findViewById(R.id.tags), R.id.valueLbl, type) != null);
    click(row(map.findViewById(R.id.tags), R.id.valueLbl, type).findViewById(R.id.container));
  }

  /**
   * Drags the job's details panel up as a user swipes it open (it opens part-way up the map), until it is
   * expanded and its lower rows can be scrolled onto the screen.
   */
  protected void expandDetails() throws InterruptedException {
    SlidingUpPanelLayout panel = page("OperationDetailsFragment").findViewById(R.id.sliding_layout);
    int[] at = new int[2];
    panel.getChildAt(1).getLocationInWindow(at);
    long down = SystemClock.uptimeMillis();
    for (int i = 0; i <= 10; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      map.dispatchTouchEvent(MotionEvent.obtain(down, down + 50 * i, action, at[0] + 10, at[1] + 10 - at[1] * i / 10f, 0));
      idle();
    }
    await(() -> {
      panel.computeScroll(); // the panel settles over the frames the window draws
      return panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    });
  }

  /** The view of the map's page showing the named fragment, or null. */
  protected View page(String fragment) {
    for (Fragment page : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
      if (page.getClass().getSimpleName().equals(fragment)) {
        return page.getView();
      }
    }
    return null;
  }

  /** The row of a list whose text view says the text, once the list (a row at a time on this screen) is scrolled to it. */
  protected View scrollToRow(RecyclerView list, int textId, String text) throws InterruptedException {
    int[] next = {0};
    await(() -> {
      if (row(list, textId, text) != null) {
        return true;
      }
      list.scrollToPosition(next[0]++ % Math.max(1, list.getAdapter().getItemCount()));
      return false;
    });
    return row(list, textId, text);
  }

  /** The shown row of a list whose text view says the text, or null. */
  protected static View row(RecyclerView list, int textId, String text) {
    for (int i = 0; list != null && i < list.getChildCount(); i++) {
      TextView label = list.getChildAt(i).findViewById(textId);
      if (label != null && text.contentEquals(label.getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /**
   * The finished screen closes: the screen that started it for a result shows again, handed its result (or, finished
   * on it, closes in turn).
   */
  protected static void returnResult(Activity caller, Activity finished) {
    assertTrue(finished.isFinishing());
    idle();
    assertTrue(caller.isResumed() || caller.isFinishing());
  }
}

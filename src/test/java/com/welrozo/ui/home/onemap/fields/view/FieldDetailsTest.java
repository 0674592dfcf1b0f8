package com.welrozo.ui.home.onemap.fields.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.constraints.trackers.Trackers;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedBoundaryEvent;
import com.welrozo.ui.home.field.description.FieldDescriptionActivity;
import com.welrozo.ui.home.field.id.FieldIDActivity;
import com.welrozo.ui.home.field.workedarea.WorkAreaActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldFragment;
import com.welrozo.ui.home.onemap.fieldusages.SetMultiFieldUsagesFragment;
import com.welrozo.ui.home.onemap.notes.create.CreateNoteFragment;
import com.welrozo.ui.home.onemap.operations.create.CreateOperationFragment;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressActivity;
import com.welrozo.ui.setup.type.FarmTypeActivity;

import app.shapes.ShapeDrawingFragment;
import app.tutorial.HighlightGuide;
import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;
import org.robolectric.annotation.GraphicsMode;

/**
 * Field details: a field picked in the fields tab opens its details page, which shows the
 * area and perimeter measured on its boundary (a right triangle of 0.01 x 0.005 degrees at 51.75 N:
 * legs of about 689 m and 556 m); from the page the field is given this year's worked area, a
 * description and an ID (each on the screen the page opens) and renamed; the changes reach the
 * backend, come back into the store and show on the page.
 */
public class FieldDetailsTest extends JobTestBase {

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // its buttons' backgrounds drawn, to read their colour
  public void theDetailsShowTheAreaAndPerimeterOfTheBoundary() throws Exception {
    View details = openFieldDetails(openMainMapWith((farm, data) -> data.saveField(field(farm, "North"))));
    assertEquals("North", onScreen((TextView) details.findViewById(R.id.fieldNameInput)).getText().toString());
    assertEquals("19.14 ha", onScreen((TextView) details.findViewById(R.id.infoAreaLbl)).getText().toString());
    assertEquals("2.13 km", onScreen((TextView) details.findViewById(R.id.infoPerimeterLbl)).getText().toString());
    // the page's toolbar is one toolbar tall: its title beside Directions and Menu
    View toolbar = details.getRootView().findViewById(R.id.toolbar);
    assertTrue(toolbar.getHeight() + " px", onScreen(toolbar).getHeight() < 2 * toolbar.getMinimumHeight());
    // it reads top-down: the toolbar names the field, each size stands under its label, the tabs stand apart and
    // the buttons' text is readable on them
    assertEquals("North", onScreen((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());
    assertTrue(top(details.findViewById(R.id.infoAreaLbl)) < top(details.findViewById(R.id.infoPerimeter))
        && top(details.findViewById(R.id.infoPerimeter)) < top(details.findViewById(R.id.infoPerimeterLbl)));
    assertEquals(app().getString(R.string.operation_details_field_work_area),
        onScreen(find(details.findViewById(R.id.infoWorkAreaContainer), TextView.class)).getText().toString());
    View info = tab(details.findViewById(R.id.tabBar), 0).findViewById(R.id.view_tabbar_item_text_title);
    View todo = tab(details.findViewById(R.id.tabBar), 1).findViewById(R.id.view_tabbar_item_text_title);
    int[] left = new int[2], right = new int[2];
    onScreen(info).getLocationOnScreen(left);
    onScreen(todo).getLocationOnScreen(right);
    assertTrue(left[0] + info.getWidth() + " / " + right[0], left[0] + info.getWidth() + info.getHeight() <= right[0]);
    for (int id : new int[] {R.id.addNoteBtn, R.id.infoFieldHealthBtn}) {
      TextView button = onScreen((TextView) details.findViewById(id));
      Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
      button.getBackground().setBounds(0, 0, button.getWidth(), button.getHeight());
      button.getBackground().draw(new Canvas(drawn));
      float text = Color.luminance(button.getCurrentTextColor());
      float back = Color.luminance(drawn.getPixel(button.getWidth() / 2, button.getHeight() / 2));
      assertTrue(button.getText() + " reads at contrast " + (Math.max(text, back) + .05) / (Math.min(text, back) + .05),
          (Math.max(text, back) + .05) / (Math.min(text, back) + .05) >= 3);
    }
  }

  @Test
  public void theFieldIsRenamedAndGivenAWorkedAreaADescriptionAndAnId() throws Exception {
    Trackers.setInstance(null);
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "South")));
    validatedNetwork();
    View details = openFieldDetails(map);
    // the worked-area screen stores the field as it loaded it, so it comes before the other changes
    click(details.findViewById(R.id.infoWorkAreaLbl));
    Activity worked = start(awaitStarted(WorkAreaActivity.class));
    assertEquals(worked.getString(R.string.operation_details_field_work_area_edit), toolbarTitle(worked, R.id.toolbar_title));
    onScreen((EditText) worked.findViewById(R.id.workAreaField)).setText("12.5");
    save(worked);
    click(details.findViewById(R.id.infoDescriptionPanel));
    Activity description = start(awaitStarted(FieldDescriptionActivity.class));
    assertEquals("Edit Field Description", toolbarTitle(description, R.id.tv_toolbar_title));
    onScreen((EditText) description.findViewById(R.id.fieldNameLbl)).setText("Clay loam, wet in spring");
    save(description);
    click(details.findViewById(R.id.infoIdPanel));
    Activity id = start(awaitStarted(FieldIDActivity.class));
    assertEquals("Edit Field ID", toolbarTitle(id, R.id.toolbarTitle));
    // one box and one Save: the toolbar's
    assertFalse(id.findViewById(R.id.value_input).isShown());
    assertFalse(id.findViewById(R.id.save_button).isShown());
    onScreen((EditText) id.findViewById(R.id.fieldNameLbl)).setText("SP 1234 5678");
    save(id);
    onScreen((EditText) details.findViewById(R.id.fieldNameInput)).setText("South Paddock");
    idle();
    back(map); // the page saves the new name as it closes
    idle();

    // the event sync sends the four changes to the backend, and they come back into the store
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    await(() -> SERVER.events(farmUuid).stream().filter(event -> event.getAggregateId().equals("south")).count() == 4);
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> "South Paddock".equals(data.getField("south").getName()) && "SP 1234 5678".equals(data.getField("south").getFieldId())
        && "Clay loam, wet in spring".equals(data.getField("south").getDescription()));
    View shown = openFieldDetails(map);
    assertEquals("South Paddock", onScreen((TextView) shown.findViewById(R.id.fieldNameInput)).getText().toString());
    assertEquals("SP 1234 5678", onScreen((TextView) shown.findViewById(R.id.infoIdPrompt)).getText().toString());
    assertEquals("Clay loam, wet in spring", onScreen((TextView) shown.findViewById(R.id.infoDescriptionPrompt)).getText().toString());
    assertEquals("12.5 ha", onScreen((TextView) shown.findViewById(R.id.infoWorkAreaLbl)).getText().toString());
  }

  /** The page's "Add note" opens a new note with no title and the field attached, its "New field job" a new field job. */
  @Test
  public void theAddButtonsOpenANoteOnTheFieldAndAFieldJob() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North")));
    View details = openFieldDetails(map);
    click(details.findViewById(R.id.addNoteBtn));
    await(() -> page(map, CreateNoteFragment.class) != null);
    View note = page(map, CreateNoteFragment.class);
    assertEquals("", onScreen((EditText) note.findViewById(R.id.titleField)).getText().toString());
    LinearLayout fields = note.findViewById(R.id.noteFieldsText);
    await(() -> fields.getChildCount() == 1);
    assertEquals("North", onScreen((TextView) fields.getChildAt(0)).getText().toString());
    back(map);
    click(details.findViewById(R.id.addOperationBtn));
    await(() -> page(map, CreateOperationFragment.class) != null);
    assertNull(page(map, CreateNoteFragment.class));
  }

  /**
   * Walkthrough: the first field, drawn and saved from its card, has its page hint at "New field job";
   * tapped there, under the hint, it opens a new field job.
   */
  @Test
  public void theWalkthroughsHintedNewFieldJobOpensAFieldJob() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Activity map = start(awaitStarted(OneMapActivity.class));
    click(start(awaitStarted(FarmTypeActivity.class)), R.id.buttonNext);
    click(start(awaitStarted(TutorialProgressActivity.class)), R.id.button_positive); // the first field: add it
    await(() -> map.isResumed() && page(map, CreateFieldFragment.class) != null);
    MapContext mapView = mapOf(map);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page picks its shape type
    for (double[] corner : new double[][] {{51.75, -1.26}, {51.75, -1.25}, {51.755, -1.25}}) {
      mapView.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(corner[0], corner[1]), 16));
      idle();
      click(map, R.id.addBtn);
    }
    click(map, R.id.closeShapeBtn);
    click(map, R.id.saveBtn);
    ((EditText) map.findViewById(R.id.fieldNameInput)).setText("North");
    idle();
    click(map, R.id.button_save);
    validatedNetwork();
    await(() -> page(map, SetMultiFieldUsagesFragment.class) != null);
    back(map); // its usages later
    View details = openFieldDetails(map);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the hint comes up 250 ms after the page
    View window = map.getWindow().getDecorView();
    assertNotNull("no hint over the page", find(window, HighlightGuide.class));
    View job = onScreen(details.findViewById(R.id.addOperationBtn));
    int[] at = new int[2];
    job.getLocationInWindow(at);
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + job.getWidth() / 2f, at[1] + job.getHeight() / 2f, 0));
    }
    await(() -> page(map, CreateOperationFragment.class) != null);
    assertNull(page(map, CreateNoteFragment.class));
  }

  /**
   * Edit boundary's Undo takes back the boundary's last corner (a loaded boundary's corners are stamped with the
   * milliseconds they were loaded in, mostly shared): that corner added again, the shape closed and saved, the boundary
   * sent is the field's own ring.
   */
  @Test
  public void undoOnEditBoundaryRemovesTheLastCorner() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North", point(-1.26, 51.75), point(-1.25, 51.75),
        point(-1.245, 51.7525), point(-1.25, 51.755), point(-1.255, 51.756), point(-1.26, 51.755), point(-1.26, 51.75))));
    validatedNetwork();
    View details = openFieldDetails(map);
    click(details.getRootView().findViewById(R.id.menuBtn));
    pickFromSheet(R.string.field_details_edit_location);
    await(() -> page(map, ShapeDrawingFragment.class) != null);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page picks its shape type
    click(map, R.id.undoBtn);
    mapOf(map).moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(51.755, -1.26), 16));
    idle();
    click(map, R.id.addBtn);
    click(map, R.id.closeShapeBtn);
    click(map, R.id.saveBtn);
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    EventProtos$Event[] sent = new EventProtos$Event[1];
    await(() -> (sent[0] = SERVER.events(farmUuid).stream().filter(event -> event.getEventType().equals("FIELD_UPDATED_BOUNDARY"))
        .findFirst().orElse(null)) != null);
    assertEquals("{\"type\":\"Polygon\",\"coordinates\":[[[-1.26,51.75],[-1.25,51.75],[-1.245,51.7525],[-1.25,51.755],"
        + "[-1.255,51.756],[-1.26,51.755],[-1.26,51.75]]]}",
        FieldEventProtos$FieldUpdatedBoundaryEvent.parseFrom(sent[0].getData().getValue()).getGeojsonPolygon().getValue());
  }

  /** Taps the screen's save (once the screen listens to it) and waits for the screen to close. */
  private void save(Activity screen) throws InterruptedException {
    idle();
    await(() -> screen.findViewById(R.id.toolbar_far_right_bttn).hasOnClickListeners());
    click(screen, R.id.toolbar_far_right_bttn);
    await(screen::isFinishing);
  }
}

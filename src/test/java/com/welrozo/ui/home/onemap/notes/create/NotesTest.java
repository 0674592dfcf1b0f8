package com.welrozo.ui.home.onemap.notes.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fieldnotes.FieldMapView;
import app.shapes.ShapeDrawingFragment;
import app.util.DateUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.notes.view.NoteDetailsFragment;
import com.welrozo.ui.views.tabbar.BaseTabBar;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.Year;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A note made from the dashboard's new-note button is refused while its title is blank, is
 * stored with its title, a drawn point and area, a picked field and its photo (queued for upload)
 * once saved, opens on its details page, takes a comment there that its activity log then shows,
 * and its photo opens in the gallery; a note's photo is uploaded and the reopened note shows it from
 * the backend; a task is marked done, a team member tagged; a note made 10 days ago shows its day and
 * month on the activity tab; a note with no location says so in place of the map buttons, which a note on a field
 * shows; a note's "Edit location" lists its field and offers Add field. Rule: the form's field picker tells a farm without fields so.
 */
public class NotesTest extends JobTestBase {

  @Test
  public void newNoteIsStoredAndTakesAComment() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North")));
    await(() -> map.findViewById(R.id.newNoteBtn) != null);
    click(map, R.id.newNoteBtn);
    await(() -> map.findViewById(R.id.titleField) != null && map.findViewById(R.id.toolbar_far_right_bttn) != null);
    assertFalse(map.findViewById(R.id.toolbar_far_right_bttn).isEnabled());
    // the title box says so; the field job form's name box and pickers don't show on a note
    click(map, R.id.titleField);
    assertEquals("Title", ((EditText) map.findViewById(R.id.titleField)).getHint().toString());
    for (int id : new int[] {R.id.marker_name_edit_text, R.id.select_fields_button, R.id.select_livestock_button, R.id.select_all_checkbox}) {
      assertFalse(map.findViewById(id).isShown());
    }
    ((EditText) map.findViewById(R.id.titleField)).setText("   ");
    idle();
    assertFalse(map.findViewById(R.id.toolbar_far_right_bttn).isEnabled());

    ((EditText) map.findViewById(R.id.titleField)).setText("  Fence down by the north gate ");
    idle();
    assertTrue(map.findViewById(R.id.toolbar_far_right_bttn).isEnabled());
    addPhoto(map);
    // a point and an area drawn on the map page the form opens (each put at the map's centre)
    click(map, R.id.drawShapeBtn);
    View drawing = await(map, ShapeDrawingFragment.class);
    // the page picks its first shape type a moment after it opens
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    BaseTabBar shapes = drawing.findViewById(R.id.tabBar);
    TextView hint = drawing.findViewById(R.id.shapeInstructionsField);
    click(tab(shapes, 0));
    await(() -> app().getString(R.string.draw_shapes_hint_point).contentEquals(hint.getText()));
    addAt(map, drawing, 51.752, -1.255);
    click(tab(shapes, 2));
    await(() -> hint.getText().toString().startsWith("Area: 0"));
    addAt(map, drawing, 51.75, -1.26);
    addAt(map, drawing, 51.75, -1.25);
    addAt(map, drawing, 51.755, -1.25);
    // the area's open end follows the map's centre (a late fit of the map moves it): keep it on the
    // last corner while closing it (its save button shows once no shape is open)
    MapContext camera = mapOf(map);
    await(() -> {
      camera.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(51.755, -1.25), 16));
      idle();
      return "Area: 19.14 ha".contentEquals(hint.getText());
    });
    onScreen(hint);
    click(drawing.findViewById(R.id.closeShapeBtn));
    click(drawing.findViewById(R.id.saveBtn));
    LinearLayout shapeRows = map.findViewById(R.id.noteShapesText);
    await(() -> shapeRows != null && shapeRows.getChildCount() == 2);
    // and the field picked on the field selector the form opens
    pickNorth(map);
    LinearLayout fieldRows = map.findViewById(R.id.noteFieldsText);
    await(() -> fieldRows != null && fieldRows.getChildCount() == 1);
    click(map, R.id.toolbar_far_right_bttn);

    NoteDetailsFragment[] details = new NoteDetailsFragment[1];
    await(() -> (details[0] = shownDetails(map)) != null && details[0].getView() != null);
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    String uuid = details[0].getNoteUuid();
    // the note and its field are stored by separate steps
    await(() -> "Fence down by the north gate".equals(note(data, farmUuid, uuid))
        && data.getNoteAggregateWithAux(uuid).getAssociatedFields().size() == 1);
    NoteAggregate stored = data.getNoteAggregateWithAux(uuid);
    JsonArray features = new Gson().toJsonTree(stored.getGeoJson()).getAsJsonObject().getAsJsonArray("features");
    assertEquals("{\"type\":\"Point\",\"coordinates\":[-1.255,51.752]}", features.get(0).getAsJsonObject().get("geometry").toString());
    JsonObject area = features.get(1).getAsJsonObject().getAsJsonObject("geometry");
    assertEquals("Polygon", area.get("type").getAsString());
    // the drawn corners, closed on the first (a map fit while saving can still put the area's open end
    // at the map's new centre, before the closing corner)
    String ring = area.getAsJsonArray("coordinates").get(0).toString();
    assertTrue(ring, ring.startsWith("[[-1.26,51.75],[-1.25,51.75],[-1.25,51.755],") && ring.endsWith(",[-1.26,51.75]]"));
    assertEquals("north", stored.getAssociatedFields().get(0).getUuid());
    List<MediaAggregate> uploads = data.listMediaAggregates();
    assertEquals(1, uploads.size());
    assertEquals(uuid, uploads.get(0).getParentUuid());
    assertTrue(new File(uploads.get(0).getFilePath()).length() > 0);
    TextView shownTitle = details[0].getView().findViewById(R.id.titleField);
    await(() -> "Fence down by the north gate".contentEquals(shownTitle.getText()));
    onScreen(shownTitle);

    ((EditText) details[0].getView().findViewById(R.id.commentField)).setText("Posts ordered");
    click(details[0].getView().findViewById(R.id.send));
    // the comment's event is applied by the aggregate worker; the main clock stays put meanwhile, since
    // the page's scroll to the log's end 2 s after sending needs the log that the applied event reloads
    for (long end = System.currentTimeMillis() + 20000; data.listCommentsSince(uuid, 0L).isEmpty()
        && System.currentTimeMillis() < end; idle()) {
      Thread.sleep(20);
    }
    List<CommentModel> comments = data.listCommentsSince(uuid, 0L);
    assertEquals(1, comments.size());
    assertEquals("Posts ordered", comments.get(0).getComment());
    // the page reloads the note once the event is applied, and its activity log shows the comment; the page
    // then expands its panel, which slides up over the frames the window draws (each runs its computeScroll)
    RecyclerView log = details[0].getView().findViewById(R.id.rv_activity_log_list);
    SlidingUpPanelLayout panel = details[0].getView().findViewById(R.id.sliding_layout);
    await(() -> {
      panel.computeScroll();
      return showing(log, R.id.commentField, "Posts ordered") != null
          && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    });
    onScreen(showing(log, R.id.commentField, "Posts ordered"));

    // the photo's row in the log opens the gallery on the picked photo
    log.scrollToPosition(0);
    await(() -> log.findViewById(R.id.mediaView) != null);
    click(log.findViewById(R.id.mediaView));
    Activity gallery = start(awaitNextStarted());
    await(() -> gallery.findViewById(R.id.noteImage) != null
        && ((ImageView) gallery.findViewById(R.id.noteImage)).getDrawable() instanceof BitmapDrawable);
    Bitmap shown = ((BitmapDrawable) onScreen((ImageView) gallery.findViewById(R.id.noteImage)).getDrawable()).getBitmap();
    // the 40 x 30 photo, scaled to the page by the image loader
    assertEquals(shown.getWidth() * 3 / 4.0, shown.getHeight(), 1.0);
  }

  @Test
  public void aNotesPhotoReachesTheBackendAndShowsOnTheReopenedNote() throws Exception {
    Activity map = openMainMap();
    validatedNetwork(); // the event sync, after which the photos are uploaded, waits for one
    openForm(map, "Gate hinge broken");
    File photo = addPhoto(map);
    String uuid = save(map).getNoteUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> photoOf(data, uuid) != null && "SYNC_UPLOADED".equals(photoOf(data, uuid).getPending()));

    // back on the dashboard, its activity tab syncs the events: the photo comes back as the backend's
    back(map);
    idle();
    click(tab(map.findViewById(R.id.tabBar), DashboardFragment.Tab.ACTIVITY.index()));
    await(() -> "SYNC_SUCCESS".equals(photoOf(data, uuid).getPending()));
    assertTrue(photoOf(data, uuid).getFilePath().startsWith(SERVER.url()));
    assertTrue(photo.delete()); // so the reopened note can show it only from there
    await(() -> map.findViewById(R.id.clickableNote) != null);
    Thread.sleep(1000); // the map opens one note a second (the last was the saved note, maybe just now)
    click(map, R.id.clickableNote);
    NoteDetailsFragment[] details = new NoteDetailsFragment[1];
    await(() -> (details[0] = shownDetails(map)) != null && details[0].getView() != null);
    RecyclerView log = details[0].getView().findViewById(R.id.rv_activity_log_list);
    // the 40 x 30 photo (not the 48 x 48 placeholder), as the backend serves it
    await(() -> log.findViewById(R.id.mediaView) != null
        && ((ImageView) log.findViewById(R.id.mediaView)).getDrawable() instanceof BitmapDrawable
        && ((BitmapDrawable) ((ImageView) log.findViewById(R.id.mediaView)).getDrawable()).getBitmap().getWidth() * 3
            == ((BitmapDrawable) ((ImageView) log.findViewById(R.id.mediaView)).getDrawable()).getBitmap().getHeight() * 4);
    onScreen(log.findViewById(R.id.mediaView));
  }

  @Test
  public void aNoteMadeTenDaysAgoShowsItsDayOnTheActivityTab() throws Exception {
    long created = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10);
    Activity map = openMainMapWith((farm, data) -> {
      data.saveNoteAggregate(hedgeNote(farm, created, data.getCache().getUserId()));
    });
    await(() -> map.findViewById(R.id.tabBar) != null);
    click(tab(map.findViewById(R.id.tabBar), DashboardFragment.Tab.ACTIVITY.index()));
    await(() -> map.findViewById(R.id.activityLog) != null);
    String shown = onScreen((TextView) map.findViewById(R.id.activityLog)).getText().toString();
    // its day and month: the "dd MMM" that starts the app's formatDateTime (formatDayMonth is private)
    String day = app().getString(R.string.note_list_full_date, DateUtils.formatDateTime(created).substring(0, 6));
    assertTrue(shown, shown.contains(day));
  }

  @Test
  public void aTaskDoneByAMemberWithNoLastNameNamesHer() throws Exception {
    // Ann, a farm member who signed up with a blank last name, made a task and marked it done
    JsonObject ann = SERVER.state().createAccount("ann@welrozo.test", "hedges-and-ditches-5", "Ann", "");
    ann.addProperty("id", 9); // not Ann Hedge's id: the app keeps a member it has read by id for good
    SERVER.state().addMember(SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString(), ann, "USER", false);
    long done = System.currentTimeMillis();
    Activity map = openMainMapWith((farm, data) -> {
      NoteAggregate note = hedgeNote(farm, done, ann.get("id").getAsInt());
      note.setTask(true);
      note.setCompletedDate(done);
      note.setCompletedByUserId(ann.get("id").getAsInt());
      data.saveNoteAggregate(note);
    });
    // opened from the activity tab, its details' completion line (atop its Comments tab) names her
    await(() -> map.findViewById(R.id.tabBar) != null);
    click(tab(map.findViewById(R.id.tabBar), DashboardFragment.Tab.ACTIVITY.index()));
    await(() -> map.findViewById(R.id.clickableNote) != null);
    click(map, R.id.clickableNote);
    NoteDetailsFragment[] details = new NoteDetailsFragment[1];
    await(() -> (details[0] = shownDetails(map)) != null && details[0].getView() != null);
    TextView completed = details[0].getView().findViewById(R.id.note_reminder_text_top);
    String line = app().getString(R.string.create_note_content_reminder_content_completed, DateUtils.formatDateTime(done), "Ann");
    await(() -> line.contentEquals(completed.getText()));
    onScreen(completed);
  }

  @Test
  public void aNoteLeftUnsavedIsDropped() throws Exception {
    Activity map = openMainMap();
    await(() -> map.findViewById(R.id.newNoteBtn) != null);
    click(map, R.id.newNoteBtn);
    await(() -> map.findViewById(R.id.titleField) != null && map.findViewById(R.id.toolbar_far_right_bttn) != null);
    ((EditText) map.findViewById(R.id.titleField)).setText("Gate left open");
    idle();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    assertEquals(1, data.listNoteAggregates(farmUuid).size());
    // the form's close button (the map toolbar's navigation icon) asks before dropping the changes
    Toolbar toolbar = ((FieldMapView) map).getMapToolbar();
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        click(toolbar.getChildAt(i));
      }
    }
    idle();
    click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    await(() -> map.findViewById(R.id.titleField) == null);
    assertEquals(0, data.listNoteAggregates(farmUuid).size());
    assertEquals(0, data.listPairs(farmUuid).size());
  }

  @Test
  public void aTaskIsMarkedDone() throws Exception {
    Activity map = openMainMap();
    openForm(map, "Spray the docks");
    click(map, R.id.makeTaskCheckbox);
    NoteDetailsFragment details = save(map);
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String uuid = details.getNoteUuid();
    TextView done = details.getView().findViewById(R.id.completeTaskBtn);
    // on the page's Info tab
    click(tab(details.getView().findViewById(R.id.tabBar), 0));
    await(() -> data.getNoteAggregate(uuid) != null && data.getNoteAggregate(uuid).getTask() && done.isShown()
        && app().getString(R.string.create_task_mark_done).contentEquals(done.getText()));
    for (int id : new int[] {R.id.layoutType, R.id.completeTickAll, R.id.inputsBtn, R.id.outputRateBtn}) { // a field job's, not a note's
      assertFalse(details.getView().findViewById(id).isShown());
    }

    click(done);
    await(() -> data.getNoteAggregate(uuid).getCompletedDate() != null);
    assertEquals(data.getCache().getUserId(), data.getNoteAggregate(uuid).getCompletedByUserId().intValue());
    await(() -> app().getString(R.string.create_task_completed).contentEquals(done.getText()));
    onScreen(done);
    // its completion reads once on the Info tab, under its heading (its short line heads the Comments tab)
    onScreen(details.getView().findViewById(R.id.note_reminder_text));
    assertFalse(details.getView().findViewById(R.id.note_reminder_text_top).isShown());
  }

  @Test
  public void aTeamMemberIsTaggedOnTheNote() throws Exception {
    int ann = addAnn();
    Activity map = openMainMap();
    openForm(map, "Check the ewes");
    click(map, R.id.addUsersRipple);
    tag(map, "Ann Hedge");
    String uuid = save(map).getNoteUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> data.getNoteAggregate(uuid) != null && data.getNoteAggregate(uuid).getTaggedUserIds().contains(ann));
    assertTrue(data.getNoteAggregate(uuid).getTaggedUserIds().contains(data.getCache().getUserId()));
  }

  @Test
  public void aTeamMemberIsTaggedFromTheNotesDetails() throws Exception {
    int ann = addAnn();
    Activity map = openMainMap();
    openForm(map, "Mend the trough");
    NoteDetailsFragment details = save(map);
    click(tab(details.getView().findViewById(R.id.tabBar), 0));
    RecyclerView shown = details.getView().findViewById(R.id.note_users_tag);
    await(() -> shown.isShown() && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
    click(details.getView().findViewById(R.id.editTagsBtn));
    tag(map, "Ann Hedge");
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> data.getNoteAggregate(details.getNoteUuid()).getTaggedUserIds().contains(ann));
    // the page shows her beside the note's creator
    await(() -> shown.getAdapter().getItemCount() == 2 && showing(shown, R.id.user_avatar, "AH") != null);
    onScreen(showing(shown, R.id.user_avatar, "AH"));
    assertEquals(top(shown.getChildAt(0)), top(shown.getChildAt(1))); // side by side
  }

  @Test
  public void aFarmWithoutFieldsIsToldSo() throws Exception {
    Activity map = openMainMap();
    openForm(map, "Gate left open");
    click(map, R.id.addFieldAttachmentBtn);
    // its alert follows the progress the form shows while it reads the fields
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView
        && app().getString(R.string.create_task_error_no_fields).contentEquals(
            ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    // and no field selector opens
    assertNull(page(map, FieldSelectorFragment.class));
  }

  @Test
  public void aNoteSaysItHasNoLocationInPlaceOfTheMapButtons() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North")));
    // a note with no location says so where the map buttons stand, and shows none of them
    openForm(map, "Gate left open");
    View bare = save(map).getView();
    TextView said = bare.findViewById(R.id.noLocationPlaceholder);
    await(() -> said.isShown() && app().getString(R.string.activity_log_no_location).contentEquals(said.getText()));
    onScreen(said);
    assertFalse(bare.findViewById(R.id.fitMapBoundsBtn).isShown());
    assertFalse(bare.findViewById(R.id.locateMeBtn).isShown());
    back(map);
    Thread.sleep(1000); // the map opens one new note a second (the last just now)
    openForm(map, "Thistles in the corner");
    pickNorth(map);
    NoteDetailsFragment details = save(map);
    TextView none = details.getView().findViewById(R.id.noLocationPlaceholder);
    // the page has shown the note (its words set) and its field
    click(tab(details.getView().findViewById(R.id.tabBar), 0));
    RecyclerView shown = details.getView().findViewById(R.id.fieldsList);
    await(() -> app().getString(R.string.activity_log_no_location).contentEquals(none.getText())
        && shown.getChildCount() > 0);
    onScreen(shown);
    assertFalse(none.isShown());
    // its map buttons show instead: Zoom to fit brings its field back into view
    MapContext shownMap = mapOf(map);
    shownMap.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(50, 0), 16));
    click(details.getView().findViewById(R.id.fitMapBoundsBtn));
    assertEquals(51.7525, shownMap.getCameraPosition().target.latitude, 1e-3);
  }

  @Test
  public void editLocationListsTheNotesFieldAndOffersAddField() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North")));
    openForm(map, "Thistles in the corner");
    pickNorth(map);
    NoteDetailsFragment details = save(map);
    // the note's field row on its page opens "Edit location": it lists that field and offers Add field
    click(tab(details.getView().findViewById(R.id.tabBar), 0));
    RecyclerView shown = details.getView().findViewById(R.id.fieldsList);
    await(() -> shown.getChildCount() > 0);
    Thread.sleep(1000); // the map opens one note form a second (the new note's just now)
    click(shown.getChildAt(0));
    View form = await(map, CreateNoteFragment.class);
    LinearLayout fieldRows = form.findViewById(R.id.noteFieldsText);
    await(() -> fieldRows.getChildCount() == 1);
    onScreen(fieldRows.getChildAt(0));
    onScreen(form.findViewById(R.id.addFieldAttachmentBtn));
  }

  /** Ann Hedge, a second member of the test account's farm (before sign-in); her user id. */
  /** A stored note "Hedge cut back" of this year, not a task, made by the given user at the given time. */
  private static NoteAggregate hedgeNote(String farm, long created, int by) {
    NoteAggregate note = new NoteAggregate();
    note.setUuid(UUID.randomUUID().toString());
    note.setFarmUuid(farm);
    note.setNote("Hedge cut back");
    note.setArchived(false);
    note.setTask(false);
    note.setYear(Year.now().getValue());
    note.setCreatedDate(created);
    note.setCreatedByUserId(by);
    return note;
  }

  private int addAnn() {
    JsonObject ann = SERVER.state().createAccount("ann@welrozo.test", "hedges-and-ditches-5", "Ann", "Hedge");
    String farm = SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString();
    SERVER.state().addMember(farm, ann, "USER", false);
    return ann.get("id").getAsInt();
  }

  /** Tags the named member on the tag screen the map was asked to open, and hands its result back. */
  private void tag(Activity map, String name) throws Exception {
    await(() -> Shadows.shadowOf(map).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult pick = Shadows.shadowOf(map).getNextStartedActivityForResult();
    Activity tags = start(pick.intent);
    RecyclerView users = tags.findViewById(R.id.rv_users);
    await(() -> users.getChildCount() == 2);
    for (int i = 0; i < users.getChildCount(); i++) {
      if (name.contentEquals(onScreen((TextView) users.getChildAt(i).findViewById(R.id.user_name)).getText())) {
        click(users.getChildAt(i).findViewById(R.id.user_container));
      }
    }
    click(tags, R.id.btn_save);
    await(() -> tags.isFinishing());
    idle();
  }

  /** A 40 x 30 photo picked from the gallery through the form's photo button and its source dialog; its file. */
  private File addPhoto(Activity map) throws Exception {
    File photo = pickPhoto(map, R.id.addPhotoBtn);
    LinearLayout media = map.findViewById(R.id.mediaList);
    await(() -> media.getChildCount() == 1);
    return photo;
  }

  /** The note's photo as the app keeps it (the media its activity log shows). */
  private static MediaAggregate photoOf(DataManager data, String noteUuid) {
    for (ActivityLogModel entry : data.listActivityLogs(noteUuid)) {
      if ("NOTE_AGGREGATE_MEDIA".equals(entry.getCategory())) {
        return data.getMediaAggregate(entry.getPayloadId());
      }
    }
    return null;
  }

  private void addAt(Activity map, View drawing, double lat, double lng) throws Exception {
    mapOf(map).moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(lat, lng), 16));
    idle();
    click(drawing.findViewById(R.id.addBtn));
  }

  private View await(Activity map, Class<? extends Fragment> type) throws Exception {
    await(() -> page(map, type) != null);
    return page(map, type);
  }

  /** The field North picked through the form's Add field and the field selector it opens. */
  private void pickNorth(Activity map) throws Exception {
    click(map, R.id.addFieldAttachmentBtn);
    RecyclerView fields = await(map, FieldSelectorFragment.class).findViewById(R.id.listView);
    await(() -> showing(fields, R.id.fieldNameLbl, "North") != null);
    click(fields.findContainingItemView(showing(fields, R.id.fieldNameLbl, "North")).findViewById(R.id.fieldContainer));
    click(map, R.id.toolbar_far_right_bttn);
  }

  private void openForm(Activity map, String title) throws Exception {
    await(() -> map.findViewById(R.id.newNoteBtn) != null);
    click(map, R.id.newNoteBtn);
    await(() -> map.findViewById(R.id.titleField) != null && map.findViewById(R.id.toolbar_far_right_bttn) != null);
    ((EditText) map.findViewById(R.id.titleField)).setText(title);
    idle();
  }

  private NoteDetailsFragment save(Activity map) throws Exception {
    click(map, R.id.toolbar_far_right_bttn);
    NoteDetailsFragment[] details = new NoteDetailsFragment[1];
    await(() -> (details[0] = shownDetails(map)) != null && details[0].getView() != null);
    return details[0];
  }

  private static NoteDetailsFragment shownDetails(Activity map) {
    for (Fragment fragment : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NoteDetailsFragment && fragment.isAdded()) {
        return (NoteDetailsFragment) fragment;
      }
    }
    return null;
  }

  /** The list's row view of this id that shows the text (trimmed), or null. */
  private static TextView showing(RecyclerView list, int viewId, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View view = list.getChildAt(i).findViewById(viewId);
      if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
        return (TextView) view;
      }
    }
    return null;
  }

  private static String note(DataManager data, String farmUuid, String uuid) {
    for (NoteAggregate aggregate : data.listNoteAggregates(farmUuid)) {
      if (aggregate.getUuid().equals(uuid)) {
        return aggregate.getNote();
      }
    }
    return null;
  }
}

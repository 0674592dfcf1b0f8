/*
 * Declares the view contract of a field-notes screen as an MvpView. Its many observe… methods
 * expose rx Observable streams of user actions, lifecycle signals and results coming back from
 * pickers and editors. Its void methods let the controlling code render notes, aggregates,
 * operations, fields, sensors, livestock and filters. Events with several values travel as
 * positional tuples (Touple, Triplet, android.util.Pair, and javatuples Quintet and Sextet), so
 * producer and subscriber must agree on the slot order. Several streams carry exactly the
 * arguments of a matching show…, start… or draw… method here or in FieldMapView, so results can be
 * passed through as they are.
 */
package app.fieldnotes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.ui.home.map.MapView;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.javatuples.Quintet;
import org.javatuples.Sextet;

import rx.Observable;

import app.mvp.MvpView;

import app.ui.base2.ScreenView;

public interface FieldNotesView extends MvpView {
    Observable<NoteModel> observeNote();

    void updateNote(NoteModel note, String activityTitle, boolean isEditMode);

    Observable<FieldModel> observeField();

    Observable<OperationModel> observeOperationModel();

    /**
     * The Triplet holds the three types of showOperationFields and FieldMapView.drawOperation in
     * the same order: operation, its field list, then a Boolean flag.
     */
    Observable<Triplet<OperationModel, List<OperationFieldModel>, Boolean>> observeOperation();

    void drawAreaLabel(String name, AreaGeoJson geoJson, int overlayResource);

    void showOperation(OperationModel record);

    void showNoteDetails(NoteModel note, boolean isEditMode, boolean isForPanel);

    void showMapHelp();

    Observable<Bundle> observeExtras();

    /**
     * Its slots are Integer, Double and Double, in the order of FieldMapView.moveCameraTo's zoom,
     * latitude and longitude. Being boxed, each slot may hold null.
     */
    Observable<Triplet<Integer, Double, Double>> observeLocation();

    Observable<Void> observeMapReady();

    void showMapMessage(String infoMessage);

    void drawField(FieldModel fieldModel);

    void startAggregateEdit(BaseCreateNoteFragment.EditType editType, NoteAggregate aggregate);

    /**
     * It pairs the BaseCreateNoteFragment edit type with an aggregate, exactly the arguments of
     * startAggregateEdit.
     */
    Observable<Touple<BaseCreateNoteFragment.EditType, NoteAggregate>> observeAggregateEditRequest();

    void startNoteEdit(BaseCreateOperationFragment.EditType editType, NoteModel note);

    /**
     * This Sextet begins with FieldModel objects, while observeFieldSelection begins with a filter
     * map. Its order matches showFieldPicker and FieldMapView.showFieldSelection.
     */
    Observable<Sextet<ArrayList<FieldModel>, String, Integer, FieldSelectorFragment.FieldSelectorType, ArrayList<String>, ArrayList<String>>> observeFieldSelector();

    void showMessage(String message);

    void showTitle(String title);

    void showError(String s);

    Observable<Touple<NoteModel, Boolean>> observeNoteFlag();

    void showNoteFlow(NoteModel note, String title);

    Observable<Touple<NoteAggregate, Boolean>> observeAggregateFlag();

    void showAggregate(NoteAggregate noteAggregate, boolean isEditMode, boolean isForPanel);

    void hideProgress();

    void showDialog(String title, String message, String buttonText);

    void showFarmChat(String chatId, String title, String message);

    /**
     * The Quintet's five slots line up with applyFilters: filter map, text, request code, selector
     * type and a Boolean. The Integer and Boolean unbox into applyFilters' primitives, so null in
     * either slot would throw on unboxing.
     */
    Observable<Quintet<HashMap<String, String>, String, Integer, FieldSelectorFragment.FieldSelectorType, Boolean>> observeFilterState();

    void showFilters(HashMap<String, String> filters, String title, int okRequestCode);

    void applyFilters(HashMap<String, String> filters, String filterText, int requestCode, FieldSelectorFragment.FieldSelectorType fieldSelectorType, boolean isMapView);

    void sendBroadcast(Intent intent);

    ScreenView getNoteStore();

    void showNoteTitle(NoteModel note, String title);

    /**
     * Area plus a Boolean, matching drawArea(area, zoomToExtent) and FieldMapView.notifyArea.
     */
    Observable<Touple<AreaGeoJson, Boolean>> observeArea();

    Observable<Void> observeEmpty();

    /**
     * The Triplet matches showFilters: filter map, title, request code.
     */
    Observable<Triplet<HashMap<String, String>, String, Integer>> observeFilters();

    void drawNoteDetail(NoteModel note, String title);

    void drawArea(AreaGeoJson area, boolean zoomToExtent);

    Observable<NoteAggregate> observeCurrentAggregate();

    Observable<Bundle> observeRestoredState();

    void selectTab(DashboardFragment.Tab tab);

    /**
     * This Touple puts the String first, while observeNoteTitle, observeNoteWithTitle and
     * observeNoteAndTitle put NoteModel first. Read the slots by the declared order, not by habit.
     */
    Observable<Touple<String, NoteModel>> observeNoteName();

    Observable<Touple<NoteModel, String>> observeNoteTitle();

    Observable<Touple<NoteModel, String>> observeNoteWithTitle();

    Observable<ArrayList<String>> observeFieldIds();

    void showFilteredFields(HashMap<String, String> filters, String title, int requestCode, FieldSelectorFragment.FieldSelectorType fieldSelectorType, ArrayList<String> noteFields, ArrayList<String> selectedFields);

    void resetScreen();

    void showOperationFields(OperationModel operationModel, List<OperationFieldModel> fields, Boolean isEditMode);

    void openOperationEditor(BaseCreateOperationFragment.EditType editType, NoteModel note, boolean isFromLivestock);

    void showNoData();

    Observable<List<NoteFieldModel>> observeNoteFields();

    /**
     * The Sextet matches showFilteredFields here and in FieldMapView: filters, title, request
     * code, selector type, note field ids, selected ids.
     */
    Observable<Sextet<HashMap<String, String>, String, Integer, FieldSelectorFragment.FieldSelectorType, ArrayList<String>, ArrayList<String>>> observeFieldSelection();

    Observable<String> observeTitle();

    void setFieldIds(ArrayList<String> saveList, Boolean isEditMode);

    /**
     * The Pair uses android.util.Pair, not a javatuples type. Its slots match
     * setFieldIds(saveList, isEditMode).
     */
    Observable<Pair<ArrayList<String>, Boolean>> observeFieldIdsResult();

    void setTabPosition(boolean initialTab, int position);

    Observable<Void> observeReady();

    Observable<Bundle> observeArguments();

    Observable<String> observeSubtitle();

    void hideKeyboard();

    Observable<Touple<String, NoteAggregate>> observeAggregate();

    Observable<String> observeStatus();

    void setRefreshing(boolean refreshing);

    Observable<Boolean> observeVisibilityChange();

    void showNoteItems(String title, ArrayList<String> notes);

    void refreshList();

    void setToolbarFlags(boolean showRefreshButton, boolean editMode, boolean isVisible, boolean isSyncing);

    void showEmptyState();

    void hideLoading();

    MapView getMapView();

    void closeScreen();

    void showNoteList();

    void showFieldPicker(ArrayList<FieldModel> fieldModels, String text, int okRequest, FieldSelectorFragment.FieldSelectorType fieldSelectorType, ArrayList<String> noteFields, ArrayList<String> fields);

    void showAggregateTitle(NoteAggregate noteAggregate, String activityTitle);

    void updateFeature(FeatureModel featureModel, boolean enable);

    Observable<String> observeNoteTitlePair();

    /**
     * This android.util.Pair carries a name and an id list, the arguments of
     * FieldMapView.notifyNoteFieldGroups.
     */
    Observable<Pair<String, ArrayList<String>>> observeTitleAndIds();

    void showLocation(int okRequest, Double latitude, Double longitude);

    Observable<Touple<NoteModel, String>> observeNoteAndTitle();

    Observable<Void> observeStart();

    Observable<Void> observeDone();

    Observable<LivestockDetailsFragment.Factory.HerdArgsBuilder> observeLivestockView();

    /**
     * observeEditTarget has this exact element type, so two streams deliver the same pair of
     * BaseCreateOperationFragment edit type and note. Both match startNoteEdit's arguments.
     */
    Observable<Touple<BaseCreateOperationFragment.EditType, NoteModel>> observeEditRequest();

    Observable<Void> observeFinish();

    Observable<Void> observeClose();

    Observable<FieldModel> observeFieldSelected();

    void clearFields();

    void showLoading();

    Observable<Void> observeDismiss();

    Observable<Void> observeRefresh();

    void showLivestockView(LivestockDetailsFragment.Factory.HerdArgsBuilder args);

    /**
     * showCreateLivestock takes the same Properties2 argument, and observeCreateLivestock emits
     * that type, so a creation request can feed either method.
     */
    void showLivestockCreator(CreateLivestockFragment.Factory.Properties2 properties);

    void showCreateLivestock(CreateLivestockFragment.Factory.Properties2 properties);

    void showManualReadings(ManualSensor manualSensor, ManualSensorReadingGroup reading);

    Observable<Void> observeRetry();

    Observable<Void> observeSaved();

    /**
     * Each item unpacks into showManualReadings in the same order, and into
     * FieldMapView.plotManualReadings.
     */
    Observable<Touple<ManualSensor, ManualSensorReadingGroup>> observeManualReadings();

    /**
     * The emitted Arguments are the type that showLivestockMove and
     * FieldMapView.showLivestockMover accept.
     */
    Observable<LivestockMoveFragment.Factory.Arguments> observeLivestockMoveResult();

    Observable<Void> observeBack();

    void showReading(SensorReading reading);

    void showLivestockMove(LivestockMoveFragment.Factory.Arguments args);

    void showSensor(Sensor sensor);

    Observable<Void> observeCreate();

    Observable<Void> observeCancel();

    /**
     * Emits the SensorReading type that showReading and FieldMapView.plotReading take.
     */
    Observable<SensorReading> observeReading();

    Observable<Touple<BaseCreateOperationFragment.EditType, NoteModel>> observeEditTarget();

    Observable<CreateLivestockFragment.Factory.Properties2> observeCreateLivestock();

    Observable<FeatureModel> observeFeature();

    /**
     * Emits the Sensor type that showSensor and FieldMapView.drawSensor take.
     */
    Observable<Sensor> observeSensor();
}

package app.fieldnotes;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

import app.ui.base2.BaseFragment;

/**
 * Many methods here share names and parameter lists with FieldNotesView, such as
 * showFilteredFields and drawArea. This interface does not extend it, so a signature change in one
 * does not carry over to the other.
 */
public interface FieldMapView extends DrawFenneLiaService {
    int getMapZoom();

    void showNoteMarker(NoteModel note);

    void drawFeature(FeatureModel feature);

    void showMapTitle(String activityTitle);

    /**
     * The boxed parameters let the types accept null, and unboxing a null zoom or coordinate
     * throws. The types match FieldNotesView.observeLocation's Triplet<Integer, Double, Double>.
     */
    void moveCameraTo(Integer zoom, Double latitude, Double longitude);

    void resetMapView();

    void drawNote(NoteModel note);

    void showField(FieldModel field);

    void clearMap();

    void drawAreaLabel(String regionText, AreaGeoJson geoJson, int okRequestCode);

    void attachDataSource(BaseFragment fragment);

    void zoomToExtent();

    /**
     * isActivityLabel is a boxed Boolean here but a primitive boolean in highlightFields.
     */
    void applyMapFilter(HashMap<String, String> properties, String filterName, int requestCode, Boolean isActivityLabel);

    void showMapMessage(String msg);

    void registerReceiverWithFilter(BroadcastReceiver receiver, IntentFilter filter);

    /**
     * The boxed Boolean isEditMode matches the third element of FieldNotesView.observeOperation's
     * Triplet.
     */
    void drawOperation(OperationModel operationModel, List<OperationFieldModel> fields, Boolean isEditMode);

    void drawOperationDetail(OperationModel operation);

    void showMapHelp();

    void showNoData();

    Observable observeMapReady();

    void hideMapOverlay();

    void refreshMap();

    void plotReading(SensorReading reading);

    void showRegionName(String text);

    void highlightSensors(ArrayList<String> sensorIds);

    void plotManualReadings(ManualSensor manualSensor, ManualSensorReadingGroup reading);

    void showLivestockDetails(LivestockDetailsFragment.Factory.HerdArgsBuilder args);

    void setMapFilters(HashMap<String, String> filters, boolean showMap);

    void hideSensors();

    void showLivestockMover(LivestockMoveFragment.Factory.Arguments arguments);

    void showLivestockCreator(CreateLivestockFragment.Factory.Properties2 properties);

    void showSearchHint(String text);

    void clearNotes();

    void addUpdateReceiver(BroadcastReceiver updateCameraReceiver);

    void clearSelectionOverlay();

    View getMapControlsView();

    void showFilterResults(HashMap<String, String> filters, String text, int requestCode);

    /**
     * This takes BaseCreateNoteFragment.EditType; startNoteEdit and openNoteCreator take the
     * separate BaseCreateOperationFragment.EditType.
     */
    void startAggregateEdit(BaseCreateNoteFragment.EditType editType, NoteAggregate aggregate);

    void startNoteEdit(BaseCreateOperationFragment.EditType editType, NoteModel note);

    Toolbar getMapToolbar();

    void drawNoteTitle(NoteModel noteModel, String sectionTitle);

    void drawNoteSummary(NoteModel noteModel, String sectionTitle);

    void hideLegend();

    void setFilterVisible(HashMap<String, String> filters, boolean hide);

    void attachSourceFields(BaseFragment source, ArrayList<String> fields);

    void removeAggregate(NoteAggregate noteAggregate);

    void showMapLoading();

    void drawAggregate(NoteAggregate activeAggregate);

    void drawNoteLabel(NoteModel noteModel, String sectionTitle);

    void drawAggregateLabel(NoteAggregate activeAggregate, String filterModelName);

    void openNoteCreator(BaseCreateOperationFragment.EditType editType, NoteModel note);

    /**
     * This has the same parameter list as FieldNotesView.showFieldPicker, so that view's
     * field-selector Sextet fits it element for element.
     */
    void showFieldSelection(ArrayList<FieldModel> fieldModels, String text, int requestCode, FieldSelectorFragment.FieldSelectorType fieldSelectorType, ArrayList<String> noteFields, ArrayList<String> fields);

    void drawSensor(Sensor sensor);

    void highlightNote(NoteModel item, boolean isHighlight);

    void drawNoteFields(List<NoteFieldModel> fields);

    void drawNoteDetail(NoteModel note, String title);

    /**
     * This has the same parameter list as FieldNotesView.showFilteredFields; the int here is named
     * mapFieldsButton rather than requestCode.
     */
    void showFilteredFields(HashMap<String, String> filters, String filterText, int mapFieldsButton, FieldSelectorFragment.FieldSelectorType fieldSelectorType, ArrayList<String> noteFields, ArrayList<String> selectedFields);

    void showNoteItems(String section, ArrayList<String> notes);

    void drawFieldOutlines(ArrayList<String> ids);

    void showHerds(ArrayList<HerdModel> herds);

    void drawArea(AreaGeoJson area, boolean zoomToExtent);

    void highlightFields(ArrayList<String> mappedFields, boolean isActivityLabel);

    void showMapControls();

    void hideMapControls();

    /**
     * This has the same shape as the Touple<NoteAggregate, Boolean> from
     * FieldNotesView.observeAggregateFlag. The Boolean must be non-null to unbox into isEditMode.
     */
    void drawAggregateFlag(NoteAggregate noteAggregate, boolean isEditMode);

    List<LoadSyncStatusTask.Callback> getSyncStatuses();

    Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter);

    void unregisterReceiver(BroadcastReceiver receiver);

    void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter);

    void unregisterLocalReceiver(BroadcastReceiver receiver);

    void closeFragment(Fragment fragment);

    void openCreateNote(BaseCreateNoteFragment.EditType editType, NoteAggregate aggregate);

    void openNote(NoteModel note);

    void openNoteAggregate(NoteAggregate aggregate);

    void openSearch();

    Observable<Boolean> mapLoadedEvents();

    /**
     * Hands a picked area to the screen that asked for it (OneMapPresenter's drawArea dispatch).
     */
    void notifyArea(AreaGeoJson area, boolean zoomToExtent);

    void onDelayComplete();

    androidx.fragment.app.FragmentActivity getHostActivity();

    void showAreaEditor(String title, AreaGeoJson existingShape, int editMode);

    void openFarmMapsList();

    Observable getEditNoteStream();

    void openSensors();

    void notifySensorName(String name);

    void notifyNoteNameChanged(String name);

    Observable observeNavigationReady();

    void notifyNoteFieldGroups(String name, ArrayList<String> ids);

    void openDrawer();

    void showCreateMetric();

    void notifyNavigationReady();

    void showLivestockList();

    void notifyMapReady();

    void notifyFieldSelectionWithLists(HashMap<String, String> filters, String title, int count, FieldSelectorFragment.FieldSelectorType type,
            ArrayList<String> selectedIds, ArrayList<String> unusableIds);

    void openFeatures();

    void showFieldsTab();

    void notifyNoteUuid(NoteModel model, String uuid);
}

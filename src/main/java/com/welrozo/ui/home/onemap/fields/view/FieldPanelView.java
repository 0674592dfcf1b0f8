package com.welrozo.ui.home.onemap.fields.view;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldReportPanelHandler;
import com.welrozo.ui.home.onemap.fields.view.utils.LoadFieldReportTask;

import app.list.FieldListItem;
import app.list.FieldTimeRange;

import app.ui.base2.ScreenView;

import java.util.List;

import rx.Observable;

/**
 * Screen contract for the field panel. The get...Clicks(), get...Requests() and get...Selections()
 * methods return Observable values typed by what each tap or change carries (Void when nothing), and the setters and
 * show/hide methods push state into the view.
 */
public interface FieldPanelView extends ScreenView {

    // -- read general state
    String getFieldUuid();
    String getFieldName();

    // -- taps
    Observable<Void> getMenuClicks();
    Observable<Void> getDirectionsClicks();
    Observable<Void> getDeleteFieldClicks();
    Observable<Void> getArchiveFieldClicks();
    Observable<Void> getEditLocationClicks();
    Observable<Void> getFitMapBoundsClicks();
    Observable<Void> getLocateMeClicks();
    Observable<Void> getReportRequests();
    Observable<Void> getReportFilterRequests();
    Observable<Void> getTodoAddRequests();
    Observable<Void> getInfoAddRequests();
    Observable<Void> getHistoryAddRequests();
    Observable<Void> getAddNoteClicks();
    Observable<Void> getInfoItemClicks();
    Observable<Void> getWorkAreaEditClicks();
    Observable<Void> getHealthClicks();
    Observable<Void> getSubfieldsClicks();
    Observable<Void> getInfoClicks();
    Observable<Void> getUsageClicks();
    Observable<Void> getAddOperationClicks();
    Observable<Void> getResumeSubject();

    Observable<AreaGeoJson> getAreaGeoJsonSubject();
    Observable<Integer> getTabPositions();
    Observable<NoteAggregate> getNoteAggregateSelections();
    Observable<FieldModel> getFieldSelections();
    Observable<NoteModel> getNoteSelections();
    Observable<HerdModel> getHerdSelections();
    Observable<FieldReportPanelHandler.FilterType> getFilterSelections();

    Observable<Integer> showItemNotExist();
    Observable<Integer> confirmDeleteField();

    void setFieldName(String name, boolean editable);
    void setFieldUsage(FieldUsageModel fieldUsage, boolean editable);
    void updateMenuVisibility();
    void showSubfieldsOnboarding();
    void showAddJobHighlight();
    void close();
    void popFragmentSafely();
    void setTodoItems(List<Object> items);
    void setHistoryItems(List<Object> items);

    /**
     * The arguments go on to FieldInfoPanelHandler.showInfo in this order, with the archived
     * children split out after the second: parent name, children, area, perimeter, work area,
     * parcel id, description, herds and the rest range.
     */
    void showInfo(String notes, List<FieldListItem> subfields, String areaFormatted, String areaLabel, String perimeterFormatted, String coordinatesFormatted, String coordinatesLabel, List<HerdModel> herds, FieldTimeRange timeRange);

    void updateReportFilter(FieldReportPanelHandler.FilterType type);
    void showReport(LoadFieldReportTask.FieldReport fieldReport, FieldReportPanelHandler.FilterType inputsFilter, AccountPreferences preferences, Farm farm);
    void showReportLoading();
    void setLoading(boolean isLoading);
    void showFilters(FieldReportPanelHandler.FilterType type);
    void setArchived(boolean archived);
    void selectTab(int position);
    void showFieldMenu(FieldModel field);
    void setLocateMeLoading(boolean isLoading);

    /**
     * The to-do and history panels both take the pair: the limit only feeds the prompt title, and
     * overLimit alone decides whether the prompt shows.
     */
    void setOverLimitState(boolean overLimit, int maxItems);
}

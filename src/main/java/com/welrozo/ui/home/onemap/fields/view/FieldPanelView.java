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
 * Screen contract for the field panel. The on...Clicks() and other on...() methods return Observable
 * values typed by what each tap or change carries (Void when nothing), and the setters and
 * show/hide methods push state into the view.
 */
public interface FieldPanelView extends ScreenView {

    void setHistory(List<Object> history);

    // -- read general state
    String getFieldUuid();
    String getFarmYear();

    // -- taps
    Observable<Void> onAddSubfieldClicks();
    Observable<Void> onWorkAreaClicks();
    Observable<Void> onWorkAreaContainerClicks();
    Observable<Void> onWorkAreaTextClicks();
    Observable<Void> onIdPanelClicks();
    Observable<Void> onInfoDescriptionClicks();
    Observable<Void> onFieldHealthClicks();
    Observable<Void> onFieldHealthButtonClicks();

    Observable<Void> onRefresh();
    Observable<Void> onArchivedClicks();
    Observable<Void> onEmptyStateClicks();

    void setTabIndex(int index);

    Observable<Void> onParentClicks();
    Observable<Void> onCloseClicks();

    void setFilterLabel(FieldReportPanelHandler.FilterType filterType);

    void setLoading(boolean isLoading);
    void clearFieldReport();

    void setInputs(List<Object> inputs);

    Observable<AreaGeoJson> onGeometryRequested();
    Observable<Integer> onPageSelected();
    Observable<Integer> onTabSelected();
    Observable<NoteAggregate> onAggregateClicks();
    Observable<FieldModel> onFieldSelected();
    Observable<NoteModel> onNoteClicks();
    Observable<Void> onNoteAddClicks();
    Observable<HerdModel> onHerdClicks();
    Observable<Void> onSaveClicks();
    Observable<Void> onHerdsClicks();
    Observable<Void> onBackClicks();

    Observable<FieldReportPanelHandler.FilterType> onFilterChanged();

    void setFilter(FieldReportPanelHandler.FilterType lastRainfall);

    void setProgressVisible(boolean visible);

    void showFieldDetails(FieldModel fieldModel);

    void showFieldId(String parcelNumber, boolean visibleOneMapId);

    void showInfoPanel();

    void hideInfoPanel();

    /**
     * Unlike FieldInfoPanelHandler.showInfo, this has no archived-children list, and workArea
     * comes before perimeter, so implementations must map the arguments by name, not by position.
     */
    void showInfo(String parentName, List<FieldListItem> availableChildren,
                  String area, String workArea, String perimeter,  String parcelId, String description, List<HerdModel> herds, FieldTimeRange restData);

    // -- filter usages
    void setFieldUsageSelected(FieldUsageModel fieldUsageModel, boolean b);
    void showProgress();
    void hideProgress();

    /**
     * FieldHistoryPanelHandler.setOverLimit takes the same pair. There the limit only feeds the
     * prompt title, and hasReachedLimit alone decides whether the prompt shows.
     */
    void setOverLimit(boolean hasReachedLimit, int limit);
    void hideSubfieldsPanel();

    /**
     * Three separate taps on the info panel's work-area views all end up in
     * callUpdateSelectedFieldsView.
     */
    Observable<Void> callUpdateSelectedFieldsView();
    Observable<Void> callSelectFieldsClick();

    void showReport(LoadFieldReportTask.FieldReport fieldReport, FieldReportPanelHandler.FilterType inputsFilter, AccountPreferences preferences, Farm farm);

    void setHistoryVisible(boolean visible);
    Observable<Void> onUpgradeClicks();
    Observable<Void> onHistoryUpgradeClicks();

    Observable<Integer> onScrollPositionChanged();
}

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

import rx.d_2;

/**
 * Screen contract for the field panel. The on...Clicks() and other on...() methods return d_2
 * values typed by what each tap or change carries (Void when nothing), and the setters and
 * show/hide methods push state into the view.
 */
public interface FieldPanelView extends ScreenView {

    void setHistory(List<Object> history);

    // -- read general state
    String getFieldUuid();
    String getFarmYear();

    // -- taps
    d_2<Void> onAddSubfieldClicks();
    d_2<Void> onWorkAreaClicks();
    d_2<Void> onWorkAreaContainerClicks();
    d_2<Void> onWorkAreaTextClicks();
    d_2<Void> onIdPanelClicks();
    d_2<Void> onInfoDescriptionClicks();
    d_2<Void> onFieldHealthClicks();
    d_2<Void> onFieldHealthButtonClicks();

    d_2<Void> onRefresh();
    d_2<Void> onArchivedClicks();
    d_2<Void> onEmptyStateClicks();

    void setTabIndex(int index);

    d_2<Void> onParentClicks();
    d_2<Void> onCloseClicks();

    void setFilterLabel(FieldReportPanelHandler.FilterType filterType);

    void setLoading(boolean isLoading);
    void clearFieldReport();

    void setInputs(List<Object> inputs);

    d_2<AreaGeoJson> onGeometryRequested();
    d_2<Integer> onPageSelected();
    d_2<Integer> onTabSelected();
    d_2<NoteAggregate> onAggregateClicks();
    d_2<FieldModel> onFieldSelected();
    d_2<NoteModel> onNoteClicks();
    d_2<Void> onNoteAddClicks();
    d_2<HerdModel> onHerdClicks();
    d_2<Void> onSaveClicks();
    d_2<Void> onHerdsClicks();
    d_2<Void> onBackClicks();

    d_2<FieldReportPanelHandler.FilterType> onFilterChanged();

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
    d_2<Void> callUpdateSelectedFieldsView();
    d_2<Void> callSelectFieldsClick();

    void showReport(LoadFieldReportTask.FieldReport fieldReport, FieldReportPanelHandler.FilterType inputsFilter, AccountPreferences preferences, Farm farm);

    void setHistoryVisible(boolean visible);
    d_2<Void> onUpgradeClicks();
    d_2<Void> onHistoryUpgradeClicks();

    d_2<Integer> onScrollPositionChanged();
}

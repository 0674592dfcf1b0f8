/*
 * Drives the field selector screen. start() subscribes to the view's click, search and map-shape
 * streams, then starts a background load of the farm's fields. The load result becomes the shared
 * fieldsResult, whose items, per-uuid lookup and usage groups every later toggle mutates.
 * selectedUuids and selectedItems track the chosen fields, and updateSummary pushes the count,
 * save state and a total-area header to the view after each change. Typed queries run a separate
 * search task over the loaded result, and back or confirm hand the selected uuids to the list data
 * source as map filters before closing the view.
 */
package com.welrozo.ui.home.onemap.fields.select;

import android.location.Location;
import android.widget.Toast;

import app.analytics3.Analytics2;
import app.ui.base2.BasePresenterImpl;
import app.analytics2.ErrorHandler;
import usagegroups.FieldUsageGroup;
import app.list.FieldListItem;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldShapeModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.livestock.HerdShapeModel;
import com.welrozo.ui.home.onemap.fields.select.utils.FieldSearchTask;
import com.welrozo.ui.home.onemap.fields.select.utils.LoadFieldSelectorFieldsTask;
import com.welrozo.ui.home.onemap.fields.select.utils.LoadFieldSelectorFieldsTask.FieldSelectionState;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.select.SelectFieldListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PresenterFieldSelector
        extends BasePresenterImpl<FieldSelectorView> {

    /**
     * Selected field uuids, each mapped to itself; its keys are what get counted, highlighted on
     * the map and handed out as filters, and the load task receives this same map.
     */
    private final HashMap<String, String>       selectedUuids = new HashMap<>();
    /**
     * Selected list items by uuid, used to build the selected list and its area total; the load
     * result's selection replaces it wholesale.
     */
    private HashMap<String, SelectFieldListItem> selectedItems = new HashMap<>();
    /**
     * Minimum selections before save is enabled; it stays 0 until setInitialSelection runs, and
     * with 0 save is enabled even when nothing is selected.
     */
    private int                requiredCount;
    private boolean            isSearchMode;
    /**
     * Fields listed here are passed to setFieldSelected as members of the new-field size group;
     * the list is also given to the load and search tasks.
     */
    private ArrayList<String>  fieldUuids    = new ArrayList<>();

    /**
     * Passed unchanged to the load task, and still null there if setIncludeAll was never called.
     */
    private Boolean                     includeAll;
    private LoadFieldSelectorFieldsTask loadTask;
    private FieldSearchTask             searchTask;
    /**
     * Null until the first load completes; setFieldSelected, onFitMapBounds and onSearchQuery do
     * nothing while it is null.
     */
    private FieldSelectionState fieldsResult;

    private ArrayList<String> excludedUuids  = new ArrayList<>();

    public PresenterFieldSelector(FarmPreferences prefs,
                                  DataManager dataManager,
                                  Navigator navigator,
                                  ErrorHandler errorHandler,
                                  Analytics2 analytics,
                                  AuthStateManager authStateManager) {
        super(prefs, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    /**
     * Emits only after 500 ms pass without a new change, and then only the latest text, so quickly
     * typing "nor" starts one search rather than three.
     */
    private void bindSearchQuery() {
        subscriptions.add(getView().searchQueryChanges()
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .map(PresenterFieldSelector::toText)
                .compose(ioTransformer())
                .subscribe(this::onSearchQuery)
        );
    }

    /**
     * Example: with requiredCount 2 and one field selected, the count reads 1 and save stays
     * disabled; selecting a second field enables it.
     */
    private void updateSummary() {
        getView().setSelectedCount(selectedUuids.size());
        getView().setSaveEnabled(selectedUuids.size() >= requiredCount);

        {
            List<FieldListItem> items = new ArrayList<>(selectedItems.values());
            // When anything is selected, a container carrying the summed worked area for the
            // farm's default year goes at the top; selected fields of 3.5 and 2.0 give a header of
            // 5.5. An empty selection sends an empty list with no header.
            if (!items.isEmpty()) {
                float totalArea = 0f;
                for(FieldListItem selItem : items) {
                    totalArea += selItem.getItem().getWorkedAreaForYear(farm.getDefaultedFarmYear());
                }

                items.add(0, new FieldListItemContainer(null, totalArea, null));
            }

            getView().setSelectedFieldItems(items);
        }

        getView().notifyDataChanged();
    }

    /**
     * Reached both from the search icon and from back, so pressing back while searching leaves
     * search mode instead of closing the screen.
     */
    private void toggleSearchMode() {
        isSearchMode = !isSearchMode;
        getView().setSearchMode(isSearchMode);

        if (isSearchMode) {
            analytics.taskSwitchToFieldsListView(getFarmUuid());
            getView().hideKeyboard();
        } else  {
            analytics.taskSwitchToFieldsMapView(getFarmUuid());
        }
    }

    /**
     * Keeps both selection maps in step with the item's isSelected flag; putting a uuid already
     * present or removing one already absent changes nothing.
     */
    private void updateSelection(SelectFieldListItem field) {
        FieldModel fieldModel = field.getItem();
        if(field.isSelected) {
            selectedUuids.put(fieldModel.getUuid(), fieldModel.getUuid());
            selectedItems.put(fieldModel.getUuid(), field);
        } else {
            selectedUuids.remove(fieldModel.getUuid());
            selectedItems.remove(fieldModel.getUuid());
        }
    }

    /**
     * Toggles one field only if the loaded result lists it, so unknown fields and clicks made
     * before loading finishes are ignored, and a disabled field only shows a toast. The field's
     * group flag is then recomputed, its map shape is re-highlighted to match, and the summary is
     * refreshed.
     */
    private void setFieldSelected(FieldModel fieldModel, boolean isNewFieldSizeGroup) {
        SelectFieldListItem field =
                fieldsResult == null ? null : fieldsResult.getItemsByUuid().get(fieldModel.getUuid());

        if(field != null) {
            if(field.isDisabled) {
                Toast.makeText(getView().getViewContext(), "Sorry, that field has already been assigned a usage",
                        Toast.LENGTH_LONG).show();
                return;
            }

            field.isSelected = !field.isSelected;
            // Group key, as LoadFieldSelectorFieldsTask builds it: the field's usage uuid for the
            // farm's default year; without one, "new-field-size-group" when the field is listed in
            // fieldUuids, else "no-usage-size-group".
            final String fieldUsageGroupUUID;
            if (fieldModel.getFieldUsageUUID(farm.getDefaultedFarmYear()) != null) {
                fieldUsageGroupUUID = fieldModel.getFieldUsageUUID(farm.getDefaultedFarmYear());
            } else {
                fieldUsageGroupUUID = "no-usage-size-group";
            }
            final String fieldSizeGroupUUID;
            // A field that has a usage stays in its usage group even when it appears in
            // fieldUuids.
            if (isNewFieldSizeGroup && fieldModel.getFieldUsageUUID(farm.getDefaultedFarmYear()) == null) {
                fieldSizeGroupUUID = "new-field-size-group";
            } else {
                fieldSizeGroupUUID = fieldUsageGroupUUID;
            }

            // the group counts as selected when every field in it is selected
            {
                FieldUsageGroup usageGroup = fieldsResult.getUsageSummaries().get(fieldSizeGroupUUID);
                List       items      = fieldsResult.getUsageGroups().get(fieldSizeGroupUUID);
                usageGroup.selected = LoadFieldSelectorFieldsTask
                        .areAllSelected(items);
            }

            getView().notifyDataChanged();

            updateSelection(field);
            // Only this field's shape changes its highlight, to the field's new selected state.
            getView().getListDataSource().selectShapes(new HashSet<String>(){{
                add(fieldModel.getUuid());
                }},  field.isSelected);
            updateSummary();
        }
    }


    /**
     * The group's flag flips, and every enabled member takes the new state while disabled members
     * keep theirs and are left out of the map update; toggling on a three-field group with one
     * disabled selects and highlights two fields.
     */
    private void toggleUsageGroup(FieldUsageModel fieldUsage) {
        final String fieldUsageGroupUUID = fieldUsage.getUuid();
        FieldUsageGroup usageGroup  = fieldsResult.getUsageSummaries().get(fieldUsageGroupUUID);
        // Unknown or non-selectable groups are ignored without any view update.
        if (usageGroup == null || !usageGroup.selectable) return;

        usageGroup.selected = !usageGroup.selected;
        List<FieldListItem> fields = fieldsResult.getUsageGroups().get(fieldUsageGroupUUID);
        if (fields != null) {

            Set<String> changed = new HashSet<>();
            for(FieldListItem  listItem : fields) {
                if(listItem.isDisabled() == false) {
                    SelectFieldListItem fieldListItem = (SelectFieldListItem)listItem;
                    fieldListItem.isSelected = usageGroup.selected;
                    updateSelection(fieldListItem);
                    changed.add(fieldListItem.fieldModel.getUuid());
                }
            }

            getView().getListDataSource().selectShapes(changed, usageGroup.selected);
        }
        getView().notifyDataChanged();
        updateSummary();
    }

    /**
     * Returns Unit to fit the task's Kotlin callback type; a result arriving after the view
     * detached is dropped and leaves fieldsResult unchanged.
     */
    private Unit onFieldsLoaded(final FieldSelectionState result) {
         if (isViewAttached()) {
            fieldsResult  = result;
            // The task's selection replaces the local item map, while selectedUuids keeps the
            // uuids set before loading, which are then highlighted on the map below.
            selectedItems = fieldsResult.getSelectedItems();

            getView().setLoadingVisible(false);
            getView().setAllFieldItems(fieldsResult.getItems());

            getView().setEmptyState(fieldsResult.getItems().isEmpty());
            updateSummary();
            getView().getListDataSource().selectShapes(selectedUuids.keySet(), true);
         }
        return null;
    }


    /**
     * Results replace only the displayed list; fieldsResult and the selection stay as they were,
     * so group toggles still work on the full loaded data.
     */
    private Unit onSearchResults(final List<FieldListItem> fieldListItems) {
         if (isViewAttached()) {
             getView().setAllFieldItems(fieldListItems);
             getView().setEmptyState(fieldListItems.isEmpty());

         }
         return null;
    }

    //region   Add all view listeners here
    private void onBackPressed(Void aVoid) {
        if (isSearchMode) {
            toggleSearchMode();
        } else {


            // Back passes false where confirm passes true, with the same selection.
            getView().getListDataSource().setMapFilters(selectedUuids, false);
            getView().closeView();
        }
    }

    private void onSearchToggled(Void aVoid) {
        toggleSearchMode();
    }

    private void onFitMapBounds(Void aVoid) {
        if(fieldsResult != null) {
            getView().getListDataSource().showFarm(farm, true);
        }
    }

    private void onFieldClicked(FieldModel fieldModel) {
        setFieldSelected(fieldModel, fieldUuids.contains(fieldModel.getUuid()));
    }

    private void onUsageClicked(FieldUsageModel fieldUsageModel) {
        toggleUsageGroup(fieldUsageModel);
    }

    /**
     * Selects the field the herd is located in, when it has one, looking the field up through
     * dataManager; any failure goes to handleError.
     */
    private void onHerdShapeClicked(HerdShapeModel shapeModel) {
        try {
            if(shapeModel.getHerd().getLocation().getFieldUuid() != null) {
                setFieldSelected(dataManager.getField(shapeModel.getHerd().getLocation().getFieldUuid()),
                        fieldUuids.contains(shapeModel.getHerd().getLocation().getFieldUuid()));
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    private void onFieldShapeClicked(FieldShapeModel shapeModel) {
        try {
            setFieldSelected(shapeModel.getFieldModel(), fieldUuids.contains(shapeModel.getFieldModel().getUuid()));
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Every location emitted on the stream turns the locating indicator off, ending the progress
     * that onLocateMeClicked turned on.
     */
    private void onLocationFailed(Location o) {
        getView().setLocating(false);
    }

    private void onLocateMeClicked(Void aVoid) {
        getView().setLocating(true);
        getView().getListDataSource().requestLocation();
    }

    private void onConfirmClicked(Void aVoid) {
        getView().getListDataSource().setMapFilters(selectedUuids, true);
        getView().closeView();
    }

    /**
     * Queries typed before the first load finishes are dropped, because the search runs over
     * fieldsResult.
     */
    private void onSearchQuery(String s) {
        if (fieldsResult != null) {
            searchFields(s);
        }
    }

    //endregion

    private void bindBackClicks() {
        subscriptions.add(getView().backClicks().compose(ioTransformer()).subscribe(this::onBackPressed));
    }

    private void bindSearchToggle() {
        subscriptions.add(getView().searchIconClicks().compose(ioTransformer()).subscribe(this::onSearchToggled));
    }

    private void bindFitMapBounds() {
        subscriptions.add(getView().fitMapBoundsClicks().compose(ioTransformer()).subscribe(this::onFitMapBounds));
    }

    private void bindFieldClicks() {
        subscriptions.add(getView().fieldClicks().compose(ioTransformer()).subscribe(this::onFieldClicked));
    }

    private void bindUsageClicks() {
        subscriptions.add(getView().usageClicks().compose(ioTransformer()).subscribe(this::onUsageClicked));
    }

    private void bindShapeClicks() {
        subscriptions.add(getView().getListDataSource().observeHerdShapes().compose(ioTransformer()).subscribe(this::onHerdShapeClicked, PresenterFieldSelector::onHerdShapeClickError));
        subscriptions.add(getView().getListDataSource().observeFieldShapes().compose(ioTransformer()).subscribe(this::onFieldShapeClicked, PresenterFieldSelector::onFieldShapeClickError));

    }

    private void bindLocationUpdates() {
        subscriptions.add(getView().getListDataSource().getLocationStream().compose(ioTransformer()).subscribe(this::onLocationFailed, this::handleError));
    }

    private void bindLocateMe() {
        subscriptions.add(getView().locateMeClicks().compose(ioTransformer()).subscribe(this::onLocateMeClicked));
    }

    private void bindConfirm() {
        subscriptions.add(getView().confirmClicks().compose(ioTransformer()).subscribe(this::onConfirmClicked));
    }

    /**
     * Adds to any uuids already selected rather than replacing them, and a null map leaves the
     * selection as it is. This method and the setters below need to run before start() for the
     * load task built there to receive their values.
     */
    void setInitialSelection(HashMap<String, String> selectedField, int requiredCount) {
        if(selectedField != null) {
            this.selectedUuids.putAll(selectedField);
        }

        this.requiredCount = requiredCount;
    }

    public void setExcludedUuids(ArrayList<String> uuids) {
        this.excludedUuids = uuids;
    }

    public void setFieldUuids(ArrayList<String> fieldUuids) {
        this.fieldUuids = fieldUuids;
    }

    public void setIncludeAll(Boolean includeAll) {
        this.includeAll = includeAll;
    }

    private static void onHerdShapeClickError(Throwable throwable) {
    }

    private static void onFieldShapeClickError(Throwable throwable) {
    }
    private static String toText(CharSequence charSequence) {
        return charSequence.toString();
    }

    /**
     * Only the latest task is held: any earlier one is cancelled before being replaced, and the
     * new one reports to onFieldsLoaded.
     */
    private void loadFields() {
        getView().setLoadingVisible(true);
        if (loadTask != null) {
             loadTask.cancel();
        }

        this.loadTask = new LoadFieldSelectorFieldsTask(dataManager,
                                                        farm,
                                                        getView().getFieldSelectorType(),
                                                        selectedUuids,
                                                        fieldUuids,
                                                        excludedUuids,
                                                        includeAll,
                                                        result -> this.onFieldsLoaded(result));
        loadTask.start();
    }

    private void searchFields(String text) {
        // A null query is searched as an empty string, over the already-loaded fieldsResult, with
        // the list going to onSearchResults.
        if (text == null) {
            text = "";
        }
        if (searchTask != null) {
            searchTask.cancel();
        }
        searchTask =  new FieldSearchTask(text,
                fieldsResult,
                fieldUuids,
                farm,
                result -> this.onSearchResults((List<FieldListItem>) result));
        searchTask.start();
    }


    /**
     * Lets code in this package recompute the count, save state and selected list on demand.
     */
    void refreshSummary() {
        updateSummary();
    }

    Farm getCurrentFarm() {
        return this.farm;
    }


    //region   Initialization
    @Override public void start() {
        // All streams are subscribed before loading begins; handlers that need loaded data check
        // fieldsResult until the load completes.
        bindShapeClicks();
        bindFieldClicks();
        bindUsageClicks();
        bindSearchToggle();
        bindSearchQuery();
        bindFitMapBounds();
        bindLocateMe();
        bindLocationUpdates();
        bindConfirm();
        bindBackClicks();
        loadFields();
    }

    //endregion
}

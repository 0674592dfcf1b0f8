/*
 * Drives a screen where the user picks map features one at a time or by whole feature type, either
 * from a list or by tapping shapes on the map. start subscribes to the view's event streams and
 * then launches a background load whose result becomes selectionState. Each toggle updates the
 * item's isSelected flag, then both selection maps through updateSelection, then the map shapes,
 * then the summary. Done and back both close the screen and differ only in the visibility flag
 * they send with selectedFeatures to setFilterVisible.
 */
package com.welrozo.ui.home.onemap.features.select;

import android.location.Location;
import android.widget.Toast;

import app.analytics3.Analytics2;
import app.ui.base2.BasePresenterImpl;
import app.analytics2.ErrorHandler;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureShapeModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.ui.home.onemap.features.select.utils.FeatureSelectorSearchTask;
import com.welrozo.ui.home.onemap.features.select.utils.LoadFeatureSelectorFeaturesTask;
import com.welrozo.ui.home.renderers.features.FeatureListItemWithAreaContainer;
import com.welrozo.ui.home.renderers.features.select.SelectFeatureListItem;

import feature.tree.SelectableItem;
import feature.type.FeatureTypeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PresenterFeatureSelector extends BasePresenterImpl<NoteEventFactory> {

    /**
     * Holds the selected feature UUIDs, each mapped to itself. It is seeded by
     * setPreselectedFeatures and handed to the load task and to setFilterVisible, and its size
     * drives the count and the done check.
     */
    private final HashMap<String, String> selectedFeatures = new HashMap<>();
    /**
     * Holds the selected list items keyed by feature UUID. It is replaced wholesale by the loaded
     * state's selection, then kept in step with selectedFeatures by updateSelection, and its
     * values feed the summary list.
     */
    private HashMap<String, SelectFeatureListItem> selectedItems = new HashMap<>();
    private ArrayList<String> newFieldIds = new ArrayList<>();
    private ArrayList<String> disabledFieldIds = new ArrayList<>();
    /**
     * Minimum number of selections before done is enabled. With zero, done stays enabled even when
     * nothing is chosen.
     */
    private int maxSelection;
    /**
     * True while the search bar is shown. Back then leaves search instead of closing the screen.
     */
    private boolean searchMode;
    private LoadFeatureSelectorFeaturesTask featuresTask;
    private FeatureSelectorSearchTask searchTask;
    /**
     * Null until the first load completes. It then holds the rows, the items by UUID, and the
     * items and groups by type.
     */
    private LoadFeatureSelectorFeaturesTask.SelectionState selectionState;

    public PresenterFeatureSelector(FarmPreferences farmPreferences,
                                    DataManager dataManager, Navigator navigator,
                                    ErrorHandler errorHandler,
                                    Analytics2 analytics2,
                                    AuthStateManager authState) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authState);
    }

    /**
     * Error handler for the shape-click stream that discards the error without reporting it.
     */
    private static void ignoreError(Throwable e) {
    }

    Farm getFeatureTypes() {
        return farm;
    }

    @Override
    public void start() {

        // All streams are bound before loadFeatures runs. toggleFeature, onQueryChanged and the
        // fit-bounds handler each check for a null selectionState, so their events are ignored
        // until loading finishes.
        bindShapeClicks();
        bindFeatureClicks();
        bindFeatureTypeClicks();
        bindSearchClicks();
        bindQueries();
        bindSelectAll();
        bindLocateClicks();
        bindLocation();
        bindDoneClicks();
        bindBackClicks();

        loadFeatures();
    }

    /**
     * Merges the preselected UUIDs into selectedFeatures, which loadFeatures hands to the load
     * task. A null map leaves the selection as it is and only sets the limit.
     */
    void setPreselectedFeatures(HashMap<String, String> preselectedFieldsMap, int maxSelection) {
        if (preselectedFieldsMap != null)
            selectedFeatures.putAll(preselectedFieldsMap);
        this.maxSelection = maxSelection;
    }

    void refreshSummary() {
        updateSummary();
    }

    private void toggleFeature(FeatureModel fm) {
        // Items are looked up by feature UUID. A click before the load finishes, or on a feature
        // with no item, is ignored.
        SelectFeatureListItem item = selectionState == null ? null : selectionState.getItems().get(fm.getUuid());
        if (item != null) {
            // A disabled feature keeps its state and only shows a toast.
            if (item.isDisabled) {
                Toast.makeText(getView().getViewContext(), "Sorry, that feature has already been assigned a usage", Toast.LENGTH_LONG).show();
                return;
            }
            item.isSelected = !item.isSelected;

            // Features without a type are grouped under this fixed key. The group's selected flag
            // is then recomputed by areAllSelected over that group's items.
            String uuid = fm.getFeatureTypeUuid() != null ? fm.getFeatureTypeUuid() : "no-usage-size-group";
            selectionState.getGroupsByType().get(uuid).selected = LoadFeatureSelectorFeaturesTask.areAllSelected(
                    selectionState.getItemsByType().get(uuid));
            getView().refreshList();
            // update the selection
            updateSelection(item);
            // update the map
            getView().getListDataSource().selectShapes(new HashSet<String>() {{
                add(fm.getUuid());
            }}, item.isSelected);
            // This runs after updateSelection, so the count and the done state include this
            // toggle.
            updateSummary();
        }
    }

    private void toggleFeatureType(FeatureTypeModel m) {
        {
            FeatureTypeItem type = selectionState.getGroupsByType().get(m.getUuid());
            // Only visible groups respond. The group flag flips, and each non-disabled item of
            // that type is set to match it, while disabled items keep their state.
            if (type != null && type.visible) {
                type.selected = !type.selected;

                List<SelectableItem> features = selectionState.getItemsByType().get(m.getUuid());
                if (features != null) {
                    Set<String> ids = new HashSet<>();
                    for (SelectableItem row : features) {
                        if (!row.isDisabled()) {
                            SelectFeatureListItem item = (SelectFeatureListItem) row;
                            item.isSelected = type.selected;
                            updateSelection(item);
                            ids.add(item.featureModel.getUuid());
                        }
                    }
                    // The changed UUIDs are sent to the map in a single selectShapes call.
                    getView().getListDataSource().selectShapes(ids, type.selected);
                }
                getView().refreshList();
                updateSummary();
            }
        }
    }

    private Unit onSelectionLoaded(LoadFeatureSelectorFeaturesTask.SelectionState result) {
        // Results that arrive after the view has detached are discarded. Otherwise the loaded
        // selection replaces selectedItems, and the list, empty state and summary are refreshed
        // before the map highlights the shapes in selectedFeatures.
        if (isViewAttached()) {
            selectionState = result;
            selectedItems = result.getSelectedItems();
            getView().setLoadingVisible(false);
            getView().setSelectableItems(selectionState.getRows());
            getView().setEmptyState(selectionState.getRows().isEmpty());
            updateSummary();
            getView().getListDataSource().selectShapes(selectedFeatures.keySet(), true);
        }
        return null;
    }

    private Unit onSearchResults(List<SelectableItem> rows) {
        // Search results replace the visible rows but leave selectionState untouched.
        if (isViewAttached()) {
            getView().setSelectableItems(rows);
            getView().setEmptyState(rows.isEmpty());
        }
        return null;
    }

    private void bindBackClicks() {
        subscriptions.add(getView().backClicks()
                .compose(ioTransformer())
                .subscribe(this::onBackClicked));
    }

    private void bindSearchClicks() {
        subscriptions.add(getView().searchClicks()
                .compose(ioTransformer())
                .subscribe(aVoid -> toggleSearch()));
    }

    private void bindSelectAll() {
        subscriptions.add(getView().fitMapBoundsClicks()
                .compose(ioTransformer())
                .subscribe(aVoid -> {
                    // The click is ignored until the first load finishes. After that, the map is
                    // told to show the whole farm.
                    if (selectionState != null)
                        getView().getListDataSource().showFarm(farm, true);
                }));
    }

    private void bindFeatureClicks() {
        subscriptions.add(getView().featureClicks()
                .compose(ioTransformer())
                .subscribe(this::toggleFeature));
    }

    private void bindFeatureTypeClicks() {
        subscriptions.add(getView().featureTypeClicks()
                .compose(ioTransformer())
                .subscribe(this::toggleFeatureType));
    }


    private void bindShapeClicks() {
        // Taps on map shapes go through toggleFeature, the same path as clicks in the list.
        subscriptions.add(getView().getListDataSource().observeFeatureShapes()
                .compose(ioTransformer())
                .subscribe(this::onShapeClicked, PresenterFeatureSelector::ignoreError));
    }

    private void bindLocation() {
        subscriptions.add(getView().getListDataSource().getLocationStream()
                .compose(ioTransformer())
                .subscribe(this::onLocationReceived, this::handleError));
    }

    private void bindLocateClicks() {
        subscriptions.add(getView().locateClicks()
                .compose(ioTransformer())
                .subscribe(this::onLocateClicked));
    }

    private void bindDoneClicks() {
        subscriptions.add(getView().doneClicks()
                .compose(ioTransformer())
                .subscribe(this::onDoneClicked));
    }

    private void bindQueries() {
        subscriptions.add(getView().queryChanges()
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .map(PresenterFeatureSelector::toText)
                .compose(ioTransformer())
                .subscribe(this::onQueryChanged));
    }

    private static String toText(CharSequence cs) {
        return cs.toString();
    }

    private void onQueryChanged(String q) {
        // Queries that arrive before the first load are ignored.
        if (selectionState != null) {
            searchFeatures(q);
        }
    }

    private void onBackClicked(Void v) {
        // In search mode, back only leaves search.
        if (searchMode) {
            toggleSearch();
        } else {
            // Closing with back sends false together with the selection to setFilterVisible, while
            // done sends true.
            getView().getListDataSource().setFilterVisible(selectedFeatures, false);
            getView().close();
        }
    }

    private void onDoneClicked(Void v) {

        getView().getListDataSource().setFilterVisible(selectedFeatures, true);
        getView().close();
    }

    private void onLocateClicked(Void v) {
        getView().setLocating(true);
        getView().getListDataSource().requestLocation();// location will be sent to the onLocationReceived
    }

    private void onLocationReceived(Location location) {
        // Any received location ends the locating indicator. The location itself is not used here.
        getView().setLocating(false);
    }

    private void onShapeClicked(FeatureShapeModel model) {
        try {
            // Errors from toggling a map shape go to handleError, so the exception does not reach
            // the shape subscription.
            toggleFeature(model.getFeatureModel());
        } catch (Exception e) {
            handleError(e);
        }
    }

    private void loadFeatures() {
        getView().setLoadingVisible(true);
        // Cancels any earlier load, then starts a new one with the current farm, the selection and
        // the id lists.
        if (featuresTask != null)
            featuresTask.cancel();
        (featuresTask = new LoadFeatureSelectorFeaturesTask(dataManager, farm,
                selectedFeatures, newFieldIds, disabledFieldIds, this::onSelectionLoaded)).start();
    }

    private void searchFeatures(String query) {
        // A null query is searched as empty text.
        if (query == null)
            query = "";
        // Cancels any running search before starting the new one.
        if (searchTask != null)
            searchTask.cancel();
        (searchTask = new FeatureSelectorSearchTask(query, selectionState, this::onSearchResults)).start();
    }

    private void updateSummary() {
        getView().setSelectedCount(selectedFeatures.size());
        // Done is enabled once the count reaches maxSelection. For example, with maxSelection 2,
        // one selection keeps it disabled and two enable it.
        getView().setDoneEnabled(selectedFeatures.size() >= maxSelection);
        ArrayList<SelectableItem> items = new ArrayList<>(selectedItems.values());
        // When anything is selected, a header row with area totals is put first. Polygon sizes and
        // other sizes are summed separately, so two polygons of 1.5 and 2.0 plus one other item of
        // 0.3 give totals of 3.5 and 0.3.
        if (!items.isEmpty()) {
            float polygonSize = 0f;
            float otherSize = 0f;
            for (SelectableItem item : items) {
                if (item.getItem().isPolygon())
                    polygonSize += item.getItem().calculateSize();
                else
                    otherSize += item.getItem().calculateSize();
            }
            items.add(0, new FeatureListItemWithAreaContainer(null, polygonSize, otherSize, null));
        }
        getView().showSelectedItems(items);
        getView().refreshList();
    }

    private void toggleSearch() {
        // Flips search mode and logs a different analytics event for each direction. Entering
        // search also hides the keyboard.
        searchMode = !searchMode;
        getView().setSearchMode(searchMode);
        if (searchMode) {
            analytics.taskSwitchToFieldsMapView(getFarmUuid());
            getView().hideKeyboard();
        } else {
            analytics.taskSwitchToFieldsListView(getFarmUuid());
        }
    }

    private void updateSelection(SelectFeatureListItem result) {
        FeatureModel fm = result.getItem();
        if (result.isSelected) {
            // Keeps both maps in step, keyed by feature UUID. Selecting the same feature twice
            // just overwrites its entries.
            selectedFeatures.put(fm.getUuid(), fm.getUuid());
            selectedItems.put(fm.getUuid(), result);

        } else {
            selectedFeatures.remove(fm.getUuid());
            selectedItems.remove(fm.getUuid());
        }
    }
}

/*
 * Keeps the selection state for fields passed in through loadFields, toggles selection on map
 * shape taps, then walks through the selected fields one at a time for naming. Each candidate's
 * SelectFieldListItem in fieldItems holds the isSelected flag, which is mirrored into
 * selectedFieldIds and selectedItems. start binds the view's event streams and draws the initial
 * highlight. After Next, inNameEntry locks the selection, each save stores sync events and moves
 * to the next field, and finishSelection requests a sync and closes the screen.
 */
package com.welrozo.ui.home.onemap.autoboundary;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldShapeModel;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.select.SelectFieldListItem;
import com.google.protobuf.InvalidProtocolBufferException;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.feature.events.FieldEventBuilder;
import app.list.FieldListItem;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;
import app.ui.base2.BasePresenterImpl;
import com.google.gson.Gson;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PresenterDorrivexFieldSelector
 extends BasePresenterImpl<DorrivexFieldSelectorView>
{
    /**
     * The uuid of the field last focused by showFieldOnMap, reapplied by restoreSelection. It is
     * null until the first field is shown.
     */
    Set<String> selectedUuids;
    /**
     * Used as a set of selected uuids. Its size drives the toolbar count.
     */
    private final HashMap<String, String> selectedFieldIds = new HashMap<>();
    /**
     * Items for the selected-field strip. They come out in HashMap order, not tap order.
     */
    private HashMap<String, SelectFieldListItem> selectedItems = new HashMap<>();
    private ArrayList<String> allFieldUuids = new ArrayList<>();
    /**
     * Every candidate field keyed by uuid. The isSelected flag on each item decides what
     * getSelectedItems and countSelected return.
     */
    private HashMap<String, SelectFieldListItem> fieldItems = new HashMap<>();
    /**
     * Updated together on a successful save. The uuids drive the final highlight and the models
     * feed the area-limit check.
     */
    ArrayList<String> savedFieldUuids = new ArrayList<>();
    ArrayList<FieldModel> savedFields = new ArrayList<>();
    /**
     * Set by startNameEntry and not reset anywhere in this class. While true, taps do not toggle
     * fields and back opens the discard dialog.
     */
    private boolean inNameEntry = false;

    public PresenterDorrivexFieldSelector(
            FarmPreferences accountPreferences,
            DataManager dataManager,
            Navigator navigator,
            ErrorHandler errorHandler,
            Analytics2 analytics,
            AuthStateManager authStateManager)
    {
        super(accountPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    /**
     * Title and list use the mirrored maps, while Next uses the item flags. toggleField updates
     * both together. Example: A (1000 sqm) and B (500 sqm) selected gives [total 1500, A, B]. With
     * nothing selected an empty list is sent, which shows the prompt.
     */
    private void refreshView() {
        getView().setTitleCount(selectedFieldIds.size());
        getView().setNextEnabled(getSelectedFieldModels().size() > 0);
        DorrivexFieldSelectorView view = getView();
        List<FieldListItem> fieldModels = new ArrayList<>(selectedItems.values());
        if (!fieldModels.isEmpty()) {
            float[] sqmValue = {0};
            // A one-element array lets the lambda accumulate, since a lambda cannot assign a local
            // variable.
            fieldModels.forEach(s -> sqmValue[0] += s.getItem().calculateSizeSqm());
            fieldModels.add(0, new FieldListItemContainer(null, sqmValue[0], null));
        }
        view.showSelectedFields(fieldModels);
    }

    /**
     * Highlights every candidate, selected or not, together with the farm's stored fields. farm
     * comes from the base class and must be set before start.
     */
    private void loadSelectedFields(ArrayList<FieldListItem> shapeModels) {
        getView().setLoadingVisible(false);
        List<FieldModel> fieldModels = new ArrayList<>();
        shapeModels.forEach(fieldItem -> fieldModels.add(fieldItem.getItem()));
        fieldModels.addAll(dataManager.listFieldsByFarm(farm.getUuid()));

        getView().getListDataSource().highlightFields(getFarm7(), fieldModels);
        refreshView();
    }

    private FieldModel getFieldAt(int index) {
        // Rebuilt from HashMap iteration on every call. The order stays stable because toggling is
        // blocked during name entry. index must be below the selected count.
        List<FieldModel> unnamedFields = getSelectedFieldModels();
        FieldModel fieldModel = unnamedFields.get(index);
        showFieldOnMap(fieldModel);
        return fieldModel;
    }

    private void startNameEntry() {
        inNameEntry = true;
        // The first field is index 0 internally and shown as 1 of N.
        FieldModel first = getFieldAt(0);
        getView().showNameEntry(first, 1, countSelected());
    }

    private void updateSelection(SelectFieldListItem item) {
        FieldModel field = item.getItem();
        // put on an existing uuid replaces the entry, so toggling twice leaves no duplicates.
        if (item.isSelected) {
            selectedFieldIds.put(field.getUuid(), field.getUuid());
            selectedItems.put(field.getUuid(), item);
        } else {
            selectedFieldIds.remove(field.getUuid());
            selectedItems.remove(field.getUuid());
        }
    }

    private void showSelectedOnMap() {
        DorrivexFieldSelectorView view = getView();
        // Only the farm's stored fields are highlighted here, so unsaved candidates disappear from
        // the map.
        view.getListDataSource().highlightFields(
                getFarm7(),
                dataManager.listFieldsByFarm(farm.getUuid()));
    }

    private void saveFieldToDatabase(FieldModel field) throws InvalidProtocolBufferException, UnsupportedEncodingException {
        // getPrimaryBoundary() must be non-null. Its polygon is serialized to JSON with Gson.
        // Exceptions from building the events propagate to onFieldSaved, and in that case
        // analytics is not recorded.
        SyncEvent createEvent = FieldEventBuilder.createFieldEvent(field, session,
                getAccountPreferences().getUserId(), field.getName());
        SyncEvent updateEvent = FieldEventBuilder.updateBoundaryEvent(field, this.session,
                getAccountPreferences().getUserId(),
                new Gson().toJson(field.getPrimaryBoundary().getGeoJsonPolygon()));
        dataManager.deletePair(createEvent);
        dataManager.deletePair(updateEvent);
        analytics.fieldCreated(farm.getUuid(), field.getUuid());
    }

    private List<SelectFieldListItem> getSelectedItems() {
        // Iterates a copy of the map's values.
        Iterable<SelectFieldListItem> fields = new ArrayList<>(fieldItems.values());
        List<SelectFieldListItem> result = new ArrayList<>();
        fields.forEach(fieldItem -> {
            if (fieldItem.isSelected) {
                result.add(fieldItem);
            }
        });
        return result;
    }

    private List<FieldModel> getSelectedFieldModels() {
        List<FieldModel> fieldModels = new ArrayList<>();
        List<SelectFieldListItem> items = getSelectedItems();
        items.forEach(item -> fieldModels.add(item.fieldModel));

        return fieldModels;
    }

    private int countSelected() {
        int[] result = { 0 };
        // Same count as getSelectedItems().size(), but without building a list.
        fieldItems.values().forEach(item -> {
           result[0] += item.isSelected ? 1 : 0;
        });

        return result[0];
    }

    private void toggleField(FieldModel fieldModel) {
        // Selection is frozen once naming begins, keeping getFieldAt indices valid.
        if (inNameEntry) return;

        // Taps on shapes that were not passed to loadFields, such as the farm's stored fields,
        // find no item and are ignored.
        SelectFieldListItem selectFieldItem = fieldItems == null ? null : fieldItems.get(fieldModel.getUuid());
        if (selectFieldItem != null) {
            selectFieldItem.isSelected = !selectFieldItem.isSelected;
            updateSelection(selectFieldItem);
            // A one-uuid set tells the map to draw just this shape in its new state.
            getView().getListDataSource().selectShapes(new HashSet<String>() {{ add(fieldModel.getUuid()); }},
                    selectFieldItem.isSelected);
            refreshView();
        }
    }

    private void showFieldOnMap(FieldModel fieldModel) {
        // Splits the selected candidates and the farm's fields by uuid. Only the field being named
        // is selected on the map, and every other shape is deselected. The map then zooms to that
        // field's bounds.
        Set<String> boundedUuids = new HashSet<>();
        Set<String> otherUuids = new HashSet<>();
        ArrayList<FieldModel> fieldModels = new ArrayList<>(getSelectedFieldModels());
        fieldModels.addAll(dataManager.listFieldsByFarm(farm.getUuid()));
        fieldModels.forEach(f -> {
            if (f.getUuid().equals(fieldModel.getUuid())) {
                boundedUuids.add(f.getUuid());
            } else {
                otherUuids.add(f.getUuid());
            }
        });

        AreaGeoJson fieldBounds = fieldModel.getMapShapeSummary();

        DorrivexFieldSelectorView view = getView();
        view.getListDataSource().highlightFields(getFarm7(), fieldModels);
        view.getListDataSource().showArea(fieldBounds, true, true);
        view.getListDataSource().selectShapes(otherUuids, false);
        view.getListDataSource().selectShapes(boundedUuids, true);

        // Remembered so restoreSelection can reapply it.
        selectedUuids = boundedUuids;
    }

    void bindFieldSavedEvents() {
        subscriptions.add(getView()
                .getFieldSavedEvents()
                .compose(ioTransformer())
                .subscribe(this::onFieldSaved));
    }

    private void bindNextEvents() {
        subscriptions.add(getView()
                .getNextClicks()
                .compose(ioTransformer())
                .subscribe(this::onNextClicked));
    }

    private void bindFieldTapEvents() {
        subscriptions.add(getView()
                .getListDataSource()
                .observeFieldShapes()
                .compose(ioTransformer())
                .subscribe(this::onFieldShapeTapped, PresenterDorrivexFieldSelector::logError));
    }

    private void bindLocateEvents() {
        subscriptions.add(getView()
                .getLocateClicks()
                .compose(ioTransformer())
                .subscribe(this::onLocateClicked));
    }

    private void bindBackEvents() {
        // Back events go to onDiscardConfirmed, which either asks for confirmation or closes the
        // screen.
        subscriptions.add(getView()
                .getBackClicks()
                .compose(ioTransformer())
                .subscribe(this::onDiscardConfirmed));
    }

    private void bindDiscardEvents() {
        // Fit-bounds clicks move the map to the whole farm.
        subscriptions.add(getView()
                .getFitBoundsClicks()
                .compose(ioTransformer())
                .subscribe(this::onLocateRequested));
    }

    void bindDoneEvents() {
        // The discard dialog's positive button ends the flow through finishSelection, keeping any
        // fields already saved.
        subscriptions.add(getView()
                .getDiscardConfirmClicks()
                .compose(ioTransformer())
                .subscribe(this::onDoneClicked));
    }

    private static void logError(Throwable throwable) {
    }

    private void onNextClicked(Void ignore) {
        // With nothing selected, the prompt string goes to setBadgeCount and naming does not
        // start.
        if (getSelectedFieldModels().size() == 0) {
            getView().setBadgeCount(R.string.select_a_field);
        } else {
            startNameEntry();
        }
    }

    private void onLocateClicked(Void ignore) {
        // The fragment's onActivityResult turns the spinner off if the location request is
        // declined.
        getView().setLocating(true);
        getView().getListDataSource().requestLocation();
    }

    private void onFieldSaved(FieldModel field) {
        // The limit check covers every field saved so far plus this one. If the limit would be
        // exceeded, a warning is shown and the same field stays on screen.
        ArrayList<FieldModel> checkFields = new ArrayList<>();
        checkFields.addAll(savedFields);
        checkFields.add(field);

        if (wouldExceedFieldAreaLimit(checkFields)) {
            getView().showAreaLimitWarning();
            return;
        }

        // A failed save is only logged. The field is not recorded as saved, but the flow still
        // advances.
        try {
            saveFieldToDatabase(field);
            savedFieldUuids.add(field.getUuid());
            savedFields.add(field);
        } catch (Exception ex) {
            Timber.tag(getComponentName()).e(ex);
        }

        // Example: with 3 selected, saving the 2nd field shows the 3rd, and saving the 3rd calls
        // finishSelection.
        if (isLastField(field)) {
            finishSelection();
        } else {
            showNextField(field);
        }
    }

    public void loadFields(ArrayList<FieldModel> fields) {
        // A later field with the same uuid replaces the earlier item in fieldItems.
        fields.forEach(field -> addFieldItem(field));
    }

    void showNextField(FieldModel field) {
        // indexOf depends on FieldModel equality. index + 1 is the zero-based next field, and
        // index + 2 is its 1-based display position. Example: index 0 shows the next field as 2 of
        // N.
        int fieldIndex = getSelectedFieldModels().indexOf(field);
        FieldModel next = getFieldAt(fieldIndex + 1);
        getView().showNameEntry(next, fieldIndex + 2, countSelected());
    }

    void refresh() {
        refreshView();
    }

    private void addFieldItem(FieldModel field) {
        SelectFieldListItem selectFieldListItem = new SelectFieldListItem(field, field.calculateSizeSqm(), null, false);
        fieldItems.put(field.getUuid(), selectFieldListItem);
        allFieldUuids.add(field.getUuid());
    }

    /**
     * A sync is only requested when at least one field was stored. Otherwise the map
     * selection is cleared.
     */
    void finishSelection() {
        if (savedFieldUuids.size() > 0) {
            navigator.syncAll();
            getView().getListDataSource().highlightFields(savedFieldUuids, true);
        } else {
            getView().getListDataSource().clearSelectionOverlay();
        }

        // In both branches the farm's fields are redrawn before the screen closes.
        showSelectedOnMap();
        getView().openMap();
    }

    boolean isLastField(FieldModel field) {
        // Example: index 2 in a list of 3 gives 3 == 3, which is true.
        return getSelectedFieldModels().indexOf(field) + 1 == getSelectedFieldModels().size();
    }

    private void onFieldShapeTapped(FieldShapeModel fieldShapeModel) {
        FieldModel field = fieldShapeModel.getFieldModel();
        toggleField(field);
    }

    private void onLocateRequested(Void ignore) {
        getView().getListDataSource().showFarm(farm, true);
    }

    private void onDoneClicked(Void discard) {
        // Runs when the user confirms in the discard dialog.
        finishSelection();
    }

    Farm getFarm7() {
        return farm;
    }

    private void onDiscardConfirmed(Void confirmed) {
        // During naming, back needs confirmation. Before naming starts, the screen closes at once
        // without saving anything.
        if (inNameEntry) {
            getView().showDiscardDialog();
            return;
        }

        showSelectedOnMap();
        getView().openMap();
    }

    @Override
    public void start() {
        // Bindings are set up before the first draw, so taps and clicks made after the highlight
        // appears are already handled.
        getView().getListDataSource().setSelectionEnabled(false);
        bindFieldTapEvents();
        bindFieldSavedEvents();
        bindNextEvents();
        bindBackEvents();
        bindDoneEvents();
        bindDiscardEvents();
        bindLocateEvents();

        loadSelectedFields(new ArrayList<>(fieldItems.values()));
    }

    public void restoreSelection() {
        if (selectedUuids != null) {
            // Does nothing until a field has been shown for naming.
            getView().getListDataSource().selectShapes(selectedUuids, true);
        }
    }
}

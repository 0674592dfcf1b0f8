/*
 * Runs a map-based shape editor in which the user picks Point, LineString or Polygon on a tab bar
 * and builds shapes by adding the camera center as points whenever map events arrive. start()
 * subscribes view, navigator and draw-service streams into the shared subscriptions. Each handler
 * changes the shared shapes list and currentShape, then refreshControls pushes button states, a
 * title hint and submit enablement back to the view. Whenever this class sets currentShape, that
 * shape is also an element of shapes. A separate path queries fields inside the visible map bounds
 * and hands them to the field selection screen, while subclasses supply saveNewField.
 */
package com.welrozo.ui.base.onemap.shapes;

import android.content.DialogInterface;
import android.location.Location;
import android.text.TextUtils;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.DorrivexV2Response;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldPresenter;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.views.tabbar.TabSwitchInterceptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import input.InputBlockable;
import timber.log.Timber;
import com.google.android.gms.maps.model.LatLngBounds;
import mapmodel.MapFeatureOverlay;
import app.map.shape.MapShape;
import maps.wrapper.MapContext;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import calrivik.CalriVikPresenter;
import app.prefs.FarmPreferences;
import shapes.EditableShape;
import shapes.GeoJsonShapeBuilder;
import shapes.LineStringShape;
import shapes.PointShape;
import shapes.PolygonShape;
import units.MeasurementFormatter;
import units.UnitConversions;
import app.util.AppUtils;
import app.ui.main.MainView;

/**
 * Implements TabSwitchInterceptor so that allowTabSwitch can veto tab changes; start registers
 * this presenter on the tab bar.
 */
public abstract class BaseDrawShapesPresenter<T extends MainView> extends BasePresenter<T> implements TabSwitchInterceptor {

    /**
     * Shape currently being built or edited, or null when none is open; discardCurrentShape
     * removes it from shapes and from the draw service together.
     */
    protected EditableShape currentShape;
    /**
     * All shapes on the map in creation order; undoLastShape reopens the last element.
     */
    protected List<EditableShape> shapes = new ArrayList<>();
    /**
     * Kept so detachView can unregister the same listener instance it added.
     */
    private MapContext.MapUpdateListener mapListener;
    /**
     * Starts at 0 so both zoom-gated paths, adding points and field search, refuse to run until
     * the camera or the zoom callback reports a value.
     */
    private float zoomLevel = 0;
    private String initialShapeType;
    /**
     * Shapes loaded by loadExistingShapes; checkAndClose compares against it to decide whether
     * edits would be lost.
     */
    private AreaGeoJson originalGeoJson;
    /**
     * Null until a tab change or a shape selection sets it; while null, map changes add no points
     * and the hint asks the user to pick a shape.
     */
    private String shapeType;
    /**
     * Gate for both map-change point adds and shape touches, toggled by startListening and
     * stopListening.
     */
    private boolean listening;
    protected boolean searching = false;
    protected boolean paused = false;
    /**
     * Once set by requestClose, checkAndClose cancels instead of checking for unsaved edits;
     * nothing in this class resets it.
     */
    protected boolean closing = false;

    public BaseDrawShapesPresenter(FarmPreferences farmPreferences, DataManager dataManager,
                                   Navigator navigator, ErrorHandler errorHandler, Analytics2 appAnalytics, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, appAnalytics, authStateManager);
    }

    /* Events */

    private void bindSearchEvents() {
        // Each confirm event asks the view to restore its state.
        subscriptions.add(getView().observeConfirm().subscribe(v -> getView().restoreState(), this::handleError));
    }

    private void bindCancelEvents() {
        // Delete events run through ioTransformer into onLoadCompleted; errors go to
        // handleLoadError, which also clears the view selection.
        subscriptions.add(getView().observeDelete().compose(ioTransformer())
                .subscribe(this::onLoadCompleted, this::handleLoadError));
    }

    public void bindDoneEvents() {
        subscriptions.add(getView().observeLogin().subscribe(done -> onDoneClicked(), this::handleError));
    }

    private void bindLocationEvents() {
        // Each location fix only clears the view selection; the Location value itself is not read.
        subscriptions.add(getDrawService().getLocationStream().compose(ioTransformer())
                .subscribe(this::onLocationReceived, this::handleError));
    }

    private void bindTabEvents() {
        // Tab positions arrive untyped and are cast to int before being mapped to a shape type.
        subscriptions.add(getView().getTabBar().observeTabPosition()
                .subscribe(tab -> onTabChanged((int) tab), this::handleError));
    }

    private void bindNavigationEvents() {
        // Each cancel event starts the bounded field search.
        subscriptions.add(getView().observeCancel().compose(ioToMainTransformer())
                .subscribe(query -> searchDorrivex()));
    }

    private void bindMapEvents() {
        // Reload events redisplay the farm through the list data source.
        subscriptions.add(getView().observeReload().compose(ioTransformer())
                .subscribe(action -> getView().getListDataSource().showFarm(farm, true)));
    }

    private void bindMapChanges() {
        // Camera moves, tapped shapes, selected shapes and add clicks all lead to the same
        // handler, so each of them can add a point at the camera center.
        subscriptions.add(rx.Observable.merge(
                getDrawService().getCameraMoveStream(),
                getDrawService().observeTappedShapes(),
                getDrawService().observeSelectedShapes(),
                getView().getNavigator().getAddClicks()).subscribe(this::onMapChanged, this::handleError));
        // Overlays from this stream are matched against the shapes' markers in onShapeTouched.
        subscriptions.add(getDrawService().observeAllShapes().subscribe(this::onShapeTouched, this::handleError));
    }

    private void bindFieldsEvents() {
        // The retry stream is subscribed only when the view supplies one.
        if (getView().observeRetry() != null) {
            subscriptions.add(getView().observeRetry().subscribe(cancel -> onDiscardRequested(), this::handleError));
        }
    }

    private void bindSaveEvents() {
        subscriptions.add(getView().observeSelect().subscribe(save -> checkAndClose(), this::handleError));
    }

    private void bindUndoEvents() {
        subscriptions.add(getView().getNavigator().getCloseShapeClicks().subscribe(done -> completeCurrentShape(), this::handleError));
    }

    private void bindRedoEvents() {
        subscriptions.add(getView().getNavigator().getUndoClicks().subscribe(redo -> undoLastShape(), this::handleError));
    }

    /**
     * Guards run in order: blocked input, paused, zoom, pending search, then point adding. For
     * example, at zoom 12.5 an error message is shown and no point is added even while listening.
     */
    private void onMapChanged(Object o) {
        if (getView() instanceof InputBlockable) {
            if (((InputBlockable) getView()).isInputBlocked()) {
                return;
            }
        }
        if (paused) {
            return;
        }
        // Shapes and field search need at least zoom level 13
        if (zoomLevel < 13) {
            getView().showErrorMessage(getView().getViewContext().getString(R.string.dorrivex_zoom_level));
            return;
        }
        if (searching) {
            onSearchPending();
            return;
        }
        if (listening && shapeType != null) {
            // Passing true lets the polygon single-shape check show its error if the add is
            // refused; the selection is refreshed either way.
            if (validateShapeCount(true)) {
                addPointAtCenter();
            }
            refreshSelection();
        }
    }

    private void setZoomLevel(float zoom) {
        this.zoomLevel = zoom;
    }

    /**
     * Stores the type and GeoJSON used later by restoreInitialTab and checkAndClose, then rebuilds
     * editable shapes from the GeoJSON before drawing the area.
     */
    public void loadExistingShapes(String shapeType, AreaGeoJson areaJson) {
        this.initialShapeType = shapeType;
        this.originalGeoJson = areaJson;
        if (!TextUtils.isEmpty(shapeType)) {
            getView().hideLoading();
            // Runs restoreInitialTab on the main thread after 100 ms.
            AppUtils.runOnMainThreadDelayed(this::restoreInitialTab, 100L);
        }
        if (originalGeoJson != null) {
            addShapesFromGeoJson(originalGeoJson);
            getDrawService().drawArea(this.originalGeoJson, true, true);
        }
    }

    private void restoreInitialTab() {
        // initialShapeType is non-empty here because only loadExistingShapes schedules this call,
        // and only after its isEmpty check.
        getView().getTabBar().selectTab(typeIndexOf(initialShapeType), true);
    }

    /**
     * Registers updateHint as the map update listener and seeds zoomLevel from field b of the
     * camera position. Any exception falls back to 0, which keeps zoom-gated actions blocked until
     * the zoom listener reports a value.
     */
    protected void initZoomListener() {
        mapListener = this::updateHint;
        getDrawService().addUpdateListener(mapListener);
        try {
            zoomLevel = getDrawService().getCameraPosition().b;
        } catch (Exception e) {
            Timber.e(e);
            zoomLevel = 0;
        }
        getDrawService().addZoomListener(this::setZoomLevel);
    }

    /**
     * Index 1 maps to LineString and 2 to Polygon; every other index, including 0 or negatives,
     * maps to Point.
     */
    private String tabIndexToType(int index) {
        if (index == 1) return "LineString";
        if (index == 2) return "Polygon";
        return "Point";
    }

    /**
     * Inverse of tabIndexToType; any unrecognised type string maps to tab 0.
     */
    private int typeIndexOf(String typeValue) {
        return typeValue.equals("LineString") ? 1 : (typeValue.equals("Polygon") ? 2 : 0);
    }

    /**
     * Hook for subclasses; the value becomes the first argument of setSaveState in
     * refreshControls.
     */
    protected boolean canSaveEmpty() {
        return true;
    }

    /**
     * True only for LineString or Polygon, and only when the non-forcing shape count check passes;
     * a Point type always gives false.
     */
    protected boolean canSubmit() {
        boolean isLine = shapeType != null && (shapeType.equals("LineString") || shapeType.equals("Polygon"));
        boolean shapeCount = validateShapeCount(false);
        return isLine && shapeCount;
    }

    /**
     * Called on each map update, so the preview lines and the measured hint follow the camera
     * unless editing is paused.
     */
    private void updateHint() {
        if (!paused) {
            moveShapeToCenter();
            getView().showTitle(currentHint());
        }
    }

    /**
     * Returns false whenever the view is not visible to the user. Outside the polygon tab it then
     * returns true. On the polygon tab it allows only an empty list or an already open shape.
     * Example: one finished polygon with currentShape null gives false, and with force the
     * single-shape error is shown.
     */
    protected boolean validateShapeCount(boolean force) {
        boolean isVisibleToUser = getView().isVisibleToUser();
        if (!isVisibleToUser) {
            return isVisibleToUser;
        }
        if (isPolygonMode()) {
            isVisibleToUser = shapes.isEmpty();
            if (!isVisibleToUser) {
                isVisibleToUser = currentShape != null;
                if (!isVisibleToUser && force) {
                    getView().selectTab(R.string.draw_shapes_switch_shape_error_single);
                }
            }
        }
        return isVisibleToUser;
    }

    /**
     * Drops any open shape, unpauses, and reports the closing flag to the view.
     */
    private void cancelAndNotify() {
        discardCurrentShape();
        paused = false;
        getView().showDorrivexSearch(closing);
    }

    /**
     * Builds GeoJSON from every shape. On tab 1 it shows the area with false as the second
     * argument and clears tabs. On the other tabs, unsaved differences open the discard dialog: a
     * result unequal to the original, or any shapes when there was no original. Otherwise tabs are
     * cleared directly.
     */
    protected void checkAndClose() {
        if (closing) {
            cancelAndNotify();
            return;
        }
        AreaGeoJson geoJson = AreaGeoJson.fromEditableShapes(shapes);
        if (getView().getTabIndex() != 1) {
            if (originalGeoJson != null) {
                if (!geoJson.equals(originalGeoJson)) {
                    getView().showDiscardDialog();
                } else {
                    getView().clearTabs();
                }
            } else if (shapes.isEmpty()) {
                getView().clearTabs();
            } else {
                getView().showDiscardDialog();
            }
        } else {
            getView().showArea(geoJson, false);
            getView().clearTabs();
        }
    }

    /**
     * When paused, undo cancels instead. Otherwise the last shape becomes current and its type and
     * tab are restored. undoLast returning true keeps the shape open at the camera center; false
     * removes the shape entirely and reselects the rest.
     */
    protected void undoLastShape() {
        if (paused) {
            cancelAndNotify();
            return;
        }
        if (shapes.isEmpty()) {
            return;
        }
        currentShape = shapes.get(shapes.size() - 1);
        shapeType = currentShape.getType();
        // currentTypeIndex reads this.shapeType, so it must be assigned on the line above first.
        getView().getTabBar().selectTab(currentTypeIndex(shapeType), false);
        if (currentShape.undoLast()) {
            moveShapeToCenter();
            selectShape(currentShape);
        } else {
            discardCurrentShape();
            selectAllShapes();
        }
        refreshControls();
        getView().hideKeyboard();
    }

    /**
     * Detaches every shape from the draw service before emptying the list, then clears the
     * currentShape reference through discardCurrentShape.
     */
    public void clearAllShapes() {
        for (MapShape shape : shapes) {
            shape.detachService(getDrawService());
        }
        shapes.clear();
        discardCurrentShape();
    }

    protected void addPointAtCenter() {
        addPointByType(getDrawService().getCameraCenter(), false);
    }

    /**
     * A null center or a missing shape type is ignored, as is any type string other than the three
     * handled.
     */
    private void addPointByType(LatLng point, boolean force) {
        if (point == null || shapeType == null) return;
        switch (shapeType) {
            case "Point":
                addPointShape(point);
                break;
            case "Polygon":
                addPolygonPoint(point, force);
                break;
            case "LineString":
                addLineStringPoint(point);
                break;
        }
    }

    /**
     * Each point is a separate shape and never becomes currentShape, so no completion step is
     * needed.
     */
    private void addPointShape(LatLng pos) {
        shapes.add(new PointShape(getDrawService(), pos));
        refreshControls();
    }

    /**
     * The first point opens a new line and adds it to shapes; later points extend it until
     * completeCurrentShape nulls currentShape.
     */
    private void addLineStringPoint(LatLng pos) {
        if (currentShape == null) {
            currentShape = new LineStringShape(getDrawService());
            shapes.add(currentShape);
        }
        currentShape.addPoint(pos, false);
        refreshControls();
    }

    /**
     * Works like the line case, but force is passed through, and after each point the polygon is
     * marked unfinished again.
     */
    private void addPolygonPoint(LatLng point, boolean force) {
        if (currentShape == null) {
            currentShape = new PolygonShape(getDrawService());
            shapes.add(currentShape);
        }
        currentShape.addPoint(point, force);
        if (currentShape instanceof PolygonShape) {
            ((LineStringShape) currentShape).setFinished(false);
        }
        refreshControls();
    }

    /**
     * For line and polygon types with an open shape, only that shape is highlighted; in every
     * other case all shapes are selected.
     */
    private void refreshSelection() {
        if (!"Point".equals(shapeType)) {
            if (currentShape != null) {
                selectShape(currentShape);
                return;
            }
        }
        selectAllShapes();
    }

    /**
     * Redraws the open shape's preview lines to the camera center; nothing happens when there is
     * no center or no open shape.
     */
    private void moveShapeToCenter() {
        LatLng center = currentMapCenter();
        if (center != null && currentShape != null) {
            currentShape.updatePreviewLines(center);
        }
    }

    /**
     * Single place that syncs navigator buttons, the title hint and submit enablement with shapes
     * and currentShape; call it after any change to either.
     */
    protected void refreshControls() {
        getView().getNavigator().setUndoState(hasSaveableShapes());
        getView().getNavigator().setAddState(true, canUndo());
        getView().getNavigator().setCloseShapeState(isEditingShape(), hasActiveShape());
        getView().getNavigator().setSaveState(canSaveEmpty(), hasCompletedShapes());
        getView().showTitle(currentHint());
        getView().setEnabled(canSubmit());
    }

    /**
     * True unless the polygon tab already holds a finished shape and none is open.
     */
    protected boolean canUndo() {
        return currentShape != null || shapes.isEmpty() || !isPolygonMode();
    }

    /**
     * With an open shape, it also requires the shape to be editable and the list to be non-empty;
     * otherwise any shape counts.
     */
    private boolean hasSaveableShapes() {
        if (currentShape != null) {
            return currentShape.isEditable() && !shapes.isEmpty();
        }
        return !shapes.isEmpty();
    }

    /**
     * Completed means no shape is open and at least one exists.
     */
    protected boolean hasCompletedShapes() {
        return currentShape == null && !shapes.isEmpty();
    }

    protected boolean hasActiveShape() {
        return currentShape != null;
    }

    private void selectAllShapes() {
        for (EditableShape shape : shapes) {
            shape.setSelected(true);
        }
    }

    /**
     * Passing null deselects every shape.
     */
    private void selectShape(EditableShape selected) {
        if (selected != null) {
            selected.setSelected(true);
        }
        for (EditableShape shape : shapes) {
            if (shape != selected) {
                shape.setSelected(false);
            }
        }
    }

    // Reads the current shape type; the argument is not used.
    private int currentTypeIndex(String shapeType) {
        switch (this.shapeType) {
            case "LineString":
                return 1;
            case "Polygon":
                return 2;
        }
        return 0;
    }

    /**
     * An open shape is finished first only if it has enough points; otherwise it stays open and
     * still goes into the GeoJSON built from shapes.
     */
    protected void saveAndExit() {
        if (isEditingShape()) {
            completeCurrentShape();
        }
        AreaGeoJson geoJson = AreaGeoJson.fromEditableShapes(shapes);
        getView().showArea(geoJson, true);
        getView().clearTabs();
    }

    protected void discardCurrentShape() {
        if (currentShape != null) {
            shapes.remove(currentShape);
            currentShape.detachService(getDrawService());
            currentShape = null;
        }
    }

    /**
     * currentShape is nulled before discardCurrentShape runs, so the finished shape stays in
     * shapes and only the open reference is cleared.
     */
    protected void completeCurrentShape() {
        if (validateShapeCount(true)) {
            if (currentShape != null) {
                currentShape.finish(currentMapCenter());
                currentShape = null;
            }
            selectAllShapes();
            discardCurrentShape();
            refreshControls();
        }
    }

    protected LatLng currentMapCenter() {
        return getDrawService().getCameraCenter();
    }

    /**
     * Returns the first shape owning the tapped marker, or null when none does.
     */
    private EditableShape findShapeAt(MapFeatureOverlay overlay) {
        for (EditableShape shape : shapes) {
            if (shape.containsMarker(overlay)) {
                return shape;
            }
        }
        return null;
    }

    /**
     * For line and polygon types, the open shape's points plus the camera center are measured as a
     * live preview. For example, an open line with two points is measured over three coordinates.
     * With no open shape, the last shape is measured; with no shapes, the point hint is shown.
     */
    private String currentHint() {
        if (shapeType == null) {
            return getView().getViewContext().getString(R.string.draw_shapes_hint_select_shape);
        }
        switch (shapeType) {
            case "Point":
                return pointHint();
            case "Polygon":
            case "LineString":
                List<LatLng> onMap = null;
                if (searching) {
                    return getView().getViewContext().getString(R.string.dorrivex_search);
                }
                if (currentShape != null) {
                    onMap = new ArrayList<>(currentShape.getCoordinates());
                    onMap.add(currentMapCenter());
                } else if (!this.shapes.isEmpty()) {
                    onMap = new ArrayList<>(this.shapes.get(this.shapes.size() - 1).getCoordinates());
                }
                if (onMap == null) {
                    return pointHint();
                }
                return MeasurementFormatter.formatDescription(UnitConversions.measureShape(onMap, shapeType),
                        getView().getViewContext(), shapeType, dataManager.getAccountPreferences());
        }
        return getView().getViewContext().getString(R.string.draw_shapes_hint_select_shape);
    }

    private String pointHint() {
        return getView().getViewContext().getString(R.string.draw_shapes_hint_point);
    }

    /**
     * Changing type always drops the open shape, so a half-built shape never continues under
     * another type.
     */
    private void onTabChanged(int tab) {
        shapeType = tabIndexToType(tab);
        getView().hideKeyboard();
        discardCurrentShape();
        refreshControls();
    }

    private void onLocationReceived(Location location) {
        getView().clearSelection();
    }

    /**
     * A touch unpauses editing. A marker of an existing shape is edited only when no shape is open
     * or the marker belongs to the open shape; any other touch adds a point at the camera center
     * if the count check passes.
     */
    private void onShapeTouched(MapFeatureOverlay overly) {
        if (!listening) return;
        if (getView() instanceof InputBlockable &&
                ((InputBlockable) getView()).isInputBlocked()) {
            return;
        }
        if (paused) {
            paused = false;
        }
        EditableShape shape = findShapeAt(overly);
        boolean used = false;
        if (shape != null) {
            if (currentShape == null || shape == currentShape) {
                selectExistingShape(shape, overly);
                used = true;
            }
        }
        if (!used && validateShapeCount(true)) {
            addPointAtCenter();
        }
        refreshSelection();
    }

    /**
     * With no open shape, a tapped Point shape is deleted. Otherwise the tapped shape becomes
     * current and the marker is removed; true moves the camera to that marker, while false
     * discards the shape. The type, tab, controls and preview are then synced to the shape.
     */
    protected void selectExistingShape(EditableShape shape, MapFeatureOverlay overly) {
        if (shape.getType().equals("Point") && currentShape == null) {
            shape.undoLast();
            shapes.remove(shape);
        } else {
            if (currentShape == null) {
                currentShape = shape;
            }
            if (currentShape.removeMarker(overly, true)) {
                getDrawService().moveToLatLng(overly.getPosition());
            } else {
                discardCurrentShape();
                selectAllShapes();
            }
        }
        shapeType = shape.getType();
        getView().getTabBar().selectTab(currentTypeIndex(shapeType), false);
        getView().hideKeyboard();
        refreshControls();
        moveShapeToCenter();
    }

    /**
     * Converts the GeoJSON features into shapes bound to the draw service and appends them after
     * any existing shapes.
     */
    protected void addShapesFromGeoJson(AreaGeoJson<Feature> areaJson) {
        if (shapes == null) {
            return;
        }
        GeoJsonShapeBuilder builder = new GeoJsonShapeBuilder();
        shapes.addAll(builder.buildShapes(areaJson, getDrawService()));
    }

    /**
     * Follows the same finish, build and show steps as saveAndExit, passing true to showArea.
     */
    protected void saveAndClose() {
        if (isEditingShape()) {
            completeCurrentShape();
        }
        AreaGeoJson geoJson = AreaGeoJson.fromEditableShapes(shapes);
        getView().showArea(geoJson, true);
        getView().clearTabs();
    }

    /**
     * Unlike discardCurrentShape, this nulls currentShape without detaching it again, because the
     * loop has already detached every shape in the list.
     */
    protected void releaseShapes() {
        for (EditableShape shape : shapes) {
            shape.detachService(getDrawService());
        }
        shapes.clear();
        currentShape = null;
    }

    /**
     * Needs an attached view, since every bind and getDrawService call goes through getView(); the
     * zoom listener is set up last.
     */
    @Override
    public void start() {
        bindNavigationEvents();
        bindCancelEvents();
        bindMapEvents();
        bindLocationEvents();
        bindMapChanges();
        bindTabEvents();
        bindRedoEvents();
        bindUndoEvents();
        bindDoneEvents();
        bindSaveEvents();
        bindFieldsEvents();
        bindSearchEvents();
        getView().getTabBar().setTabSwitchInterceptor(this);
        initZoomListener();
    }

    /**
     * Removes the update listener before the base class detaches the view, while getDrawService
     * can still reach it.
     */
    @Override
    public void detachView() {
        if (mapListener != null) {
            getDrawService().removeUpdateListener(mapListener);
            mapListener = null;
        }
        super.detachView();
    }

    public void requestClose() {
        this.closing = true;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    protected void clearProgress() {
        analytics.drawFieldManuallyClicked(getFarmUuid());
    }

    /**
     * If no shape is open, all shapes are selected when listening begins.
     */
    public void startListening() {
        listening = true;
        if (currentShape == null) {
            selectAllShapes();
        }
    }

    public void stopListening() {
        this.listening = false;
    }

    /**
     * Hook called instead of adding a point while searching; empty here.
     */
    public void onSearchPending() {

    }

    private void handleLoadError(Throwable e) {
        getView().clearSelection();
        handleError(e);
    }

    /**
     * True only when a shape is open and has enough points to be finished.
     */
    protected boolean isEditingShape() {
        return currentShape != null && currentShape.hasEnoughPoints();
    }

    /**
     * Reads the view's tab index, not shapeType, so the two can differ briefly during tab changes.
     */
    protected boolean isPolygonMode() {
        return getView().getTabIndex() == 2;
    }

    protected boolean hasCurrentShape() {
        return currentShape != null;
    }

    /**
     * On the polygon tab with saveable shapes, the switch is refused with the single-shape error.
     * On other tabs with an open shape, a confirm dialog is shown and false is returned; the
     * switch is reissued only if the user confirms.
     */
    @Override
    public boolean allowTabSwitch(final int index) {
        boolean isEditing = hasCurrentShape();
        if (isPolygonMode()) {
            if (hasSaveableShapes()) {
                getView().selectTab(R.string.draw_shapes_switch_shape_error_single);
                return false;
            }
        } else if (isEditing) {
            getView().showConfirmDialog((dialog, which) -> onSwitchTabConfirmed(index, dialog, which),
                    BaseDrawShapesPresenter::onDialogIgnored);
            return false;
        }
        return true;
    }

    /**
     * Resolved from the view's list data source on every call, so it requires an attached view.
     */
    protected DrawFenneLiaService getDrawService() {
        return getView().getListDataSource();
    }

    /**
     * Negative-button handler that does nothing, leaving state unchanged.
     */
    private static void onDialogIgnored(DialogInterface dialog, int which) {
    }

    /* Event handlers */

    private void onSwitchTabConfirmed(int tab, DialogInterface dialog, int which) {
        getView().getTabBar().selectTab(tab, true);
    }

    /**
     * With an open shape, the user must confirm the discard; otherwise selections are cleared and
     * the shape type is shown at once.
     */
    private void onDiscardRequested() {
        if (hasCurrentShape()) {
            getView().showConfirmDialog(this::onDiscardConfirmed, BaseDrawShapesPresenter::onDialogIgnored);
        } else {
            selectShape(null);
            getView().showMessage(shapeType);
        }
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        discardCurrentShape();
        selectShape(null);
        getView().showMessage(shapeType);
    }

    /**
     * Shows the dismiss state and then asks the draw service for a location, whose fix later
     * clears the selection.
     */
    private void onLoadCompleted(Void empty) {
        getView().showDismissState();
        getDrawService().requestLocation();
    }

    /**
     * Chosen by concrete type: CreateFieldPresenter saves the new field before closing,
     * CalriVikPresenter only closes, and every other subclass uses saveAndExit.
     */
    private void onDoneClicked() {
        if (this instanceof CreateFieldPresenter) {
            saveNewField();
            saveAndClose();
            return;
        }
        if (this instanceof CalriVikPresenter) {
            saveAndClose();
            return;
        }
        saveAndExit();
    }

    public abstract void saveNewField();

    /**
     * Records the analytics event before the zoom check, so it is logged even when the search is
     * refused.
     */
    private void searchDorrivex() {
        analytics.searchAutoboundariesClicked(getFarmUuid());
        loadDorrivexFields();
    }

    /**
     * The visible region's southwest and northeast corners give the four bound values for the
     * query. The loading indicator is shown before the request and hidden on both error and
     * result.
     */
    public void loadDorrivexFields() {
        if (zoomLevel < 13) {
            getView().showErrorMessage(getView().getViewContext().getString(R.string.dorrivex_zoom_level));
            return;
        }
        LatLngBounds bounds = getDrawService().getCameraUpdate().getVisibleRegion().latLngBounds;
        LatLng southWest = bounds.southwest;
        LatLng northEast = bounds.northeast;
        Double minLongitude = southWest.b;
        Double maxLongitude = northEast.b;
        Double minLatitude = southWest.a;
        Double maxLatitude = northEast.a;
        getView().setLoadingVisible(true);
        subscriptions.add(dataManager.getFieldsInBoundary(getFarmUuid(), minLongitude, minLatitude, maxLongitude, maxLatitude)
                .compose(ioToMainTransformer()).subscribe(new rx.Observer<DorrivexV2Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag(getComponentName()).e(e);
                        getView().setLoadingVisible(false);
                        getView().setBadgeCount(R.string.error_retrieving_fields);
                    }

                    @Override
                    public void onNext(DorrivexV2Response response) {
                        getView().setLoadingVisible(false);
                        ArrayList<FieldModel> fieldModels = new ArrayList<>();
                        // A null or empty feature list shows the no-fields message and leaves the
                        // tabs as they are.
                        if (response.getFeatures() == null || response.getFeatures().size() == 0) {
                            getView().setBadgeCount(R.string.no_fields_returned);
                        } else {
                            // Each returned feature becomes a new field; the list is then shown in
                            // multi-field selection, and the tabs are cleared.
                            response.getFeatures().forEach(features -> addFeatureAsField(fieldModels, features));
                            getView().getListDataSource().showFieldSelection(fieldModels,
                                    "DONE",
                                    1,
                                    FieldSelectorFragment.FieldSelectorType.MULTI_FIELD_USAGES,
                                    new ArrayList<>(),
                                    new ArrayList<>());
                            getView().clearTabs();
                        }
                    }
                }));
    }

    /**
     * Builds an unnamed field with a random UUID whose primary boundary takes the feature's
     * geometry. The geometry's type is set to Polygon on the response object itself, and its
     * coordinates are read and set back unchanged.
     */
    private static void addFeatureAsField(ArrayList<FieldModel> fieldModels, DorrivexV2Response.Features features) {
        FieldModel field = new FieldModel();
        field.setName("");
        field.setUuid(UUID.randomUUID().toString());
        BoundaryModel boundaryModel = new BoundaryModel();
        features.getGeometry().setType("Polygon");
        List<List<List<Double>>> coordinates = features.getGeometry().getCoordinates();
        features.getGeometry().setCoordinates(coordinates);
        boundaryModel.setGeoJsonPolygon(features.getGeometry());
        field.setPrimaryBoundary(boundaryModel);
        fieldModels.add(field);
    }
}

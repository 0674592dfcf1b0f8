/*
 * Drives FeatureTypesActivity. start subscribes to each of the view's event streams, and the
 * handlers open the create or edit screen, toggle archiving, change or return the selection, and
 * reload the list. Each reload builds a FeatureTypeProcessor for the current farm and mode and
 * hands its list and visible count to the view. The selection is the only user state; it is kept
 * in selectedFeatureType and compared by uuid.
 */
package com.welrozo.ui.home.featuretype;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.welrozo.services.protosync.events.organizers.FeatureTypeProcessor;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import app.feature.events.FeatureTypeEventFactory;
import app.featuretype.FeatureTypeContract;
import kotlin.Pair;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;

public class FeatureTypesPresenter extends BasePresenter<FeatureTypeContract> {

  public FeatureTypesPresenter(FarmPreferences preferences, DataManager dataManager, Navigator navigator,
      ErrorHandler errorHandler, Analytics2 dashboardTracker, AuthStateManager authStateManager) {
    super(preferences, dataManager, navigator, errorHandler, dashboardTracker, authStateManager);
  }

  /**
   * Set from the intent through setSelected and, in pick mode, by item clicks and returned types;
   * null means nothing is selected and Select stays disabled.
   */
  private FeatureTypeModel selectedFeatureType;
  /**
   * True only until the first reload finishes, so only the first processor gets true.
   */
  private boolean firstLoad = true;

  private boolean hasSelection() {
    return selectedFeatureType != null;
  }

  /**
   * In pick mode the empty state follows the list itself; in edit mode it follows visibleCount,
   * e.g. a list of 4 entries with visibleCount 0 still shows the empty state.
   */
  private void applyList(List organizedList, int visibleCount) {
    if (!getView().isSaveEnabled()) {
      getView().setVisible(organizedList.isEmpty());
    } else {
      getView().setVisible(visibleCount <= 0);
    }
    getView().updateFeatureTypes(organizedList, visibleCount);
  }

  /**
   * The flag is flipped before the event is built, so the event carries the new state; the event
   * is then stored, sync is started, and the list is reloaded to show the change.
   */
  private void toggleArchive(FeatureTypeModel model) throws InvalidProtocolBufferException {
    model.setArchived(!model.isArchived());
    SyncEvent event = FeatureTypeEventFactory.createFeatureTypeEvent(model,
        session,
        EventProtos$EventTypeEnum.ARCHIVED,
        "type.googleapis.com/welrozo.protobuf.events.FeatureTypeArchivedEvent",
        EventProtos$AggregateTypeEnum.FEATURE_TYPE,
        getView().getCurrentUserAccount().getId());

    dataManager.deletePair(event);
    navigator.startEventSync();
    reloadFeatureTypes();
  }

  private void openCreateScreen(Void type) {
    // 226 is the request code that FeatureTypesActivity.onActivityResult checks for a returned
    // type.
    navigator.createFeatureType(226);
  }

  private void openEditScreen(FeatureTypeModel type) {
    navigator.createFeatureTypeFromModel(226, type);
  }

  /**
   * Runs for a type returned from the create or edit screen; in pick mode it becomes the
   * selection, while in edit mode the list is only reloaded.
   */
  private void onSelectionChanged(FeatureTypeModel data) {
    if (!isViewAttached()) return;
    if (!getView().isSaveEnabled()) {
      selectedFeatureType = data;
      getView().setEditable(hasSelection());
    }
    reloadFeatureTypes();
    getView().setLoadingVisible(false);
  }

  private void onItemClicked(FeatureTypeModel model) {
    if (getView().isSaveEnabled()) {
      getView().removeFeatureType(model);
    } else {
      // Clicking the selected type again clears it, and any other type replaces it; e.g. with A
      // selected, clicking A leaves nothing selected and Select disabled, while clicking B selects
      // B.
      selectedFeatureType = selectedFeatureType != null && model.getUuid().equals(selectedFeatureType.getUuid()) ? null : model;
      getView().clearSelection();
      getView().setEditable(hasSelection());
    }
  }

  private void onSaveClicked(Void aVoid) {
    // Passes the current selection back; the activity returns it as its result and finishes.
    getView().addFeatureType(selectedFeatureType);
  }

  private void onArchiveRequested(FeatureTypeModel featureTypeModel) {
    try {
      toggleArchive(featureTypeModel);
    } catch (InvalidProtocolBufferException e) {
      // Reached when the event factory throws; by then the model's archived flag has already been
      // flipped.
      handleError(e);
    }
  }

  private void onAggregateComplete(Void aVoid) {
    reloadFeatureTypes();
  }

  private void reloadFeatureTypes() {
    // Does nothing when no view is attached; the spinner is hidden after each completed reload.
    if (isViewAttached()) {
      FeatureTypeProcessor organizer = new FeatureTypeProcessor(getView().getViewContext(), dataManager, farm, getView().isSaveEnabled(),
          firstLoad);
      Pair<List<Object>, Integer> result = organizer.processFeatureTypes();
      applyList(result.getFirst(), result.getSecond());
      firstLoad = false;
      getView().setLoadingVisible(false);
    }
  }

  private void bindAddClicks() {
    FeatureTypesPresenter self = this;
    subscriptions.add(getView().observeCompletion()
        .compose(ioTransformer())
        .subscribe(ignore -> self.openCreateScreen(ignore)));
  }

  private void bindEditClicks() {
    FeatureTypesPresenter self = this;
    subscriptions.add(getView().observeCurrentFeatureType()
        .compose(ioTransformer())
        .subscribe(type -> self.openEditScreen(type)));
  }

  private void bindSelections() {
    FeatureTypesPresenter self = this;
    // Only this stream uses ioToMainTransformer; the other bindings use ioTransformer.
    subscriptions.add(getView().observeFeatureType()
        .compose(ioToMainTransformer())
        .subscribe(type -> self.onSelectionChanged(type)));
  }

  private void bindItemClicks() {
    FeatureTypesPresenter self = this;
    subscriptions.add(getView().observeSelectedFeatureType()
        .compose(ioTransformer())
        .subscribe(type -> self.onItemClicked(type)));
  }

  private void bindSaveClicks() {
    FeatureTypesPresenter self = this;
    subscriptions.add(getView().observeLoading()
        .compose(ioTransformer())
        .subscribe(ignore -> self.onSaveClicked(ignore)));
  }

  private void bindArchiveClicks() {
    FeatureTypesPresenter self = this;
    subscriptions.add(getView().observeFeatureTypes()
        .compose(ioTransformer())
        .subscribe(type -> self.onArchiveRequested(type)));
  }

  private void bindRefreshEvents() {
    FeatureTypesPresenter self = this;
    subscriptions.add(getView().observeReset()
        .compose(ioTransformer())
        .subscribe(ignore -> self.onAggregateComplete(ignore)));
  }

  boolean isSelected(FeatureTypeModel item) {
    // Compares by uuid rather than identity, so a separate instance with the same uuid still
    // matches its row.
    return selectedFeatureType != null && selectedFeatureType.getUuid().equals(item.getUuid());
  }

  /**
   * Each binding adds its subscription to subscriptions; the handlers run when the activity's
   * subjects or click streams emit.
   */
  @Override public void start() {
    bindSaveClicks();
    bindAddClicks();
    bindSelections();
    bindItemClicks();
    bindEditClicks();
    bindArchiveClicks();
    bindRefreshEvents();
  }

  void setSelected(FeatureTypeModel currentFeatureType) {
    this.selectedFeatureType = currentFeatureType;
    // Called from the activity's initViews; enables Select only for a non-null type and triggers
    // the first reload.
    getView().setEditable(hasSelection());
    reloadFeatureTypes();
  }
}

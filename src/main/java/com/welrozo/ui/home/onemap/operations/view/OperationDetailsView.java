/*
 * Declares what an operation-details screen offers its presenter. Most user actions reach the
 * presenter as Rx Observables, which carry tab and scroll positions, dates, text, counts, notes,
 * herds, media and plain Void events. The presenter drives the screen back through void commands
 * that show notes, containers, geometries, loading and task state. A few synchronous getters and
 * boolean queries let the presenter read current screen state without subscribing. Dialogs such as
 * the delete confirmation return an Observable, so the user's choice arrives as an emitted Integer
 * rather than through a callback.
 */
package com.welrozo.ui.home.onemap.operations.view;

import app.recycler.MultiTypeAdapter;

import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource;
import com.welrozo.ui.home.map.DrawFenneLiaService;

import geometry2.GeometryEntry;

import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

/**
 * Defines an interface for a view that displays operation details.
 */
public interface OperationDetailsView extends OneMapFarmsUpdatedSource {
  /**
   * These report tab changes and scroll positions as integer values the view emits.
   */
  Observable<Integer> observeTabSelection();
  Observable<Integer> observeScrollPosition();

  String getNoteUuid();

  ContainerModel getSelectedContainer();
  void setContainers(List<ContainerModel> containers);
  void setContainerChecked(ContainerModel container, boolean checked);
  void showContainers(List<ContainerModel> containers);

  void setLoading(boolean isLoading);

  void setEditable(boolean editable);

  void showLoading();

  void showNoLocationLayout();


  void showNote(NoteModel note);

  void hideDueDate();

  DrawFenneLiaService getDrawFenneLiaService();

  MultiTypeAdapter getMapResolver();

  void showGeometries(List<GeometryEntry> geometry);

  void requestAddMedia();



  /**
   * Observable<Void> methods such as the ones below emit only the fact that an event happened,
   * with no payload. The DateTime streams carry the chosen date.
   */
  Observable<DateTime> observeDueDateCompleted();

  Observable<Void> observeClickTags();

  Observable<Void> observeLocationClicks();
  Observable<Void> observeDeleteReminder();
  Observable<DateTime> observeDueDate();
  Observable<String> observeDueDateText();
  Observable<DateTime> observeDueDateChanges();

  Observable<Void> doInBackground();

  Observable<Integer> observeContainerCount();

  Observable<Void> observeTagCount();
  Observable<Integer> observeTaskCount();
  Observable<Integer> observeActivityDeleteClicks();
  /**
   * Asks to confirm a deletion with the given message and emits the chosen option.
   */
  Observable<Integer> showDeleteConfirmation(int position);

  /**
   * These queries answer at once from current view state. The presenter can call them between
   * events without subscribing to anything.
   */
  boolean isGeometryVisible();
  boolean isNoLocationVisible();
  boolean isAtBottom();
  boolean hasTags();

  void setSelectedTab(int tab);

  void showSelectedYear(int year);
  Observable<Boolean> observeTaskMade();
  void setMakeTaskChecked(boolean checked);
  Observable<Void> observeCreatedDate();
  Observable<Void> observeCreatedDateClicks();
  int getSelectedYear();


  Observable<NoteModel> observeNote();

  Observable<String> observeCommentText();
  Observable<Void> observeDetailsClose();

  Observable<Void> observeComplete();
  Observable<Void> observeAddDate();
  Observable<Void> observeYearClicks();
  Observable<Void> observeSave();
  void refreshView();
  Observable<HerdModel> observeHerd();

  void clearTags();
  void removeTagAt(int position);
  Observable<PushNotificationModel> observePushNotifications();
  Observable<Void> logTag();
  void scrollToPosition(int position);
  void hideMapButtons();
  void hideKeyboard();

  Observable<MediaModel> observeMedia();

  void setProgressVisible(boolean visible);
  void setTaskState(boolean task, int noteType);

  String getFieldNameAt(int position);

  void setTagsVisible(boolean visible);

  Observable<Void> observeEditHerd();

  /**
   * Like showDeleteConfirmation, this returns an Observable, so the presenter handles the dialog
   * result as an emitted Integer.
   */
  Observable<Integer> showItemNotExistDialog();
  Observable<Integer> observeHerdCount();
  Observable<Integer> observeHerdCountChange();

  Observable<MediaModel> observeMediaAdded();
}

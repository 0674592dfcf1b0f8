/*
 * Shows one note or task in a sliding panel with an Info tab (index 0) and a Comments tab (index
 * 1), and passes every user action to a presenter as RxJava streams. Clicks, dialog choices, date
 * pickers, broadcast receivers and activity results push values into PublishSubjects, and the
 * presenter reads them through the observe methods. The presenter then calls back the view
 * methods, which update the comments adapter, the tab badge, the warning views and the shared map
 * toolbar. The setup order matters: onCreate makes the media picker and registers the receivers,
 * bindViews inflates the panel content before the base binding, and initViews builds the tabs,
 * panel, comment list and warning. The addingMedia and mediaSelected flags, together with the
 * initialized flag, decide when the note is reloaded, and onDestroy unregisters what onCreate
 * registered.
 */
package com.welrozo.ui.home.onemap.operations.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.base.onemap.pro.BaseOneMapProFragment;
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.onemap.notes.create.NoteLoadListener;
import com.welrozo.ui.home.onemap.notes.view.NoteDetailsAnchorPanel;
import com.welrozo.ui.home.onemap.notes.view.utils.PhotoTakerHandler;
import com.welrozo.ui.home.renderers.notes.activitylog.ActivityLogRendererAdapter;
import com.welrozo.ui.views.WarningView;
import com.welrozo.ui.views.slidingpanel.HorizontalSlidingUpPanelLayout;
import com.welrozo.ui.views.tabbar.BaseTabBarWrap;
import com.welrozo.ui.views.tabbar.BaseTabItem;
import com.welrozo.ui.views.tabbar.TabItem;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.dialogs.AppDialogs;
import app.dialogs.DateTimePicker;
import app.dialogs.RxDialogs;
import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemClickListener;
import app.slidingpanel.BasePanelHelper;
import app.tutorial.HighlightGuide;
import util.FieldMarginUtils;
import app.util.WalkthroughState;
import app.views.tabbar.UnderlineTabView;
import com.jakewharton.rxbinding.view.RxView;

import geometry2.GeometryEntry;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Implements the operation-details view contract and receives note load callbacks; the presenter
 * it reports to is whatever operationPresenter holds, and createPresenter hands that same object
 * to the base class.
 */
public class BaseOperationDetailsFragment extends BaseOneMapProFragment implements OperationDetailsView, NoteLoadListener {

  /**
   * Walkthrough highlight guides added from outside; onDestroy clears and hides each one.
   */
  public ArrayList<HighlightGuide> highlightGuides = new ArrayList<>();
  @BindView(R.id.panelInfo)
  View mPanelInfo;
  @BindView(R.id.panelComments)
  View mPanelComments;
  @BindView(R.id.syncErrorWarningView)
  WarningView mSyncErrorWarningView;
  @BindView(R.id.rv_activity_log_list)
  RecyclerView mRvActivityLog;
  @BindView(R.id.newMessagesLayout)
  View newMessagesLayout;
  @BindView(R.id.newMessagesBtn)
  Button newMessagesBtn;
  @BindView(R.id.commentBar)
  View mCommentBar;
  @BindView(R.id.noLocationPlaceholder)
  TextView mNoLocationPlaceholder;
  @BindView(R.id.tabBar)
  BaseTabBarWrap mTabBar;
  @BindView(R.id.commentField)
  EditText commentField;
  @BindView(R.id.offlineWarningView)
  WarningView mOfflineWarningView;
  @BindView(R.id.initial_progress_bar)
  View mCommentsLoadingIndicator;
  @BindView(R.id.emptyCommentsView)
  View mNoCommentsView;
  @BindView(R.id.attach)
  View attachBtn;
  @BindView(R.id.fitMapBoundsBtn)
  View mFitMapBoundsBtn;
  @BindView(R.id.layout_loading)
  View mLayoutLoading;
  @BindView(R.id.locateMeBtn)
  ImageButton mIbCurrentLocation;
  @BindView(R.id.locateMeProgress)
  ProgressBar mPbCurrentLocationProgress;
  TextView toolbarTitle;
  ImageView saveIcon;
  /**
   * Returned by getOperationPresenter, which every presenter call in this fragment goes through.
   */
  BasePresenterOperationDetails<OperationDetailsView> operationPresenter;
  @BindView(R.id.sliding_layout)
  protected HorizontalSlidingUpPanelLayout mSlidingPanel;
  /**
   * Keeps the last title given to setToolbarTitle, so loadData can apply it once the toolbar title
   * view exists.
   */
  String title;
  @BindView(R.id.titleField)
  TextView mNoteTitle;
  Toolbar toolbar = null;
  /**
   * Created in setupSlidingPanel and set to null in onDestroy; hideLoading2 and onWarningDismissed
   * check for null before use.
   */
  private BasePanelHelper slidingPanelHandler;
  private LinearLayoutManager layoutManager;
  /**
   * Holds the ContainerModel rows of the activity log in display order; several methods treat its
   * last index as the newest entry.
   */
  private MultiTypeAdapter commentsAdapter;
  private BroadcastReceiver pushNotificationReceiver;
  private BroadcastReceiver syncReceiver;
  private BroadcastReceiver commentSyncReceiver;
  private BaseOperationInfoPanelHandler infoPanelHandler;
  /**
   * Each subject is fed by one UI callback and returned by one observe method; a PublishSubject
   * only passes on events sent after a subscriber attaches, so actions taken before the presenter
   * subscribes are dropped.
   */
  private final PublishSubject<String> commentSubject = PublishSubject.create();
  private final PublishSubject<MediaModel> photoSubject = PublishSubject.create();
  private final PublishSubject<MediaModel> videoSubject = PublishSubject.create();
  private final PublishSubject<Integer> scrollPositionSubject = PublishSubject.create();
  private final PublishSubject<Integer> activityIdSubject = PublishSubject.create();
  private final PublishSubject<Integer> activityClickSubject = PublishSubject.create();
  private final PublishSubject<Integer> activityLongClickSubject = PublishSubject.create();
  private final PublishSubject<PushNotificationModel> pushSubject = PublishSubject.create();
  private final PublishSubject<Void> deleteSubject = PublishSubject.create();
  private final PublishSubject<Void> archiveSubject = PublishSubject.create();
  private final PublishSubject<Void> locationChangeSubject = PublishSubject.create();
  private final PublishSubject<Void> shapeSubject = PublishSubject.create();
  private final PublishSubject<Void> sendSubject = PublishSubject.create();
  private final PublishSubject<Void> menuSubject = PublishSubject.create();
  private final PublishSubject<Void> toggleArchiveSubject = PublishSubject.create();
  private final PublishSubject<Void> removeSubject = PublishSubject.create();
  private final PublishSubject<Void> editSubject = PublishSubject.create();
  private final PublishSubject<Void> shareSubject = PublishSubject.create();
  private final PublishSubject<DateTime> dueDateSubject = PublishSubject.create();
  private final PublishSubject<NoteModel> noteSubject = PublishSubject.create();
  private final PublishSubject<DateTime> activeCreateDateSubject = PublishSubject.create();
  private final PublishSubject<DateTime> completedDateSubject = PublishSubject.create();
  private final PublishSubject<Integer> selectedValueSubject = PublishSubject.create();
  private final PublishSubject<HerdModel> herdSubject = PublishSubject.create();
  /**
   * Count of unseen messages, set by removeTagAt and reset to zero by showLoading; hideMapButtons
   * shows it as the Comments tab badge.
   */
  private int newMessagesCount;
  /**
   * Set when a photo or video row is opened, so the next onFirstVisible skips reloading the note.
   */
  private boolean mediaSelected;
  /**
   * Set when photo capture starts, for the same purpose as mediaSelected.
   */
  private boolean addingMedia;
  private PhotoTakerHandler mediaPicker;

  /**
   * Hook for subclasses that need another info panel handler; showInfoPanel calls it at most once,
   * the first time a note is shown.
   */
  protected BaseOperationInfoPanelHandler createInfoPanelHandler(View root, NoteModel note, BaseOperationInfoPanelHandler.OperationCallbacks callbacks) {
    return new BaseOperationInfoPanelHandler(getView(), note, callbacks, getOperationPresenter().getAccountPreferences());
  }

  @Override
  public void setTaskState(boolean makeTask, int title) {
    if (makeTask) {
      mSyncErrorWarningView.setIcon(R.drawable.ic_cloud_off_white_24dp);
      mSyncErrorWarningView.setTitle(title);
      mSyncErrorWarningView.show();
    } else {
      mSyncErrorWarningView.dismiss();
    }
  }

  protected BasePresenterOperationDetails getOperationPresenter() {
    return operationPresenter;
  }

  @Override
  public void hideMapButtons() {
    mPanelInfo.setVisibility(View.VISIBLE);
    if (newMessagesCount > 0) {
      mTabBar.setTabBadge(1, newMessagesCount + "");
    } else {
      mTabBar.setTabBadge(1, null);
    }
    mTabBar.selectTab(0, false);
    mPanelComments.setVisibility(View.GONE);
    newMessagesLayout.setVisibility(View.GONE);

    slidingPanelHandler.setScrollableView(mPanelInfo.findViewById(R.id.scrollView));
  }

  @Override
  public void hideDueDate() {
    AppDialogs.createDialogFromResources(getActivity(), -1, R.string.activity_log_not_enough_shapes).show();
  }

  @Override
  public void onResume() {
    super.onResume();
    getOperationPresenter().onResume();
  }

  @Override
  protected void onFirstVisible() {
    super.onFirstVisible();
    if (initialized) {
      updateBottomPadding(slidingPanelHandler.getPanelOffset());
      if (!addingMedia && !mediaSelected) {
        getOperationPresenter().loadNote();
      }
    }
    addingMedia = false;
    mediaSelected = false;
  }

  protected int getPanelContentLayoutRes() {
    return R.layout.include_note_details_panel_content;
  }

  @Override
  protected void logScreenEvent() {
    super.logScreenEvent();
    getOperationPresenter().trackEventName("discussion_activity");
  }

  @Override
  public void showOfflineState() {
    super.presenter.inject(this);
  }

  @Override
  public void setLoading(boolean visible) {
    if (mTabBar != null) {
      if (getMapResolver().getItemCount() <= 0) {
        mCommentsLoadingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
      } else {
        mCommentsLoadingIndicator.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public DrawFenneLiaService getDrawFenneLiaService() {
    return getListDataSource();
  }

  @Override
  public void hideLoading2() {
    if (slidingPanelHandler != null) {
      slidingPanelHandler.enableTouch();
    }
  }

  @Override
  public void showGeometries(List<GeometryEntry> geometryItems) {
    infoPanelHandler.setGeometryItems(geometryItems);
  }

  @Override
  public boolean isGeometryVisible() {
    showNote(getOperationPresenter().getNote());
    return true;
  }

  @Override
  public MultiTypeAdapter getMapResolver() {
    return commentsAdapter;
  }

  @Override
  public boolean isNoLocationVisible() {
    infoPanelHandler.updateHerdsSection();
    return true;
  }

  @Override
  public void scrollToPosition(int position) {
    commentsAdapter.notifyDataSetChanged();
  }

  @Override
  public void showNoLocationLayout() {
    mPanelInfo.setVisibility(View.GONE);
    mTabBar.setTabBadge(1, null);
    mTabBar.selectTab(1, false);
    mPanelComments.setVisibility(View.VISIBLE);
    newMessagesLayout.setVisibility(View.VISIBLE);

    slidingPanelHandler.setScrollableView(mRvActivityLog);
  }

  @Override
  public int getSelectedYear() {
    return commentsAdapter.getItemCount() - 1;
  }

  @Override
  public void showSelectedYear(int position) {
    commentsAdapter.removeItemAt(position);
    commentsAdapter.notifyDataSetChanged();
  }

  @Override
  protected void bindViews(View rootView) {
    inflateNotePanelContent(rootView);
    super.bindViews(rootView);
  }

  private void addMedia() {
    // The flag is set before capture starts so that the onFirstVisible that follows the camera
    // screen does not reload the note and lose the new media.
    addingMedia = true;
    mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    getOperationPresenter().takePhoto(getActivity(), mediaPicker);
  }

  @Override
  public void requestAddMedia() {
    addMedia();
  }

  @Override
  public void setProgressVisible(boolean visible) {
    mLayoutLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public ContainerModel getSelectedContainer() {
    return (ContainerModel) commentsAdapter.getItem(commentsAdapter.getItemCount() - 1);
  }

  @Override
  public boolean isAtBottom() {
    View view = layoutManager.findViewByPosition(commentsAdapter.getItemCount() - 1);
    if (view == null) {
      return false;
    }
    return FieldMarginUtils.isVisibleOnScreen(view);
  }

  @Override
  public void showErrorMessage(String message) {
    super.showErrorMessage(message);
    setLoading(false);
  }

  @Override
  public void setContainers(List<ContainerModel> containers) {
    showContainers(containers);
  }

  @Override
  public void showLoading() {
    newMessagesCount = 0;
    newMessagesBtn.setVisibility(View.GONE);
  }

  @Override
  public void showContainers(List<ContainerModel> data) {
    commentsAdapter.clearItems();
    commentsAdapter.addItems(data);
    commentsAdapter.notifyDataSetChanged();

    mNoCommentsView.setVisibility(commentsAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setContainerChecked(ContainerModel containerModel, boolean focus) {
    int index = layoutManager.findLastCompletelyVisibleItemPosition();
    int currentIndex = commentsAdapter.getItemCount() - 1;

    boolean atBottom = index == currentIndex;
    boolean mPanelOpen = mSlidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;

    commentsAdapter.addItem(containerModel);
    commentsAdapter.notifyDataSetChanged();
    if ((atBottom && mPanelOpen) || focus) {
      mRvActivityLog.smoothScrollToPosition(commentsAdapter.getItemCount() - 1);
    }

    mNoCommentsView.setVisibility(commentsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setTagsVisible(boolean visible) {
    int resId = visible ? R.string.activity_log_note_archived : R.string.activity_log_note_unarchived;
    Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void clearTags() {
    SyncIntents.sendRelatedEntitiesSync(getContext());
  }

  @Override
  public void removeTagAt(int size) {
    newMessagesCount = size;
    newMessagesBtn.setText(size == 1 ? getString(R.string.activity_log_new_message) : getString(R.string.activity_log_new_messages, size));
    newMessagesBtn.setVisibility(View.VISIBLE);
    if (mTabBar.getSelectedTabIndex() != 1) {
      mTabBar.setTabBadge(1, newMessagesCount + "");
    } else {
      mTabBar.setTabBadge(1, null);
    }
  }

  @Override
  public void showNote(NoteModel note) {
    if (note == null) {
      return;
    }

    setToolbarTitle(getString(note.getTask() ? R.string.task_details_title : R.string.activity_log_title));
    mNoLocationPlaceholder.setText(note.getTask() ? R.string.activity_log_no_location_task : R.string.activity_log_no_location);
    showInfoPanel(note);
    infoPanelHandler.bindNote(mNoteTitle);
  }

  @Override
  public Observable<NoteModel> observeNote() {
    return noteSubject;
  }

  @Override
  public void setEditable(boolean editable) {
    mIbCurrentLocation.setVisibility(editable ? View.INVISIBLE : View.VISIBLE);
    mPbCurrentLocationProgress.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onNoteAggregateLoaded(NoteAggregate aggregate) {
  }

  @Override
  public void onNoteLoaded(NoteModel model) {
    noteSubject.onNext(model);
  }

  @Override
  public void setMakeTaskChecked(boolean off) {
    if (off) {
      mOfflineWarningView.show();
    } else {
      mOfflineWarningView.dismiss();
    }
  }

  @Override
  public String getNoteUuid() {
    return getArguments().getString("note_uuid");
  }

  @Override
  public boolean hasTags() {
    return getArguments().getBoolean("note_open_comments", false);
  }

  @Override
  public void setSelectedTab(int item) {
    mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    mRvActivityLog.smoothScrollToPosition(item);
  }

  @Override
  protected void initViews() {
    super.initViews();

    // init views
    setupTabs();
    setupSlidingPanel();
    setupComments();
    setupWarning();
  }

  @Override
  protected void loadData() {
    Context context = getContext();
    if (context != null) {
      toolbar = getListDataSource().getMapToolbar();
      // Clears views left in the shared toolbar by an earlier screen before this layout is added.
      toolbar.removeAllViewsInLayout();
      View view = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
      toolbar.addView(view);
      toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
      setToolbarTitle(title == null ? "" : title);
      ((TextView) view.findViewById(R.id.toolbar_far_right_bttn)).setVisibility(View.GONE);
      saveIcon = (ImageView) view.findViewById(R.id.toolbar_save_icon);
      saveIcon.setImageResource(R.drawable.ic_more_vert_white_24dp);
      saveIcon.setOnClickListener(view1 -> onMenuClick(view1));
      saveIcon.setColorFilter(Color.WHITE);
      saveIcon.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saveIcon.getLayoutParams();
      layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.padding_small);
      saveIcon.setLayoutParams(layoutParams);
      saveIcon.setPadding((int) getResources().getDimension(R.dimen.padding_tiny), 0,
              (int) getResources().getDimension(R.dimen.padding_tiny), 0);
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
      toolbar.setNavigationOnClickListener(view1 -> onNavigationClick(view1));
      toolbar.setTag(3);
    }
  }

  @Override
  public Observable observeClickTags() {
    return RxView.clicks(mFitMapBoundsBtn);
  }

  @Override
  public String getFieldNameAt(int pos) {
    return getString(pos);
  }

  @Override
  public Observable<DateTime> observeDueDate() {
    return activeCreateDateSubject;
  }

  @Override
  public Observable<DateTime> observeDueDateChanges() {
    return dueDateSubject;
  }

  @Override
  public BasePresenterOneMapProFragment createPresenter() {
    return getOperationPresenter();
  }

  @Override
  public Observable<String> observeDueDateText() {
    return mediaPicker.getPathSubject();
  }

  @Override
  public Observable<Void> observeLocationClicks() {
    return shapeSubject;
  }

  @Override
  public Observable<Boolean> observeTaskMade() {
    return ConnectivityChangeReceiver.getConnectivityChanges();
  }

  @Override
  public Observable<MediaModel> observeMedia() {
    return photoSubject;
  }

  @Override
  public Observable<MediaModel> observeMediaAdded() {
    return videoSubject;
  }

  @Override
  public Observable observeSave() {
    return RxView.clicks(attachBtn);
  }

  @Override
  public Observable<Void> doInBackground() {
    return RxView.clicks(mIbCurrentLocation);
  }

  @Override
  public Observable<Integer> observeHerdCount() {
    return RxDialogs.showChoice(getActivity(), getString(R.string.task_details_reopen_prompt), getString(R.string.task_details_reopen), getString(R.string.dialog_action_cancel));
  }

  @Override
  public Observable<Integer> showDeleteConfirmation(int messageRes) {
    return RxDialogs.showChoice(getActivity(), getString(messageRes), getString(R.string.label_delete), getString(R.string.dialog_action_cancel));
  }

  @Override
  public Observable<Integer> showItemNotExistDialog() {
    return RxDialogs.showConfirm(getActivity(), getString(R.string.message_item_not_exist), getString(R.string.activity_log_close));
  }

  @Override
  public Observable<Integer> observeTabSelection() {
    return mTabBar.observeTabPosition();
  }

  @Override
  public Observable<Void> logTag() {
    return archiveSubject;
  }

  @Override
  public Observable<Void> observeCreatedDateClicks() {
    return locationChangeSubject;
  }

  @Override
  public Observable<HerdModel> observeHerd() {
    return herdSubject;
  }

  @Override
  public Observable<Void> observeCreatedDate() {
    return shareSubject;
  }

  @Override
  public Observable observeYearClicks() {
    return toggleArchiveSubject;
  }

  @Override
  public Observable<DateTime> observeDueDateCompleted() {
    return completedDateSubject;
  }

  @Override
  public Observable<Void> observeTagCount() {
    return sendSubject;
  }

  @Override
  public Observable<Void> observeComplete() {
    return RxView.clicks(newMessagesBtn);
  }

  @Override
  public Observable<Integer> observeContainerCount() {
    return activityIdSubject;
  }

  @Override
  public Observable<Integer> observeActivityDeleteClicks() {
    return activityClickSubject;
  }

  @Override
  public Observable<Integer> observeHerdCountChange() {
    return selectedValueSubject;
  }

  @Override
  public Observable observeDetailsClose() {
    return menuSubject;
  }

  @Override
  public Observable<Void> observeEditHerd() {
    return deleteSubject;
  }

  @Override
  public Observable<String> observeCommentText() {
    return commentSubject;
  }

  @Override
  public Observable<PushNotificationModel> observePushNotifications() {
    return pushSubject;
  }

  @Override
  public Observable<Integer> observeScrollPosition() {
    return scrollPositionSubject;
  }

  @Override
  public void hideKeyboard() {
    getListDataSource().closeFragment(this);
  }

  @Override
  public void refreshView() {
    BottomSheet.Builder bottomSheet = new BottomSheet.Builder(getActivity(), R.style.BottomSheet_StyleDialog);
    bottomSheet.sheet(2, R.drawable.ic_edit, R.string.create_note_edit_title);
    if (!getOperationPresenter().getNote().isTaskable()) {
      if (getOperationPresenter().getNote().getArchived()) {
        bottomSheet.sheet(0, R.drawable.ic_archive_black_24dp, R.string.note_list_unarchive);
      } else {
        bottomSheet.sheet(0, R.drawable.ic_archive_black_24dp, R.string.note_list_archive);
      }
    }
    if (getOperationPresenter().canEditNote()) {
      bottomSheet.sheet(1, R.drawable.ic_delete, R.string.activity_log_delete);
    }
    bottomSheet.listener((dialog, which) -> onActionSelected(dialog, which)).show();
  }

  @Override
  public Observable<Void> observeAddDate() {
    return editSubject;
  }

  @Override
  public Observable<Void> observeDeleteReminder() {
    return removeSubject;
  }

  @Override
  public Observable<Integer> observeTaskCount() {
    return activityLongClickSubject;
  }

  @Override
  public Context getViewContext() {
    return getContext();
  }

  protected void setToolbarTitle(String title) {
    // The title is stored even when the text view is not ready yet; it is applied only when both
    // the title and toolbarTitle are non-null.
    this.title = title;
    if (title != null && toolbarTitle != null) {
      toolbarTitle.setText(title);
    }
  }

  protected void setupSlidingPanel() {
    // Needs the fragment view to exist. Panel slides go to onPanelSlide, and the recycler is
    // attached as the panel's scrolling child.
    if (getView() == null) {
      throw new IllegalStateException("Fragment does not have a view when setting SlidingPanel");
    }

    slidingPanelHandler = new NoteDetailsAnchorPanel(mSlidingPanel);
    slidingPanelHandler.setSlideCallback(val -> onPanelSlide(val));
    slidingPanelHandler.attachPanel(mRvActivityLog, null);
  }

  private void registerFarmsReceiver() {
    // Builds three receivers and registers them through the list data source; onDestroy
    // unregisters all three. Sync-start intents reload the note, and sync-finished intents tell
    // the presenter to resume. Every received intent is also passed to handleIntentErrors,
    // whatever its action.
    syncReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if ("com.welrozo.action_sync_related_entities".equals(intent.getAction())) {
          getOperationPresenter().reloadNote();
        } else if ("com.welrozo.action_sync_related_entities_finished".equals(intent.getAction())) {
          getOperationPresenter().onNoteResumed();
        }

        getOperationPresenter().handleIntentErrors(intent);
      }
    };

    commentSyncReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // A missing extra gives id 0, which is still emitted.
        int id = intent.getIntExtra("EXTRA_ACTIVITY_ID", 0);
        activityIdSubject.onNext(id);
      }
    };

    pushNotificationReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Push intents without the "push_notification" extra are ignored.
        if (intent.hasExtra("push_notification")) {
          PushNotificationModel notification = (PushNotificationModel) intent.getSerializableExtra("push_notification");
          pushSubject.onNext(notification);
        }
      }
    };

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.welrozo.action_sync_related_entities");
    filter.addAction("com.welrozo.action_sync_related_entities_finished");
    getListDataSource().registerReceiver(syncReceiver, filter);

    getListDataSource().registerReceiver(commentSyncReceiver, new IntentFilter("com.welrozo.ACTION_COMMENT_SYNC_STATUS_CHANGED"));
    getListDataSource().registerReceiver(pushNotificationReceiver, new IntentFilter("com.welrozo.ACTION_PUSH_NOTIFICATION"));
  }

  private void initMediaPicker() {
    // Created in onCreate so that onActivityResult and onRequestPermissionsResult always find it.
    mediaPicker = new PhotoTakerHandler();
    mediaPicker.attach(getActivity());
  }

  private void setupComments() {
    // The model provider gives each row its neighbours: getItemAt(i) returns row i+1 and
    // getGroupAt(p) returns row p-1, and both return null past the ends. With 3 rows, getItemAt(1)
    // gives row 2, getItemAt(2) gives null, getGroupAt(0) gives null and getGroupAt(2) gives row
    // 1. Each row's model() must be an ActivityLogModel or the cast fails.
    layoutManager = new LinearLayoutManager(getActivity());
    Integer userId = getOperationPresenter().getCurrentUserId();

    ActivityLogRendererAdapter.ActivityLogModelProvider modelProvider = new ActivityLogRendererAdapter.ActivityLogModelProvider() {
      @Override
      public ActivityLogModel getItemAt(int index) {
        if (index < commentsAdapter.getItemCount() - 1) {
          ContainerModel item = (ContainerModel) commentsAdapter.getItem(index + 1);
          return (ActivityLogModel) item.model();
        }
        return null;
      }

      @Override
      public ActivityLogModel getGroupAt(int position) {
        if (position > 0) {
          ContainerModel item = (ContainerModel) commentsAdapter.getItem(position - 1);
          return (ActivityLogModel) item.model();
        }
        return null;
      }
    };

    OnItemClickListener photoListener = (obj, position) -> onPhotoSelected(obj, position);
    OnItemClickListener videoListener = (obj, position) -> onVideoSelected(obj, position);
    ActivityLogRendererAdapter.ActivityLogActionListener actionListener = new ActivityLogRendererAdapter.ActivityLogActionListener() {
      // Delete and retry actions emit the row's adapter position on two separate subjects.
      @Override
      public void onDelete(ActivityLogModel item, int adapterPosition) {
        activityClickSubject.onNext(adapterPosition);
      }

      @Override
      public void onRetry(ActivityLogModel item, int adapterPosition) {
        activityLongClickSubject.onNext(adapterPosition);
      }
    };

    commentsAdapter = new MultiTypeAdapter<>(getActivity(), new ActivityLogRendererAdapter(userId, modelProvider, null, photoListener, videoListener, actionListener));
    mRvActivityLog.setLayoutManager(layoutManager);
    mRvActivityLog.setAdapter(commentsAdapter);

    // keep scrolled to bottom if up
    mSlidingPanel.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onPanelLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

    // scrolling comments list behavior
    mRvActivityLog.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Fires on every scroll callback, so one fling can emit many positions, including repeats.
        scrollPositionSubject.onNext(layoutManager.findLastVisibleItemPosition());
      }
    });
  }

  private void setupTabs() {
    // Tab order is fixed: index 0 is Info and index 1 is Comments, and the badge and tab-switch
    // code depend on it.
    BaseTabItem infoItem = new UnderlineTabView(getViewContext());
    infoItem.setTitle("Info");

    BaseTabItem messagesItem = new UnderlineTabView(getViewContext());
    messagesItem.setTitle("Comments");

    mTabBar.initializeTabs(new TabItem[]{infoItem, messagesItem}, true);
  }

  private void setupWarning() {
    mOfflineWarningView.setOnDismissListener(() -> onWarningDismissed());
  }

  private void onPanelLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // see if the panel has been shrunk
    int offset = 0;
    if (bottom < oldBottom) {
      offset = oldBottom - bottom;
      mSlidingPanel.postDelayed(() -> expandPanelIfCommentsFocused(), 100);
    } else if (bottom > oldBottom) {
      // see if panel has been opened again
      int totalOffset = mRvActivityLog.computeVerticalScrollRange() - mRvActivityLog.computeVerticalScrollOffset();
      if (totalOffset > bottom) {
        offset = oldBottom - bottom;
      } else {
        offset = totalOffset;
      }
    }

    if (commentField.hasFocus()) {
      mRvActivityLog.smoothScrollBy(0, offset); // just scroll
    }
  }

  private void onPhotoSelected(Object obj, int position) {
    // Marks media as opened so that returning from the viewer does not reload the note.
    mediaSelected = true;
    photoSubject.onNext((MediaModel) obj);
  }

  private void onVideoSelected(Object obj, int position) {
    mediaSelected = true;
    videoSubject.onNext((MediaModel) obj);
  }

  private void expandPanelIfCommentsFocused() {
    // Expands the panel whenever the focused view is a TextView, which includes EditText fields,
    // whether or not it is the comment field.
    if (getActivity() != null && getActivity().getCurrentFocus() instanceof TextView) {
      if (!commentField.hasFocus()) {
        mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
      } else {
        mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
      }
    }
  }

  private void onPanelSlide(int val) {
    // Padding changes only while the fragment is visible to the user, and the first slide seen in
    // that state loads the note. initialized becomes true after any slide, so a slide while hidden
    // marks it without loading; the load then happens in onFirstVisible.
    if (userVisible) {
      updateBottomPadding(val);
      if (!initialized) { // first time sliding
        getOperationPresenter().loadNote();
      }
    }
    initialized = true;
  }

  @OnClick(R.id.sendButton)
  public void onClickSend(View view) {
    // Text is trimmed, so blank input is never sent. The field is cleared only after the text has
    // been emitted.
    String text = commentField.getText().toString().trim();
    if (!text.isEmpty()) {
      commentSubject.onNext(text);
      commentField.setText("");
    }
  }

  private void onMenuClick(View view) {
    menuSubject.onNext(null);
  }

  private void onNavigationClick(View view) {
    hideKeyboard();
  }

  private void onWarningDismissed() {
    // The warning's height is part of the bottom padding, so padding is recalculated once the
    // warning goes away.
    if (slidingPanelHandler != null) {
      updateBottomPadding(slidingPanelHandler.getPanelOffset());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initMediaPicker();
    registerFarmsReceiver();
  }

  @Override
  public void onDestroy() {
    slidingPanelHandler.setSlideCallback(null);
    slidingPanelHandler.setStateListener(null);
    slidingPanelHandler = null;

    getListDataSource().unregisterReceiver(syncReceiver);
    getListDataSource().unregisterReceiver(commentSyncReceiver);
    getListDataSource().unregisterReceiver(pushNotificationReceiver);

    for (HighlightGuide guide : highlightGuides) {
      guide.clear();
      guide.setVisibility(View.GONE);
      Log.d(WalkthroughState.getWalkthroughKey(), "Clearing highlight guide");
    }

    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    getOperationPresenter().forwardPermissionResult(getActivity(), mediaPicker, requestCode, permissions, grantResults);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mediaPicker.onActivityResult(getActivity(), requestCode, resultCode, data)) {
      return;
    }

    if (requestCode == 217) {
      if (resultCode == Activity.RESULT_OK) {
        getOperationPresenter().loadNote();

        SyncIntents.sendRelatedEntitiesSync(getViewContext());
      }
    } else if (requestCode == 203) {
      if (resultCode == Activity.RESULT_OK) {
        getListDataSource().requestLocation();
      } else {
        setEditable(false);
      }
    } else if (requestCode == 230) {
      if (resultCode == Activity.RESULT_OK) {
        selectedValueSubject.onNext(data.getIntExtra("EXTRA_SELECTED_VALUE", -1));
      }
    }
  }

  private void onActionSelected(DialogInterface dialog, int which) {
    // Shapes are refreshed on every selection before the choice is sent on. The value of which
    // matches the sheet ids set in refreshView.
    getListDataSource().refreshShapes();
    if (which == 0) {
      archiveSubject.onNext(null);
    } else if (which == 1) {
      deleteSubject.onNext(null);
    } else if (which == 2) {
      editSubject.onNext(null);
    }
  }

  private void updateBottomPadding(int panelOffset) {
    // The map's bottom padding is the sum of the panel offset and both bar heights; for example
    // 300 + 48 + 56 gives 404.
    getListDataSource().setPadding(0, 0, 0, panelOffset + mOfflineWarningView.getHeight() + mCommentBar.getHeight());
  }

  private void inflateNotePanelContent(View rootView) {
    // Inflated without a parent and then added, so the layout resource can be swapped by
    // subclasses through getPanelContentLayoutRes.
    View panelContent = View.inflate(getViewContext(), getPanelContentLayoutRes(), null);
    ViewGroup container = (ViewGroup) rootView.findViewById(R.id.panelContent);
    container.addView(panelContent);
  }

  private void showInfoPanel(NoteModel item) {
    // The handler and its callbacks are built only on the first call; later calls only pass in the
    // new note. Each callback either opens a date picker or dialog, or emits on the subject that
    // belongs to it.
    if (infoPanelHandler == null) {
      BaseOperationInfoPanelHandler.OperationCallbacks callbacks = new BaseOperationInfoPanelHandler.OperationCallbacks() {
        @Override
        public void onCreatedDateClicked() {
          showActiveCreateDatePicker();
        }

        @Override
        public void onYearClicked() {
          shareSubject.onNext(null);
        }

        @Override
        public void onDueDateCompleted() {
          showCompletedDatePicker();
        }

        @Override
        public void onCompleteClicked() {
          toggleArchiveSubject.onNext(null);
        }

        @Override
        public void onHerdClicked(HerdModel item) {
          herdSubject.onNext(item);
        }

        @Override
        public void onTagsClicked() {
          locationChangeSubject.onNext(null);
        }

        @Override
        public void onDeleteReminder() {
          DialogInterface.OnClickListener confirmDeleteClickListener = (dialog, which) -> onDeleteConfirmed(dialog, which);
          new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                  .setMessage(getString(R.string.activity_log_due_date_delete_prompt))
                  .setPositiveButton(getString(R.string.button_confirmation_remove_member), confirmDeleteClickListener)
                  .setNegativeButton(getString(R.string.dialog_action_cancel), confirmDeleteClickListener)
                  .setCancelable(true)
                  .show();
        }

        private void onDeleteConfirmed(DialogInterface dialog, int which) {
          if (which == DialogInterface.BUTTON_POSITIVE) {
            dueDateSubject.onNext(null);
          }
        }

        @Override
        public void onEditHerd2() {
          sendSubject.onNext(null);
        }

        @Override
        public void onMakeTaskChanged() {
          removeSubject.onNext(null);
        }

        @Override
        public void onDueDateClicked() {
          showDueDatePicker();
        }

        @Override
        public void onFieldsClicked() {
          shapeSubject.onNext(null);
        }
      };

      infoPanelHandler = createInfoPanelHandler(getView(), item, callbacks);
    }
    infoPanelHandler.setNote(item);
  }

  private void showDueDatePicker() {
    // The picker starts at the note's due date; Joda's DateTime treats a null instant as the
    // current time, so a note without a due date opens on today.
    DateTimePicker.showDatePicker(getActivity(), new DateTime(getOperationPresenter().getNote().getDueDate()), this::onDueDateSelected);
  }

  private void showActiveCreateDatePicker() {
    // Same behaviour as the due date picker, using the active create date; the chosen date goes to
    // activeCreateDateSubject.
    DateTimePicker.showDatePicker(getActivity(), new DateTime(getOperationPresenter().getNote().getActiveCreateDate()), this::onActiveCreateDateSelected);
  }

  private void showCompletedDatePicker() {
    // Same behaviour again for the completed date; the chosen date goes to completedDateSubject.
    DateTimePicker.showDatePicker(getActivity(), new DateTime(getOperationPresenter().getNote().getCompletedDate()), this::onCompletedDateSelected);
  }

  private void onDueDateSelected(DateTime dateTime) {
    dueDateSubject.onNext(dateTime);
  }

  private void onActiveCreateDateSelected(DateTime dateTime) {
    activeCreateDateSubject.onNext(dateTime);
  }

  private void onCompletedDateSelected(DateTime dateTime) {
    completedDateSubject.onNext(dateTime);
  }

  @Override
  public String getMvpComponentName() {
    return "NoteDetailsFragment";
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_note_details;
  }
}

/*
 * Shows one note in a sliding map panel, with an Info tab, a Comments tab holding the activity log
 * list, a comment bar and a rebuilt map toolbar. Every user action is pushed into a
 * PublishSubject, and the matching observe method hands it to the presenter, which answers by
 * calling the view methods here. Three local broadcast receivers, registered in onCreate and
 * removed in onDestroy, feed sync and push events to the presenter or to subjects. The first note
 * load comes from the first panel slide callback; later visits reload in onFirstVisible unless the
 * user is returning from picking or viewing media.
 */
package com.welrozo.ui.home.onemap.notes.view;

import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemClickListener;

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
import com.welrozo.ui.home.onemap.notes.view.utils.NoteInfoPanelHandler;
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

import app.slidingpanel.BasePanelHelper;

import app.tutorial.HighlightGuide;

import util.FieldMarginUtils;
import app.util.WalkthroughState;

import app.views.tabbar.UnderlineTabView;

import geometry2.GeometryEntry;

import java.util.ArrayList;
import java.util.List;

import com.jakewharton.rxbinding.view.RxView;

import org.joda.time.DateTime;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Acts as the NoteDetailsView for PresenterNoteDetails: most observe methods just expose one
 * subject or one button's click stream, and the presenter's wiring decides what each event means.
 */
public class NoteDetailsFragment extends BaseOneMapProFragment implements NoteDetailsView, NoteLoadListener {

  @BindView(R.id.layout_loading) View mLayoutLoading;
  @BindView(R.id.sliding_layout) protected HorizontalSlidingUpPanelLayout mSlidingPanel;
  @BindView(R.id.tabBar) BaseTabBarWrap mTabBar;
  @BindView(R.id.offlineWarningView) WarningView mOfflineWarningView;
  @BindView(R.id.syncErrorWarningView) WarningView mSyncErrorWarningView;
  @BindView(R.id.locateMeBtn) ImageButton mIbCurrentLocation;
  @BindView(R.id.locateMeProgress) ProgressBar mPbCurrentLocationProgress;
  @BindView(R.id.titleField) TextView mNoteTitle;
  @BindView(R.id.rv_activity_log_list) RecyclerView mRvActivityLog;
  @BindView(R.id.emptyCommentsView) View mNoCommentsView;
  @BindView(R.id.initial_progress_bar) View mCommentsLoadingIndicator;
  @BindView(R.id.fitMapBoundsBtn) View mFitMapBoundsBtn;
  @BindView(R.id.commentBar) View mCommentBar;
  @BindView(R.id.newMessagesBtn) Button newMessagesBtn;
  @BindView(R.id.newMessagesLayout) View newMessagesLayout;
  @BindView(R.id.panelInfo) View mPanelInfo;
  @BindView(R.id.panelComments) View mPanelComments;
  @BindView(R.id.commentField) EditText commentField;
  @BindView(R.id.noLocationPlaceholder) TextView mNoLocationPlaceholder;
  @BindView(R.id.attach) View attachBtn;

  /**
   * Walkthrough highlight guides that onDestroy clears and hides before the fragment goes away.
   */
  public ArrayList<HighlightGuide> highlightGuides = new ArrayList<>();
  String title;
  PresenterNoteDetails<NoteDetailsView> notePresenter;
  private PhotoTakerHandler mediaPicker;
  private LinearLayoutManager activityLayoutManager;
  private MultiTypeAdapter activityAdapter;
  /**
   * Unread comment count that scrollToPosition sets and refreshComments resets; hideKeyboard
   * reuses it as the Comments tab badge.
   */
  private int newMessagesCount;
  private BasePanelHelper slidingPanelController;
  private NoteInfoPanelHandler infoPanelHandler;
  private BroadcastReceiver commentSyncReceiver;
  private BroadcastReceiver pushReceiver;
  private BroadcastReceiver relatedEntitiesReceiver;
  /**
   * A PublishSubject only delivers to observers subscribed at the moment onNext is called, so
   * events emitted before the presenter subscribes are lost.
   */
  private final PublishSubject<String> commentSubmitSubject = PublishSubject.create();
  private final PublishSubject<MediaModel> mediaAttachedSubject = PublishSubject.create();
  private final PublishSubject<MediaModel> mediaCapturedSubject = PublishSubject.create();
  private final PublishSubject<Integer> scrollPositionSubject = PublishSubject.create();
  private final PublishSubject<Integer> activityIdSubject = PublishSubject.create();
  private final PublishSubject<Integer> itemClickSubject = PublishSubject.create();
  private final PublishSubject<Integer> itemLongClickSubject = PublishSubject.create();
  private final PublishSubject<PushNotificationModel> pushNotificationSubject = PublishSubject.create();
  private final PublishSubject<Void> deleteSubject = PublishSubject.create();
  private final PublishSubject<Void> archiveSubject = PublishSubject.create();
  private final PublishSubject<Void> locateMeSubject = PublishSubject.create();
  private final PublishSubject<Void> infoPanelSubject = PublishSubject.create();
  private final PublishSubject<Void> commentsPanelSubject = PublishSubject.create();
  private final PublishSubject<Void> menuClickSubject = PublishSubject.create();
  private final PublishSubject<Void> infoActionSubject = PublishSubject.create();
  private final PublishSubject<Void> closeSubject = PublishSubject.create();
  private final PublishSubject<Void> editSubject = PublishSubject.create();
  private final PublishSubject<Void> reloadSubject = PublishSubject.create();
  private final PublishSubject<DateTime> dueDateSubject = PublishSubject.create();
  private final PublishSubject<NoteAggregate> aggregateSubject = PublishSubject.create();
  private final PublishSubject<DateTime> createdDateSubject = PublishSubject.create();
  private final PublishSubject<DateTime> completedDateSubject = PublishSubject.create();
  private final PublishSubject<Integer> selectedValueSubject = PublishSubject.create();
  private final PublishSubject<HerdModel> herdSubject = PublishSubject.create();

  /**
   * Set when leaving to capture media or when a media item in the log is tapped; onFirstVisible
   * reads both flags to skip a reload on return, then clears them.
   */
  private boolean addingMedia;
  private boolean mediaSelected;
  TextView toolbarTitle;
  Toolbar toolbar = null;
  ImageView moreIcon;

  /**
   * The note_uuid argument is read back by getNoteUuid and note_open_comments by isDataLoaded.
   */
  public static NoteDetailsFragment newInstance(String noteUuid, boolean openActivity,
      boolean viewedFromCreate) {
    Bundle arguments = new Bundle();
    arguments.putString("note_uuid", noteUuid);
    arguments.putBoolean("note_open_comments", openActivity);
    arguments.putBoolean("note_viewed_from_create", viewedFromCreate);
    NoteDetailsFragment fragment = new NoteDetailsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Runs in a fixed order: tabs, then the sliding panel (which throws if there is no view yet),
   * then the activity log, which needs the presenter for the current user id, then the warning
   * listener.
   */
  @Override protected void initViews() {
    super.initViews();
    initTabs();
    initSlidingPanel();
    initActivityLog();
    initWarningListeners();
  }

  private void initWarningListeners() {
    // The offline warning's height is part of the bottom inset, so dismissing it recomputes the
    // padding from the panel's current offset.
    mOfflineWarningView.setOnDismissListener(() -> onOfflineWarningDismissed());
  }

  private void initTabs() {
    BaseTabItem infoTab = new UnderlineTabView(getViewContext());
    infoTab.setTitle("Info");
    BaseTabItem commentsTab = new UnderlineTabView(getViewContext());
    commentsTab.setTitle("Comments");
    // Tab index 0 is Info and index 1 is Comments; every setTabBadge and selectTab call in this
    // class relies on that order.
    mTabBar.initializeTabs(new TabItem[] { infoTab, commentsTab }, true);
  }

  private void onOfflineWarningDismissed() {
    if (slidingPanelController != null) {
      updateBottomInset(slidingPanelController.getPanelOffset());
    }
  }

  private void initActivityLog() {
    activityLayoutManager = new LinearLayoutManager(getActivity());
    Integer currentUserId = getNotePresenter().getCurrentUserId();
    // Gives the renderer its neighbours: getItemAt returns the model one position after the one
    // asked for and getGroupAt the one before. With three items, getItemAt(1) returns item 2's
    // model, getItemAt(2) returns null and getGroupAt(0) returns null. Both cast every item to
    // ContainerModel wrapping an ActivityLogModel.
    ActivityLogRendererAdapter.ActivityLogModelProvider modelProvider =
        new ActivityLogRendererAdapter.ActivityLogModelProvider() {
      @Override public ActivityLogModel getItemAt(int position) {
        if (position < activityAdapter.getItemCount() - 1) {
          ContainerModel container = (ContainerModel) activityAdapter.getItem(position + 1);
          return (ActivityLogModel) container.model();
        }
        return null;
      }

      @Override public ActivityLogModel getGroupAt(int position) {
        if (position > 0) {
          ContainerModel container = (ContainerModel) activityAdapter.getItem(position - 1);
          return (ActivityLogModel) container.model();
        }
        return null;
      }
    };
    OnItemClickListener onmediaAttachedListener = (o, position) -> onMediaAttached(o, position);
    OnItemClickListener onmediaCapturedListener = (o, position) -> onMediaCaptured(o, position);
    ActivityLogRendererAdapter.ActivityLogActionListener actionListener = new ActivityLogRendererAdapter.ActivityLogActionListener() {
      // Delete on a log entry emits its adapter position into itemClickSubject, which
      // observeTabIndex exposes; retry uses itemLongClickSubject, exposed by observeSelection.
      @Override public void onDelete(ActivityLogModel content, int position) {
        itemClickSubject.onNext(position);
      }

      @Override public void onRetry(ActivityLogModel content, int position) {
        itemLongClickSubject.onNext(position);
      }
    };
    activityAdapter = new MultiTypeAdapter<>(getActivity(),
        new ActivityLogRendererAdapter(currentUserId, modelProvider, null, onmediaAttachedListener,
            onmediaCapturedListener, actionListener));
    mRvActivityLog.setLayoutManager(activityLayoutManager);
    mRvActivityLog.setAdapter(activityAdapter);
    // Watches the sliding panel's own layout changes so the log can be kept in place when the
    // available height changes while typing.
    mSlidingPanel.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight,
        oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight,
        oldBottom));
    mRvActivityLog.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Emits the last visible adapter position on every scroll callback, so observers receive
        // many values during a single fling.
        scrollPositionSubject.onNext(activityLayoutManager.findLastVisibleItemPosition());
      }
    });
  }

  private void onMediaAttached(Object o, int position) {
    // The flag is set before emitting so that, if the presenter opens another screen, the next
    // onFirstVisible does not reload the note.
    mediaSelected = true;
    mediaAttachedSubject.onNext((MediaModel) o);
  }

  private void onMediaCaptured(Object o, int position) {
    mediaSelected = true;
    mediaCapturedSubject.onNext((MediaModel) o);
  }

  /**
   * When the panel bottom moves up (bottom 1000 to 700), the list is scrolled 300 px down and the
   * panel is expanded 100 ms later. When it moves down (700 to 1000) and the content left below
   * the offset, range minus offset, is larger than the new bottom (say 2000), the scroll is -300
   * px; otherwise it is that remaining distance. The scroll is applied only while the comment
   * field has focus.
   */
  private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    int scroll = 0;
    if (bottom < oldBottom) {
      scroll = oldBottom - bottom;
      // The delay lets the resized layout settle before expandPanelIfTextFocused checks focus.
      mSlidingPanel.postDelayed(() -> expandPanelIfTextFocused(), 100);
    } else if (bottom > oldBottom) {
      int diff = mRvActivityLog.computeVerticalScrollRange() - mRvActivityLog
          .computeVerticalScrollOffset();
      if (diff > bottom) {
        scroll = oldBottom - bottom;
      } else {
        scroll = diff;
      }
    }
    if (commentField.hasFocus()) {
      mRvActivityLog.smoothScrollBy(0, scroll);
    }
  }

  private void initMediaPicker() {
    // Created in onCreate, before any view exists, because permission results, activity results,
    // takePhoto and observeLocation all pass through this handler.
    mediaPicker = new PhotoTakerHandler();
    mediaPicker.attach(getActivity());
  }

  @Override protected void logScreenEvent() {
    super.logScreenEvent();
    // Reports this screen under its own event name after the base class logs its screen event.
    getNotePresenter().trackEventName("discussion_activity");
  }

  @Override protected void bindViews(View view) {
    // Inflates the panel content before the base binding runs, so the views placed inside
    // R.id.panelContent already exist in the hierarchy at that point.
    addPanelContent(view);
    super.bindViews(view);
  }

  @Override public void onNoteLoaded(NoteModel note) {
  }

  /**
   * Expanding the panel here means starting media capture through addMedia.
   */
  @Override public void expandPanel() {
    addMedia();
  }

  @Override public void setLoading(boolean visible) {
  }

  protected void setToolbarTitle(String title) {
    // The title is kept even when the toolbar view does not exist yet, so loadData can apply it
    // after rebuilding the toolbar.
    this.title = title;
    if (title != null && toolbarTitle != null) {
      toolbarTitle.setText(title);
    }
  }

  /**
   * Renders whatever note the presenter currently holds and always returns true.
   */
  @Override public boolean isOffline() {
    NoteAggregate note = getNotePresenter().getNote();
    showNote(note);
    return true;
  }

  /**
   * Switches the panel to the Info tab: shows the info view, puts the unread count on the Comments
   * badge (or clears it when the count is 0), hides comments and the new-messages banner, and
   * makes the info scroll view the panel's scrollable child so drag gestures and inner scrolling
   * cooperate.
   */
  @Override public void hideKeyboard() {
    mPanelInfo.setVisibility(View.VISIBLE);
    if (newMessagesCount > 0) {
      mTabBar.setTabBadge(1, newMessagesCount + "");
    } else {
      mTabBar.setTabBadge(1, null);
    }
    mTabBar.selectTab(0, false);
    mPanelComments.setVisibility(View.GONE);
    newMessagesLayout.setVisibility(View.GONE);
    slidingPanelController
        .setScrollableView(mPanelInfo.findViewById(R.id.scrollView));

  }

  /**
   * The argument is treated as the number of new messages: 1 selects the singular string, 4
   * formats the plural string with 4. The tab badge is shown only when the Comments tab is not the
   * one selected, since the button already shows the count there.
   */
  @Override public void scrollToPosition(int position) {
    newMessagesCount = position;
    newMessagesBtn.setText(position == 1 ? getString(R.string.activity_log_new_message)
        : getString(R.string.activity_log_new_messages, position));
    newMessagesBtn.setVisibility(View.VISIBLE);
    if (mTabBar.getSelectedTabIndex() != 1) {
      mTabBar.setTabBadge(1, "" + position);
    } else {
      mTabBar.setTabBadge(1, null);
    }
  }

  /**
   * findViewByPosition returns null when the last item is not laid out, either scrolled away or
   * because the list is empty, and that counts as not at the bottom.
   */
  @Override public boolean isAtBottom() {
    View v = activityLayoutManager.findViewByPosition(activityAdapter.getItemCount() - 1);
    if (v == null) return false;
    return FieldMarginUtils.isVisibleOnScreen(v);
  }

  /**
   * The handler and its listener are built once on the first call; later calls only pass the new
   * aggregate to the existing handler.
   */
  private void showInfoPanel(NoteAggregate noteAggregate) {
    if (infoPanelHandler == null) {
      NoteInfoPanelHandler.Listener listener = new NoteInfoPanelHandler.Listener() {
        // Each info panel callback is translated into a subject emission or a date picker; the
        // pairing of callbacks to subjects is what the presenter's observers receive.
        @Override public void onEditHerdClick() {
          commentsPanelSubject.onNext(null);
        }

        @Override public void onDueDateClick() {
          showDueDatePicker();
        }

        @Override public void onCompletedDateClick() {
          showCompletedDatePicker();
        }

        @Override public void onCompleteClick() {
          infoActionSubject.onNext(null);
        }

        @Override public void onDeleteReminderClick() {
          // One listener serves both buttons; onDeleteConfirmed ignores everything but the
          // positive button, and cancelling or dismissing emits nothing.
          final DialogInterface.OnClickListener o = (d, which) -> onDeleteConfirmed(d, which);
          new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
              .setMessage(getString(R.string.activity_log_due_date_delete_prompt))
              .setPositiveButton(getString(R.string.button_confirmation_remove_member), o)
              .setNegativeButton(getString(R.string.dialog_action_cancel), o).setCancelable(true)
              .show();
        }

        private void onDeleteConfirmed(DialogInterface d, int which) {
          if (which == DialogInterface.BUTTON_POSITIVE) {
            // A null emission on the due date subject carries the removal of the due date to
            // observers of observeLastUpdated.
            dueDateSubject.onNext(null);
          }
        }

        @Override public void onMakeTaskChanged() {
          closeSubject.onNext(null);
        }

        @Override public void onYearClick() {
          reloadSubject.onNext(null);
        }

        @Override public void onHerdClick(HerdModel herd) {
          herdSubject.onNext(herd);
        }

        @Override public void onCreatedDateClick() {
          showCreatedDatePicker();
        }

        @Override public void onTagsClick() {
          locateMeSubject.onNext(null);
        }

        @Override public void onFieldsClick() {
          infoPanelSubject.onNext(null);
        }
      };
      infoPanelHandler = createInfoPanelHandler(getView(), noteAggregate, listener);
    }
    infoPanelHandler.setNote(noteAggregate);
  }

  /**
   * Each picker opens at the note's current value; for a null date Joda's DateTime constructor
   * uses the current time.
   */
  private void showCreatedDatePicker() {
    DateTimePicker
        .showDatePicker(getActivity(), new DateTime(getNotePresenter().getNote().getCreatedDate()),
            time -> emitCreatedDate(time));
  }

  private void emitCreatedDate(DateTime time) {
    createdDateSubject.onNext(time);
  }

  private void showCompletedDatePicker() {
    DateTimePicker.showDatePicker(getActivity(),
        new DateTime(getNotePresenter().getNote().getCompletedDate()),
        time -> emitCompletedDate(time));
  }

  private void emitCompletedDate(DateTime time) {
    completedDateSubject.onNext(time);
  }

  private void showDueDatePicker() {
    DateTimePicker.showDatePicker(getActivity(),
        new DateTime(getNotePresenter().getNote().getDueDate()),
        time -> emitDueDate(time));
  }

  private void emitDueDate(DateTime time) {
    dueDateSubject.onNext(time);
  }

  /**
   * Protected so a subclass can supply a different handler; the handler is built from getView()
   * and the account preferences from the presenter.
   */
  protected NoteInfoPanelHandler createInfoPanelHandler(View rootView, NoteAggregate note,
      NoteInfoPanelHandler.Listener listener) {
    return new NoteInfoPanelHandler(getView(), note, listener,
        getNotePresenter().getAccountPreferences());
  }

  /**
   * Delegates to showContainers, replacing the whole list.
   */
  @Override public void setContainers(List<ContainerModel> containers) {
    showContainers(containers);
  }

  /**
   * Replaces every item and refreshes the whole list, then shows the empty-comments view only when
   * the adapter ended up with no items.
   */
  @Override public void showContainers(List<ContainerModel> containers) {
    activityAdapter.clearItems();
    activityAdapter.addItems(containers);
    activityAdapter.notifyDataSetChanged();
    if (activityAdapter.getItemCount() > 0) {
      mNoCommentsView.setVisibility(View.GONE);
    } else {
      mNoCommentsView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void updateContainer(ContainerModel containerModel, boolean selected) {
    // Measured before the item is added: the user counts as following the conversation only if the
    // last item was fully visible and the panel was expanded.
    boolean isScrolledToBottom =
        activityLayoutManager.findLastCompletelyVisibleItemPosition() == activityAdapter.getItemCount() - 1 && mSlidingPanel
            .getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    activityAdapter.addItem(containerModel);
    activityAdapter.notifyDataSetChanged();
    // Auto-scrolls to the new item when the user was following along or when the caller asks for
    // it with selected.
    if (isScrolledToBottom || selected) {
      mRvActivityLog.smoothScrollToPosition(activityAdapter.getItemCount() - 1);
    }
    if (activityAdapter.getItemCount() > 0) {
      mNoCommentsView.setVisibility(View.GONE);
    } else {
      mNoCommentsView.setVisibility(View.VISIBLE);

    }
  }

  @Override public void setOfflineWarning(boolean archived) {
    // The archived flag picks the message: true shows the archived text, false the unarchived
    // text.
    Toast.makeText(getActivity(),
        getString(
            archived ? R.string.activity_log_note_archived : R.string.activity_log_note_unarchived),
        Toast.LENGTH_SHORT).show();
  }

  /**
   * Runs from a delayed post, so it first checks that the fragment is still attached; it expands
   * the panel whenever the focused view is a TextView, which includes the comment EditText.
   */
  private void expandPanelIfTextFocused() {
    if (getActivity() != null && getActivity().getCurrentFocus() instanceof TextView) {
      if (!commentField.hasFocus()) {
        mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
      } else {
        mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
      }
    }
  }

  /**
   * Switches the panel to the Comments tab: clears the badge, shows comments and the banner, and
   * makes the activity log the panel's scrollable child.
   */
  @Override public void hideLoading() {
    mPanelInfo.setVisibility(View.GONE);
    mTabBar.setTabBadge(1, null);
    mTabBar.selectTab(1, false);
    mPanelComments.setVisibility(View.VISIBLE);
    newMessagesLayout.setVisibility(View.VISIBLE);
    slidingPanelController
        .setScrollableView(mRvActivityLog);
  }

  /**
   * Hands the presenter the same adapter the log list uses.
   */
  @Override public MultiTypeAdapter getResourceProvider() {
    return activityAdapter;
  }

  protected void initSlidingPanel() {
    if (getView() == null) {
      throw new IllegalStateException("Fragment does not have a view when setting SlidingPanel");
    }

    // The controller's slide callback drives both the bottom inset and the first note load in
    // onPanelSlide.
    slidingPanelController =
        new NoteDetailsAnchorPanel(mSlidingPanel);
    slidingPanelController.setSlideCallback(slide -> onPanelSlide(slide));
    slidingPanelController.attachPanel(mRvActivityLog, null);
  }

  private void registerFarmsReceiver() {
    // Sync start reloads the note state, and either finish action asks the presenter to use the
    // fetched aggregate. Every intent this receiver gets, including ones matching no branch, is
    // also passed to handleIntentErrors.
    relatedEntitiesReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        if ("com.welrozo.action_sync_related_entities".equals(intent.getAction())) {
          getNotePresenter().reloadNoteState();
        } else if ("com.welrozo.action_sync_related_entities_finished"
            .equals(intent.getAction())) {
          getNotePresenter().onAggregateFetched();
        } else if ("com.welrozo.action_aggregate_complete".equals(intent.getAction())) {
          getNotePresenter().onAggregateFetched();
        }
        getNotePresenter().handleIntentErrors(intent);
      }
    };
    commentSyncReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        // A missing activity id arrives as 0 and is still emitted to observers of
        // observeUnreadMessages.
        int activityId = intent.getIntExtra("EXTRA_ACTIVITY_ID", 0);
        activityIdSubject.onNext(activityId);
      }
    };
    pushReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        // Intents without the push_notification extra are ignored.
        if (intent.hasExtra("push_notification")) {
          PushNotificationModel notificationModel = (PushNotificationModel) intent
              .getSerializableExtra("push_notification");
          pushNotificationSubject.onNext(notificationModel);
        }
      }
    };
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.welrozo.action_sync_related_entities");
    filter.addAction("com.welrozo.action_sync_related_entities_finished");
    filter.addAction("com.welrozo.action_aggregate_complete");
    // Registration goes through the list data source and is paired with unregistration in
    // onDestroy, so the receivers stay active for the fragment's whole lifetime, not only while it
    // is visible.
    getListDataSource().registerLocalReceiver(relatedEntitiesReceiver, filter);
    getListDataSource().registerLocalReceiver(commentSyncReceiver,
        new IntentFilter("com.welrozo.ACTION_COMMENT_SYNC_STATUS_CHANGED"));
    getListDataSource().registerLocalReceiver(pushReceiver,
        new IntentFilter("com.welrozo.ACTION_PUSH_NOTIFICATION"));
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The presenter gets the media picker too, so a granted permission can continue the capture
    // that requested it.
    getNotePresenter()
        .onRequestPermissionsResult(getActivity(), mediaPicker, requestCode, permissions, grantResults);
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_note_details;
  }

  @Override public String getMvpComponentName() {
    return "NoteDetailsFragment";
  }

  @OnClick(R.id.sendComment) public void onClickSend(View view) {
    // Whitespace-only input is dropped; the field is cleared only after a non-empty message has
    // been emitted.
    String message = commentField.getText().toString().trim();
    if (!message.isEmpty()) {
      commentSubmitSubject.onNext(message);
      commentField.setText("");
    }
  }

  @Override public Observable<String> observeComment() {
    return commentSubmitSubject;
  }

  @Override public Observable<MediaModel> observeMediaPicked() {
    return mediaAttachedSubject;
  }

  @Override public Observable<String> observeLocation() {
    // Media picker paths are exposed as the location stream; mediaPicker exists from onCreate on,
    // so this must not be called earlier.
    return mediaPicker.getPathSubject();
  }

  @Override public boolean hasUnsavedChanges() {
    // Requires showNote to have run first, since infoPanelHandler is only created there; it
    // refreshes the herds section and always returns true.
    infoPanelHandler.updateHerdsSection();
    return true;
  }

  @Override public Observable<Void> observeNewMessagesClick() {
    return reloadSubject;
  }

  @Override public BasePresenterOneMapProFragment createPresenter() {
    // Returns the same presenter instance that getNotePresenter exposes.
    return getNotePresenter();
  }

  protected PresenterNoteDetails getNotePresenter() {
    return notePresenter;
  }

  @Override public Observable<Integer> observeScrollPosition() {
    return scrollPositionSubject;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // The media picker and the receivers are set up before any view exists, so results and
    // broadcasts arriving before the first layout still have a target.
    super.onCreate(savedInstanceState);
    initMediaPicker();
    registerFarmsReceiver();
  }

  @Override public void onDestroy() {
    // Callbacks are detached before the controller is dropped; afterwards scrollToBottom and
    // hideLoading2 see null and do nothing.
    slidingPanelController.setSlideCallback(null);
    slidingPanelController.setStateListener(null);
    slidingPanelController = null;
    getListDataSource().unregisterLocalReceiver(relatedEntitiesReceiver);
    getListDataSource().unregisterLocalReceiver(commentSyncReceiver);
    getListDataSource().unregisterLocalReceiver(pushReceiver);
    // Clears and hides every walkthrough guide and logs each one under the walkthrough key.
    for (HighlightGuide guide : highlightGuides) {
      guide.clearHighlight();
      guide.setVisibility(View.GONE);
      Log.d(WalkthroughState.getWalkthroughKey(), "Clearing highlight guide");
    }
    super.onDestroy();
  }

  @Override public void scrollToBottom2() {
    scrollToBottom();
  }

  protected void scrollToBottom() {
    // Guards against calls after onDestroy or before initSlidingPanel.
    if (mSlidingPanel == null || slidingPanelController == null) {
      return;
    }
    mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    slidingPanelController.scrollToEnd();
  }

  @Override public Observable observeReload() {
    // With RxBinding each subscription installs its own click listener on the view, replacing the
    // previous one, so only the latest subscriber receives these clicks.
    return RxView.clicks(attachBtn);
  }

  @Override public Observable observeRefresh() {
    return RxView.clicks(mFitMapBoundsBtn);
  }

  @Override public Observable<Void> observeTakePhoto() {
    return locateMeSubject;
  }

  @Override public void clearComment() {
    // Closing the note screen is delegated to the list data source; the toolbar back arrow also
    // ends here.
    getListDataSource().closeFragment(this);
  }

  @Override public void setSyncErrorWarning(boolean shouldShow) {
  }

  /**
   * true shows the offline warning and false dismisses it.
   */
  @Override public void setEditable(boolean editable) {
    if (editable) {
      mOfflineWarningView.show();
    } else {
      mOfflineWarningView.dismiss();
    }
  }

  @Override public void showErrorMessage(String message) {
    super.showErrorMessage(message);
    setSyncErrorWarning(false);
  }

  @Override public void refreshComments() {
    // Resets the unread count and hides the button; the tab badge is left as it is.
    newMessagesCount = 0;
    newMessagesBtn.setVisibility(View.GONE);
  }

  @Override public void showEmptyPlaceholder(int position) {
    // Removes the item at the given adapter position and refreshes the whole list.
    activityAdapter.removeItemAt(position);
    activityAdapter.notifyDataSetChanged();
  }

  @Override public void showOfflineState() {
    // Injects this fragment into the base class presenter.
    super.presenter.inject(this);
  }

  private void addMedia() {
    // The flag is raised before capture starts so the return to this screen does not trigger a
    // reload.
    addingMedia = true;
    mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    getNotePresenter().takePhoto(getActivity(), mediaPicker);
  }

  private void addPanelContent(View rootView) {
    // Inflated without a parent and then added to the panel container, so layout params come from
    // that container.
    View panelContent = View.inflate(getViewContext(), getPanelContentLayoutId(), null);
    ViewGroup panelLayout = (ViewGroup) rootView.findViewById(R.id.panelContent);
    panelLayout.addView(panelContent);
  }

  protected int getPanelContentLayoutId() {
    return R.layout.include_note_details_panel_content;
  }

  @Override public Observable<Void> observeBack() {
    return RxView.clicks(mIbCurrentLocation);
  }

  /**
   * The two views swap: true shows the progress spinner and hides the locate button; false does
   * the reverse.
   */
  @Override public void setCommentsEnabled(boolean enabled) {
    mPbCurrentLocationProgress.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    mIbCurrentLocation.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
  }

  @Override public Context getViewContext() {
    return getContext();
  }

  @Override public Observable<Void> observeCommentSent() {
    return RxView.clicks(newMessagesBtn);
  }

  @Override public Observable observeAttachClicks() {
    return infoActionSubject;
  }

  @Override public Observable observeRetrySync() {
    return menuClickSubject;
  }

  @Override public void onNoteAggregateLoaded(NoteAggregate noteAggregate) {
    aggregateSubject.onNext(noteAggregate);
  }

  @Override public void onFirstVisible() {
    super.onFirstVisible();
    // initialized is first set by onPanelSlide, so on the first visit the load comes from there;
    // on later visits the inset is reapplied and the note reloaded here.
    if (initialized) {
      updateBottomInset(slidingPanelController.getPanelOffset());
      // No reload when coming back from adding or selecting media
      if (!addingMedia && !mediaSelected) {
        getNotePresenter().loadNoteOrPlaceholder();
      }
    }
    // Both flags are cleared on every call, so only the first visibility after media work skips
    // the reload.
    addingMedia = false;
    mediaSelected = false;
  }

  @Override public Observable<Integer> observeUnreadMessages() {
    return activityIdSubject;
  }

  @Override public void showAttachments(List<GeometryEntry> attachments) {
    // Requires infoPanelHandler, which showNote creates.
    infoPanelHandler.setGeometries(attachments);
  }

  @Override public void showTab(int selectedTab) {
    // Expands the panel and scrolls the log to the given adapter position.
    mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    mRvActivityLog.smoothScrollToPosition(selectedTab);
  }

  @Override public void hideNewMessagesBanner() {
    // Starts a related-entities sync; its progress comes back through relatedEntitiesReceiver.
    SyncIntents.sendRelatedEntitiesSync(getContext());
  }

  @Override public boolean isDataLoaded() {
    // Reads the note_open_comments argument set by newInstance, false when absent.
    return getArguments().getBoolean("note_open_comments", false);
  }

  @Override public void setSelectedTab(int selectedTab) {
    activityAdapter.notifyDataSetChanged();
  }

  private void updateBottomInset(int slideOffset) {
    // Bottom padding equals panel offset plus offline warning height plus comment bar height; for
    // example 300 + 48 + 56 = 404 px.
    getListDataSource().setPadding(0, 0, 0,
        slideOffset + mOfflineWarningView.getHeight() + mCommentBar.getHeight());
  }

  @Override public void hideLoading2() {
    if (slidingPanelController != null) {
      slidingPanelController.enableTouch();
    }
  }

  @Override public Observable<Integer> observeItemCount(int itemCount) {
    // itemCount is used as a string resource id for the dialog's message.
    return RxDialogs.showChoice(getActivity(), getString(itemCount),
        getString(R.string.label_delete), getString(R.string.dialog_action_cancel));
  }

  @Override public Observable<Integer> observeVisibleCount() {
    return RxDialogs.showConfirm(getActivity(), getString(R.string.message_item_not_exist),
        getString(R.string.activity_log_close));
  }

  @Override public Observable<Integer> observeMessageCount() {
    return selectedValueSubject;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The media picker consumes its own request codes first; only results it does not handle reach
    // the checks below.
    if (mediaPicker.onActivityResult(getActivity(), requestCode, resultCode, intent)) {
      return;
    }
    // A successful result reloads the note and starts a related-entities sync so linked data is
    // refreshed as well.
    if (requestCode == 217) {
      if (resultCode == Activity.RESULT_OK) {
        getNotePresenter().loadNoteOrPlaceholder();
        SyncIntents.sendRelatedEntitiesSync(getViewContext());
      }
    } else if ((requestCode == 203)) {
      if (resultCode == Activity.RESULT_OK) {
        // On success location is requested; otherwise setCommentsEnabled(false) brings back the
        // locate button and hides the spinner.
        getListDataSource().requestLocation();
      } else {
        setCommentsEnabled(false);
      }
    } else if (requestCode == 230) {
      if (resultCode == Activity.RESULT_OK) {
        // A missing extra is emitted as -1 to observers of observeMessageCount.
        int selectedValue = intent.getIntExtra("EXTRA_SELECTED_VALUE", -1);
        selectedValueSubject.onNext(selectedValue);
      }
    }
  }

  private void onPanelSlide(int slideOffset) {
    // The inset and first load happen only while the fragment is visible to the user, but
    // initialized is set on every slide; after an invisible first slide the load falls to
    // onFirstVisible.
    if (userVisible) {
      updateBottomInset(slideOffset);
      if (!initialized) {
        getNotePresenter().loadNoteOrPlaceholder();
      }
    }
    initialized = true;
  }

  @Override public Observable<NoteAggregate> observeNoteAggregate() {
    return aggregateSubject;
  }

  @Override public void showNoteOptions() {
    BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(),
        R.style.BottomSheet_StyleDialog);
    // Sheet ids: 2 edit, always shown; 0 archive or unarchive, only for notes that are not
    // taskable; 1 delete, only when the presenter allows editing. A taskable note the user may
    // edit shows only edit and delete.
    builder.sheet(2, R.drawable.ic_edit, R.string.create_note_edit_title);
    if (!getNotePresenter().getNote().isTaskable()) {
      if (getNotePresenter().getNote().getArchived()) {
        builder.sheet(0, R.drawable.ic_archive_black_24dp, R.string.note_list_unarchive);
      } else {
        builder.sheet(0, R.drawable.ic_archive_black_24dp, R.string.note_list_archive);
      }
    }
    if (getNotePresenter().canEditNote()) {
      builder.sheet(1, R.drawable.ic_delete, R.string.activity_log_delete);
    }
    builder.listener((dialog, which) -> onNoteOptionSelected(dialog, which)).show();
  }

  /**
   * Handle selection in the note options sheet: 0 archive, 1 delete, 2 edit
   */
  private void onNoteOptionSelected(DialogInterface dialog, int which) {
    // The map overlay is hidden on every selection, before the id is dispatched.
    getListDataSource().hideMapOverlay();
    if (which == 0) {
      archiveSubject.onNext(null);
    } else if (which == 1) {
      deleteSubject.onNext(null);
    } else if (which == 2) {
      editSubject.onNext(null);
    }
  }

  /**
   * Handle click on task overflow menu
   */
  private void onMenuClicked(View view) {
    menuClickSubject.onNext(null);
  }

  /**
   * Handle back stack navigation press
   */
  private void onBackClicked(View view) {
    clearComment();
  }

  @Override protected void loadData() {
    // Returns early when the fragment is detached, since the toolbar header cannot be inflated
    // without a context.
    Context context = getContext();
    if (context == null) return;
    toolbar = getListDataSource().getMapToolbar();
    // The map toolbar is shared, so it is emptied and rebuilt with this screen's header on every
    // load.
    toolbar.removeAllViewsInLayout();
    View header = LayoutInflater.from(context)
        .inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
    toolbar.addView(header);
    toolbarTitle = header.findViewById(R.id.toolbar_title);
    // Reapplies the title saved by setToolbarTitle; with no title yet, an empty string clears
    // whatever the shared toolbar showed before.
    setToolbarTitle(title == null ? "" : title);
    TextView farRightButton = header.findViewById(R.id.toolbar_far_right_bttn);
    farRightButton.setVisibility(View.GONE);
    // The save icon slot is reused as the overflow menu button, which emits into menuClickSubject.
    moreIcon = header.findViewById(R.id.toolbar_save_icon);
    moreIcon.setImageResource(R.drawable.ic_more_vert_white_24dp);
    moreIcon.setOnClickListener(view -> onMenuClicked(view));
    moreIcon.setColorFilter(Color.WHITE);
    moreIcon.setVisibility(View.VISIBLE);
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) moreIcon.getLayoutParams();
    layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.padding_small);
    moreIcon.setLayoutParams(layoutParams);
    moreIcon.setPadding((int) getResources().getDimension(R.dimen.padding_tiny), 0,
        (int) getResources().getDimension(R.dimen.padding_tiny), 0);
    // Back navigation closes the note through clearComment.
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    toolbar.setTag(3);
  }

  @Override public DrawFenneLiaService getFenneLiaService() {
    return getListDataSource();
  }

  @Override public Observable<DateTime> observeLastSynced() {
    return createdDateSubject;
  }

  @Override public Observable<Integer> observeProgress() {
    // Emits tab positions selected in the tab bar.
    return mTabBar.observeTabPosition();
  }

  @Override public Observable<DateTime> observeLastUpdated() {
    return dueDateSubject;
  }

  @Override public void setCommentsVisible(boolean visible, int title) {
    // true shows the sync error warning with the cloud-off icon and the given title resource;
    // false dismisses it.
    if (visible) {
      mSyncErrorWarningView.setIcon(R.drawable.ic_cloud_off_white_24dp);
      mSyncErrorWarningView.setTitle(title);
      mSyncErrorWarningView.show();
    } else {
      mSyncErrorWarningView.dismiss();
    }
  }

  @Override public void showNote(NoteAggregate noteAggregate) {
    // A null aggregate leaves the screen unchanged; task notes get the task title and task
    // placeholder text.
    if (noteAggregate != null) {
      setToolbarTitle(getString(
          noteAggregate.getTask() ? R.string.task_details_title : R.string.activity_log_title));
      mNoLocationPlaceholder.setText(
          noteAggregate.getTask() ? R.string.activity_log_no_location_task
              : R.string.activity_log_no_location);
      // showInfoPanel must run before render, since it creates infoPanelHandler on the first call.
      showInfoPanel(noteAggregate);
      infoPanelHandler.render(mNoteTitle);
    }
  }

  @Override public String getNoteUuid() {
    return getArguments().getString("note_uuid");
  }

  @Override public ContainerModel getSelectedContainer() {
    // Returns the last adapter item, so the list must not be empty.
    return (ContainerModel) activityAdapter.getItem(activityAdapter.getItemCount() - 1);
  }

  @Override public Observable<HerdModel> observeHerd() {
    return herdSubject;
  }

  @Override public Observable<Integer> observeTabIndex() {
    return itemClickSubject;
  }

  @Override public Observable<Void> observeArchiveClick() {
    return archiveSubject;
  }

  @Override public Observable<Void> observeDeleteClick() {
    return deleteSubject;
  }

  @Override public Observable<Void> observeLocateClick() {
    return closeSubject;
  }

  @Override public Observable<Void> observeOpenInfo() {
    return commentsPanelSubject;
  }

  @Override public Observable<MediaModel> observeAttachment() {
    return mediaCapturedSubject;
  }

  @Override public Observable<DateTime> observeCreatedAt() {
    return completedDateSubject;
  }

  @Override public Observable<Void> observeMapFit() {
    return infoPanelSubject;
  }

  @Override public Observable<Integer> observeUnreadCount() {
    // Asks whether to reopen the task; the stream carries the chosen option.
    return RxDialogs.showChoice(getActivity(), getString(R.string.task_details_reopen_prompt),
        getString(R.string.task_details_reopen), getString(R.string.dialog_action_cancel));
  }

  @Override public Observable<Integer> observeSelection() {
    return itemLongClickSubject;
  }

  @Override public String getTabTitle(int i) {
    // The argument is a string resource id.
    return getString(i);
  }

  @Override public Observable<PushNotificationModel> observePushNotification() {
    return pushNotificationSubject;
  }

  @Override public void clearCommentField() {
    // Shows a dialog built from string resources; -1 is passed as its first resource argument.
    AppDialogs
        .createDialogFromResources(getActivity(), -1, R.string.activity_log_not_enough_shapes)
        .show();
  }

  @Override public Observable<Void> observeEditClick() {
    return editSubject;
  }

  @Override public int getCommentCount() {
    // One less than the adapter's item count: 5 items give 4, an empty list gives -1.
    return activityAdapter.getItemCount() - 1;
  }

  @Override public Observable<Boolean> observeOnlineState() {
    // Connectivity changes come from the app-wide receiver, not from this fragment.
    return ConnectivityChangeReceiver.getConnectivityChanges();
  }
}

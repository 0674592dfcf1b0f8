/*
 * Declares the contract between the note details screen and a presenter typed on it. Streams of
 * user actions and view state flow out through the observe methods. Setter, show and scroll
 * methods push state back in, and a few plain queries report current state. It extends
 * OneMapFarmsUpdatedSource, so every implementation must also provide that source. The streams are
 * RxJava 1 Observables, and those typed Observable<Void> carry only the fact of an event, since
 * their items can only be null.
 */
package com.welrozo.ui.home.onemap.notes.view;

import app.recycler.MultiTypeAdapter;

import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource;
import com.welrozo.ui.home.map.DrawFenneLiaService;

import geometry2.GeometryEntry;

import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

public interface NoteDetailsView extends OneMapFarmsUpdatedSource {

    /**
     * Each observe method hands back an rx.Observable, and a caller receives its values only after
     * subscribing.
     */
    Observable<DateTime> observeLastUpdated();

    Observable<String> observeComment();

    Observable<Void> observeAttachClicks();

    Observable<Void> observeArchiveClick();

    Observable<Void> observeNewMessagesClick();

    Observable<Void> observeOpenInfo();

    Observable<MediaModel> observeMediaPicked();

    Observable<MediaModel> observeAttachment();

    Observable<Integer> observeSelection();

    Observable<DateTime> observeLastSynced();

    Observable<Void> observeRetrySync();

    Observable<Void> observeEditClick();

    Observable<Void> observeBack();

    Observable<Void> observeReload();

    Observable<Void> observeDeleteClick();

    Observable<Void> observeTakePhoto();

    Observable<Void> observeMapFit();

    Observable<Void> observeLocateClick();

    Observable<Void> observeRefresh();

    Observable<Boolean> observeOnlineState();

    /**
     * Methods like this one push state into the view, the opposite direction to the observe
     * streams.
     */
    void setEditable(boolean value);

    Observable<PushNotificationModel> observePushNotification();

    void setLoading(boolean value);

    /**
     * These boolean queries answer synchronously at the moment of the call rather than through a
     * stream.
     */
    boolean isOffline();

    boolean hasUnsavedChanges();

    boolean isDataLoaded();

    Observable<NoteAggregate> observeNoteAggregate();

    void showNote(NoteAggregate note);

    void showEmptyPlaceholder(int state);

    void clearCommentField();

    void hideKeyboard();

    int getCommentCount();

    void scrollToBottom2();

    void scrollToPosition(int index);

    void hideLoading();

    boolean isAtBottom();

    void setCommentsEnabled(boolean value);

    void setCommentsVisible(boolean visible, int delay);

    String getNoteUuid();

    void hideNewMessagesBanner();

    void setSyncErrorWarning(boolean value);

    void setOfflineWarning(boolean value);

    void clearComment();

    void showAttachments(List<GeometryEntry> items);

    void setSelectedTab(int index);

    Observable<Integer> observeMessageCount();

    Observable<Integer> observeTabIndex();

    Observable<Integer> observeScrollPosition();

    Observable<Integer> observeVisibleCount();

    Observable<Integer> observeUnreadCount();

    Observable<Integer> observeUnreadMessages();

    Observable<Integer> observeProgress();

    void expandPanel();

    void showNoteOptions();

    void showTab(int tab);

    MultiTypeAdapter getResourceProvider();

    /**
     * Unlike the other observe methods, this one takes a position, so the implementation can
     * return a separate stream per position.
     */
    Observable<Integer> observeItemCount(int position);

    void refreshComments();

    String getTabTitle(int position);

    Observable<HerdModel> observeHerd();

    ContainerModel getSelectedContainer();

    Observable<DateTime> observeCreatedAt();

    Observable<String> observeLocation();

    Observable<Void> observeCommentSent();

    void setContainers(List<ContainerModel> containers);

    void showContainers(List<ContainerModel> containers);

    /**
     * Takes a single ContainerModel with a flag, whereas setContainers and showContainers take the
     * whole list at once.
     */
    void updateContainer(ContainerModel containerModel, boolean unique);

    DrawFenneLiaService getFenneLiaService();
}

package com.welrozo.ui.home.onemap.farmchat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemClickListener;
import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.ui.home.onemap.notes.view.utils.PhotoTakerHandler;
import com.welrozo.ui.home.renderers.notes.activitylog.ActivityLogRendererAdapter;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import java.util.List;

import media.container.MediaContainerView;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The farm's team chat: the channel's messages as activity log rows, oldest first, with a field to
 * write a message and a button to attach a photo.
 */
public class FarmChatFragment extends BaseFragment implements MediaContainerView {

    /**
     * True while a chat screen is open; a push for this farm's chat then shows no notification.
     */
    public static boolean isActive;

    RecyclerView mRvActivityLog;
    EditText mCommentField;
    View mScrollToBottom;
    View mUnreadCountIndicatorContainer;
    TextView mNewReceivedCountIndicator;
    View mContainerUnreadMessagesIndicator;
    TextView mTvUnreadMessagesIndicator;
    View mTvMarkAsRead;
    EmptyDetailsView mEmptyState;
    View mProgressBar;

    /**
     * Set by FarmChatPresenterInjector.
     */
    FarmChatPresenter mPresenter;

    private MultiTypeAdapter<ContainerModel> adapter;
    private LinearLayoutManager layoutManager;
    private final PhotoTakerHandler photoTaker = new PhotoTakerHandler();
    private BroadcastReceiver mediaSyncReceiver;

    private final PublishSubject<String> sendSubject = PublishSubject.create();
    private final PublishSubject<Void> addUserSubject = PublishSubject.create();
    private final PublishSubject<Void> refreshSubject = PublishSubject.create();
    private final PublishSubject<MediaModel> mediaSelectedSubject = PublishSubject.create();
    private final PublishSubject<MediaModel> mediaLongPressSubject = PublishSubject.create();
    private final PublishSubject<Integer> deleteSubject = PublishSubject.create();
    private final PublishSubject<Integer> retrySubject = PublishSubject.create();
    private final PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    private final PublishSubject<String> mediaStateSubject = PublishSubject.create();

    public static FarmChatFragment newInstance() {
        return new FarmChatFragment();
    }

    public String getChatId() {
        return mPresenter != null && adapter != null ? mPresenter.getChannelId() : null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_farm_chat;
    }

    @Override
    public String getMvpComponentName() {
        return "farm_chat";
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void showOfflineState() {
        presenter.inject(this);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void hideLoading2() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        photoTaker.attach(requireActivity());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        ActivityLogRendererAdapter.ActivityLogModelProvider modelProvider =
                new ActivityLogRendererAdapter.ActivityLogModelProvider() {
                    @Override
                    public ActivityLogModel getItemAt(int position) {
                        return position < adapter.getItemCount() - 1 ? (ActivityLogModel) adapter.getItem(position + 1).model() : null;
                    }

                    @Override
                    public ActivityLogModel getGroupAt(int position) {
                        return position > 0 ? (ActivityLogModel) adapter.getItem(position - 1).model() : null;
                    }
                };
        OnItemClickListener<MediaModel> onMediaClick = (media, position) -> mediaSelectedSubject.onNext(media);
        OnItemClickListener<MediaModel> onFileClick = (media, position) -> mediaLongPressSubject.onNext(media);
        ActivityLogRendererAdapter.ActivityLogActionListener actionListener =
                new ActivityLogRendererAdapter.ActivityLogActionListener() {
                    @Override
                    public void onDelete(ActivityLogModel activityLogModel, int position) {
                        deleteSubject.onNext(position);
                    }

                    @Override
                    public void onRetry(ActivityLogModel activityLogModel, int position) {
                        retrySubject.onNext(position);
                    }
                };
        adapter = new MultiTypeAdapter<>(getContext(), new ActivityLogRendererAdapter(mPresenter.getCurrentUserId(),
                modelProvider, null, onMediaClick, onFileClick, actionListener));
        mRvActivityLog.setLayoutManager(layoutManager);
        mRvActivityLog.setAdapter(adapter);
        mRvActivityLog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reaching the top loads the messages before the page.
                if (layoutManager.findFirstVisibleItemPosition() == 0 && dy < 0
                        && mPresenter.hasNextPage() && !mPresenter.isLoading()) {
                    mPresenter.reloadChat();
                }
                mScrollToBottom.setVisibility(
                        layoutManager.findLastVisibleItemPosition() < adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        mUnreadCountIndicatorContainer.setVisibility(View.GONE);
        mContainerUnreadMessagesIndicator.setVisibility(View.GONE);
        mTvMarkAsRead.setOnClickListener(v -> refreshSubject.onNext(null));
        mEmptyState.setActionSubject(addUserSubject);
        // When the chat's photos have been uploaded, each listed row takes its stored send state.
        mediaSyncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    mediaStateSubject.onNext(((ActivityLogModel) adapter.getItem(i).model()).getPayloadId());
                }
            }
        };
        requireContext().registerReceiver(mediaSyncReceiver,
                new IntentFilter("com.welrozo.action_sync_media_farm_chat_finished"));
    }

    @Override
    public void onDestroyView() {
        requireContext().unregisterReceiver(mediaSyncReceiver);
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        Context context = getContext();
        if (context != null) {
            Toolbar toolbar = getListDataSource().getMapToolbar();
            toolbar.removeAllViewsInLayout();
            View customView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
            toolbar.addView(customView);
            ((TextView) customView.findViewById(R.id.toolbar_title)).setText(R.string.farm_chat_title);
            customView.findViewById(R.id.toolbar_far_right_bttn).setVisibility(View.GONE);
            customView.findViewById(R.id.toolbar_save_icon).setVisibility(View.GONE);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(v -> getListDataSource().closeFragment(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
    }

    /** Bound to R.id.send. */
    public void onClickSend(View view) {
        String message = mCommentField.getText().toString().trim();
        if (!message.isEmpty()) {
            mCommentField.setText("");
            sendSubject.onNext(message);
        }
    }

    /** Bound to R.id.attach. */
    public void addMedia() {
        mPresenter.pickPhotoSource(getContext(), photoTaker);
    }

    /** Bound to R.id.scrollToBottom. */
    public void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            mRvActivityLog.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!photoTaker.onActivityResult(getContext(), requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPresenter.onPermissionsResult(getContext(), photoTaker, requestCode, permissions, grantResults);
    }

    @Override
    public MultiTypeAdapter<ContainerModel> getAdapter() {
        return adapter;
    }

    @Override
    public Observable<Void> observeRefresh() {
        return addUserSubject;
    }

    @Override
    public Observable<MediaModel> observeMediaLongPress() {
        return mediaLongPressSubject;
    }

    @Override
    public Observable<MediaModel> observeMediaSelected() {
        return mediaSelectedSubject;
    }

    /** Paths of the photos picked to send. */
    @Override
    public Observable<String> observeTitle() {
        return photoTaker.getPathSubject();
    }

    /** Messages written to send. */
    @Override
    public Observable<String> observeSubtitle() {
        return sendSubject;
    }

    @Override
    public Observable<Integer> observePosition() {
        return deleteSubject;
    }

    @Override
    public Observable<Boolean> observeSelectionMode() {
        return loadingSubject;
    }

    @Override
    public Observable<Integer> observeCount() {
        return retrySubject;
    }

    @Override
    public Observable<String> observeFolderName() {
        return mediaStateSubject;
    }

    @Override
    public Observable<Void> onDeleteClicks() {
        return refreshSubject;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mProgressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        loadingSubject.onNext(refreshing);
    }

    @Override
    public void setContainers(List<ContainerModel> containers, boolean withFooter) {
        setRefreshing(false);
        adapter.clearItems();
        adapter.addItems(containers);
        adapter.notifyDataSetChanged();
        mEmptyState.setVisibility(containers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows a new or updated row: an item with the same payload is replaced, any other added last. */
    @Override
    public void setContainerExpanded(ContainerModel containerModel, boolean expanded) {
        String payloadId = ((ActivityLogModel) containerModel.model()).getPayloadId();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (payloadId != null && payloadId.equals(((ActivityLogModel) adapter.getItem(i).model()).getPayloadId())) {
                moveContainer(containerModel, i);
                return;
            }
        }
        adapter.addItem(containerModel);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        mEmptyState.setVisibility(View.GONE);
        if (expanded) {
            showPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void setPageIndex(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setEditable(boolean flag) {
        mProgressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /** Removes the row at the index. */
    @Override
    public void setColumns(int columns) {
        adapter.removeItemAt(columns);
        adapter.notifyItemRemoved(columns);
    }

    @Override
    public void clearSelection() {
        mContainerUnreadMessagesIndicator.setVisibility(View.GONE);
    }

    /** Puts the row at the index. */
    @Override
    public void moveContainer(ContainerModel containerModel, int direction) {
        adapter.getItems().set(direction, containerModel);
        adapter.notifyItemChanged(direction);
    }

    @Override
    public void showPosition(int position) {
        mRvActivityLog.scrollToPosition(Math.min(position, adapter.getItemCount() - 1));
    }
}

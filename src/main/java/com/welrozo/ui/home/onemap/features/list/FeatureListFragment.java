/*
 * Shows the feature list inside the one-map panel and passes taps and sync broadcasts to
 * FeatureListPresenter. initViews builds the RecyclerView and registers a broadcast receiver that
 * reruns presenter23.loadFeatures on either sync action, and onDestroyView unregisters it. Adapter
 * taps go through featureSubject, which the presenter reads via observeFeatures. The presenter
 * pushes rows and loading states back through showFeatures, showEmptyState, hideProgress and
 * showError. presenter23 must be set by FeatureListInjector before setupList runs, because
 * getPresenter returns it.
 */
package com.welrozo.ui.home.onemap.features.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.ui.home.renderers.features.FeatureAdapter;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import app.ui.base2.BaseFragment;
import feature.view.FeatureView;
import com.jakewharton.rxbinding.view.RxView;
import app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class FeatureListFragment extends BaseFragment implements FeatureView {
    @BindView(R.id.addNewFeatureLayout)
    View mAddNewFeatureLayout;
    @BindView(R.id.listViewContainer)
    FrameLayout mListViewContainer;
    @BindView(R.id.listView)
    RecyclerView mListView;
    @BindView(R.id.initial_progress_bar)
    View mInitialProgressBar;
    /**
     * Assigned by FeatureListInjector.injectPresenter and null until then.
     */
    FeatureListPresenter presenter23;
    private FeatureAdapter adapter;
    private BroadcastReceiver syncReceiver;
    private EmptyDetailsView emptyView;

    /**
     * A PublishSubject only delivers to current subscribers, so taps made before the presenter
     * subscribes in start are lost.
     */
    private PublishSubject<FeatureModel> featureSubject = PublishSubject.create();

    private void publishFeature(FeatureModel o) {
        featureSubject.onNext(o);
    }

    /**
     * Back arrow handler: the fragment closes only when isRefreshing reports false, and otherwise
     * the tap does nothing.
     */
    private void onNavigateBack(View v) {
        if (!isRefreshing()) {
            getListDataSource().closeFragment(this);
        }
    }

    @Override
    public void hideLoading2() {
    }

    public static FeatureListFragment newInstance() {
        Bundle args = new Bundle();
        FeatureListFragment fragment = new FeatureListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both sync actions trigger a full reload. The receiver is kept in a field so that
     * onDestroyView unregisters the same instance.
     */
    private void registerSyncReceiver() {
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                presenter23.loadFeatures();
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrozo.action_sync_features");
        filter.addAction("com.welrozo.action_sync_features_finished");
        getListDataSource().registerReceiver(syncReceiver, filter);
    }

    /**
     * Creates the empty view on first use and adds it to the list container. Later calls only make
     * it visible again, until showEmptyState removes it and nulls the field.
     */
    private void showEmptyState3() {
        if (emptyView == null) {

            emptyView = new EmptyDetailsView(getContext())
                    .setImageResId(R.drawable.empty_features)
                    .setTitle(getContext().getString(R.string.feature_list_empty_title));

            mListViewContainer.addView(emptyView);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setupList() {
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no items. Item taps call publishFeature, so selections reach the presenter
        // through featureSubject.
        adapter = new FeatureAdapter(new ArrayList<Object>(), this::publishFeature, getPresenter().getAccountPreferences());
        mListView.setAdapter(adapter);
    }

    @Override
    public void hideProgress() {
        // The presenter calls this for empty-state code 1, so the empty view appears and the
        // spinner hides.
        showEmptyState3();
        mInitialProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public Observable<FeatureModel> observeFeatures() {
        return featureSubject;
    }

    @Override
    public Observable<Void> observeRefresh() {
        // Clicks on the add-new layout; the presenter answers each one by asking the list data
        // source to hide the map overlay.
        return RxView.clicks(mAddNewFeatureLayout);
    }

    @Override
    protected void initViews() {
        setupList();
        // The list must exist before a sync broadcast can lead to showFeatures.
        registerSyncReceiver();
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        presenter23.trackEventName("features_home_panel");
    }

    @Override
    public void showFeatures(List<Object> features) {
        // adapter is null until initViews, so results that arrive earlier are ignored. An empty
        // list clears the rows and notifies. A non-empty one is handed to setItems as a copy, so
        // later changes to the caller's list don't reach the adapter.
        if (adapter != null) {
            adapter.getItems().clear();
            if (features.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.setItems(new ArrayList<>(features));
            }
        }
    }

    @Override
    protected void loadData() {
        Context context = getContext();
        if (context != null) {
            Toolbar toolbar = getListDataSource().getMapToolbar();
            // Clears whatever another panel put into the shared map toolbar before this panel's
            // header is inflated.
            toolbar.removeAllViewsInLayout();

            // Inflated with attachToRoot false and then added explicitly, so the view is added
            // exactly once by addView.
            View toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
            toolbar.addView(toolbarView);

            TextView textViewTitle = toolbarView.findViewById(R.id.toolbar_title);
            textViewTitle.setText(R.string.header_features);

            // The right button and save icon are hidden; this panel shows only a title and the
            // back arrow.
            toolbarView.findViewById(R.id.toolbar_far_right_bttn)
                    .setVisibility(View.GONE);
            toolbarView.findViewById(R.id.toolbar_save_icon)
                    .setVisibility(View.GONE);

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(this::onNavigateBack);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter23;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showEmptyState() {
        // The spinner appears only when no rows are displayed, so existing rows stay visible
        // during a reload. The empty view is then dropped, and the next hideProgress builds a
        // fresh one.
        if (adapter.getItemCount() <= 0) {
            mInitialProgressBar.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            mListViewContainer.removeView(emptyView);
            emptyView = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super tears down the view; this pairs with registerSyncReceiver in
        // initViews.
        getListDataSource().unregisterReceiver(syncReceiver);
        super.onDestroyView();
    }

    @Override
    public void showError() {
        // Hides both the spinner and the empty view. The presenter calls this when the loaded
        // features are not empty.
        mInitialProgressBar.setVisibility(View.INVISIBLE);

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_features_list;
    }

    @Override
    public String getMvpComponentName() {
        return FeatureListFragment.class.getSimpleName();
    }
}

/*
 * Shows the sensor integrations list in the map screen's side panel and hands user actions to
 * SensorsListPresenter as Rx streams. The adapter's long-click and add-reading callbacks feed two
 * PublishSubjects, and clicks on the add button come through RxView. The presenter subscribes to
 * these streams and calls back showSensors, showList, showEmptyState and setLoadingVisible.
 * initViews builds the list and registers a broadcast receiver so that sync broadcasts trigger a
 * reload, and onDestroyView unregisters it. loadData puts this screen's title and back arrow into
 * the shared map toolbar, and the first load starts when the fragment first becomes visible.
 */
package com.welrozo.ui.home.onemap.sensors.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.integrations.SensorFarmIntegration;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.ui.home.renderers.sensors.list.SensorAdapter;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.ui.base2.BaseFragment;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

import views.SensorsListView;

/**
 * Fields marked with BindView are filled by SensorsListFragment_ViewBinding once the layout is
 * inflated, and they are nulled again on unbind.
 */
public class SensorsListFragment extends BaseFragment implements SensorsListView{

    @BindView(R.id.addManualSensorBtn)
    FrameLayout mAddManualSensorBtn;

    @BindView(R.id.listViewContainer)
    FrameLayout mListViewContainer;

    @BindView(R.id.listView)
    RecyclerView mListView;

    @BindView(R.id.progress_bar)
    View mProgress;

    /**
     * Package-private so that SensorsListFragmentInjector in the same package can assign it.
     */
    SensorsListPresenter presenter;

    /**
     * A PublishSubject delivers an item only to current subscribers, so taps made before the
     * presenter subscribes in start() are not replayed.
     */
    private PublishSubject<Sensor> sensorSubject = PublishSubject.create();
    private PublishSubject<ManualSensor> manualSensorSubject = PublishSubject.create();

    private SensorAdapter adapter;
    private EmptyDetailsView emptyView;
    private BroadcastReceiver syncReceiver;

    public static SensorsListFragment newInstance() {
        Bundle args = new Bundle();

        SensorsListFragment fragment = new SensorsListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Both sync actions trigger the same reload, so finishing a full sync or a sensors-only sync
     * refreshes the list in the same way.
     */
    private void registerSyncReceiver() {
        syncReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // loadSensors cancels any load still running, so a burst of broadcasts leaves only
                // the last task's result.
                presenter.loadSensors();
            }
        };

        IntentFilter intentActions = new IntentFilter();
        intentActions.addAction("com.welrozo.action_sync_everything_finished");
        intentActions.addAction("com.welrozo.action_sync_sensors");

        getListDataSource()
                .registerReceiver(syncReceiver, intentActions);
    }

    private void onNavigationClick(View view) {
        // Back navigation is ignored while isRefreshing() reports true.
        if (!isRefreshing()) {
            getListDataSource().closeFragment(this);
        }
    }

    private void showEmptyView() {
        // The empty view is created and added to the container only once; later empty states just
        // make it visible again, so views do not stack up.
        if (emptyView == null) {
            emptyView = new EmptyDetailsView(getContext())
                    .setImageResId(R.drawable.empty_sensors)
                    .setTitle(getContext().getString(R.string.sensors_empty_title));
            mListViewContainer.addView(emptyView);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setupList(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mListView.setLayoutManager(linearLayoutManager);

        // The adapter starts with an empty list; showSensors later replaces its items.
        adapter = new SensorAdapter(
                new ArrayList<>(),
                new SensorAdapter.SensorListener() {

                    @Override
                    public void onItemLongClick(Sensor sensor) {
                        sensorSubject.onNext(sensor);
                    }

                    @Override
                    public void onAddReadingClick(ManualSensor manualSensor) {
                        manualSensorSubject.onNext(manualSensor);
                    }
                });
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        // The adapter has to exist before the receiver is registered, because a broadcast leads to
        // setLoadingVisible, which reads adapter.getItemCount().
        setupList();
        registerSyncReceiver();
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    protected void loadData() {
        Context context = getContext();
        // getContext() returns null when the fragment is not attached, and in that case the
        // toolbar is left untouched.
        if (context != null) {
            Toolbar toolbar = getListDataSource().getMapToolbar();
            // The toolbar is shared with other map screens, so its old content is cleared before
            // this screen's layout is added.
            toolbar.removeAllViewsInLayout();
            View view = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
            toolbar.addView(view);

            TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(R.string.sensors_title);

            // This screen has no save action, so both the far-right button and the save icon are
            // hidden.
            TextView saveBtn = view.findViewById(R.id.toolbar_far_right_bttn);
            saveBtn.setVisibility(View.GONE);

            ImageView saveIcon = view.findViewById(R.id.toolbar_save_icon);
            saveIcon.setVisibility(View.GONE);

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(view1 -> onNavigationClick(view1));
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Setting the flag means the first finished load also starts a sensor sync.
        if (presenter != null) {
            presenter.setShouldSyncOnLoad(true);
            presenter.loadSensors();
        }
    }

    @Override
    public void showEmptyState() {
        showEmptyView();
        // The empty view and the list are toggled together, and showList reverses both.
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading2() {

    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();

        presenter.trackEventName("data_list");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sensors_list;
    }

    @Override
    public Observable<ManualSensor> manualSensorEvents() {
        return manualSensorSubject;
    }

    @Override
    public Observable<Sensor> sensorEvents() {
        return sensorSubject;
    }

    @Override
    public Observable<Void> addManualSensorClicks() {
        // The returned click stream is tied to the bound button view.
        return RxView.clicks(mAddManualSensorBtn);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getMvpComponentName() {
        return "SensorsListFragment";
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The spinner shows only when loading is requested and the list is empty. With
        // visible=true and 3 items it stays GONE, so a refresh over an existing list shows no
        // spinner; with 0 items it is VISIBLE.
        mProgress.setVisibility(visible && adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the view is torn down, so a late broadcast cannot
        // reach this fragment's views.
        getListDataSource()
                .unregisterReceiver(syncReceiver);
        super.onDestroyView();
    }

    @Override
    public void showSensors(List<SensorFarmIntegration> sensors, String unit) {
        if (adapter != null) {
            adapter.setUnit(unit);

            // The incoming list is copied before the adapter's own items are cleared.
            final ArrayList baseRecyclerItems = new ArrayList<>(sensors);
            adapter.getItems().clear();
            // On an empty result addItems is not called, so the cleared list has to be redrawn
            // explicitly.
            if (sensors.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.addItems(baseRecyclerItems);
            }
        }
    }

    @Override
    public void showList() {
        // emptyView is still null if no empty state has been shown yet.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        mListView.setVisibility(View.VISIBLE);
    }
}

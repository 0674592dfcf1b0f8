/*
 * Hosts the sensor details screen inside the map. It implements SensorDetailsView for
 * PresenterSensorDetails, turns its buttons and toolbar delete icon into observables, and lists
 * the presenter's reading groups in a RecyclerView under a sliding panel. The sensor id, whether
 * the sensor has a location and whether it is manual are fixed in the fragment arguments at
 * creation and read back later. Loading is started from the panel's slide callback or from first
 * visibility, so the presenter gets loadSensorById only after the panel exists. loadData replaces
 * the contents of the shared map toolbar with this screen's title, back arrow and delete icon.
 */
package com.welrozo.ui.home.onemap.sensors.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base2.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import app.dialogs.RxDialogs;
import app.mvp.BasePresenter;
import app.slidingpanel.BasePanelHelper;
import app.recycler.MultiTypeAdapter;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.ui.home.renderers.sensors.details.SensorReadingGroupsAdapter;
import com.welrozo.ui.views.empty.EmptyDetailsView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SensorDetailsFragment extends BaseFragment implements SensorDetailsView {

  private static final String EXTRA_SENSOR_ID = "EXTRA_SENSOR_ID";
  private static final String EXTRA_SENSOR_HAS_LOCATION = "EXTRA_SENSOR_HAS_LOCATION";
  private static final String EXTRA_SENSOR_IS_MANUAL = "EXTRA_SENSOR_IS_MANUAL";

  public static SensorDetailsFragment newInstance(Sensor sensor) {

    Bundle arguments = new Bundle();
    // Only the id and two flags are stored, not the sensor; the presenter reloads the sensor by
    // id.
    arguments.putString(EXTRA_SENSOR_ID, sensor.getId());
    arguments.putBoolean(EXTRA_SENSOR_HAS_LOCATION, sensor.getLocation() != null);
    arguments.putBoolean(EXTRA_SENSOR_IS_MANUAL, sensor.isManual());

    SensorDetailsFragment fragment = new SensorDetailsFragment();
    fragment.setArguments(arguments);

    return fragment;
  }

  @BindView(R.id.btn_add_reading)
  Button mBtAddReading;

  @BindView(R.id.fitMapBoundsBtn)
  View mFitMapBoundsBtn;

  @BindView(R.id.locateMeBtn)
  ImageButton mIbCurrentLocation;

  @BindView(R.id.locateMeProgress)
  ProgressBar mPbCurrentLocationProgress;

  @BindView(R.id.content)
  View mLayoutContent;

  @BindView(R.id.initial_progress_bar)
  View mPbInitialLoading;

  @BindView(R.id.sliding_layout)
  SlidingUpPanelLayout mSlidingPanel;

  @BindView(R.id.rv_history_list)
  RecyclerView mRvHistory;

  @BindView(R.id.tv_sensor_name)
  TextView mTvSensorName;

  @BindView(R.id.historyLayout)
  ViewGroup mViewGroupHistoryLayout;

  /**
   * Passed to the reading-group adapter as its options listener and returned by getPresenter.
   */
  PresenterSensorDetails presenter45;

  private MultiTypeAdapter adapter;
  private SensorReadingGroupsAdapter renderer;
  private BasePanelHelper slidingPanelHelper;
  private EmptyDetailsView emptyView;

  /**
   * Lets the presenter subscribe to delete clicks through deleteClicks no matter when loadData
   * creates the toolbar icon that feeds it.
   */
  private PublishSubject<Void> deleteSubject = PublishSubject.create();

  /**
   * Created in loadData; setSensor does nothing while it is still null.
   */
  private ImageView deleteIcon;

  @Override
  public String getMvpComponentName() {
    return "SensorDetailsFragment";
  }

  @Override
  protected void initViews() {
    setupHistoryList();
    setupSlidingPanel();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_sensor_details;
  }

  private void setupHistoryList() {
    ViewCompat.setNestedScrollingEnabled(mRvHistory, false);

    LinearLayoutManager llm = new LinearLayoutManager(getContext());
    mRvHistory.setLayoutManager(llm);

    // The renderer's edit and delete options report to the presenter.
    renderer = new SensorReadingGroupsAdapter(presenter45);
    adapter = new MultiTypeAdapter(getActivity(), renderer);

    mRvHistory.setAdapter(adapter);
  }

  private void setupSlidingPanel() {
    if (getView() == null) throw new IllegalStateException("Fragment does not have a view when setting SlidingPanel");

    // Is false when arguments are absent; otherwise it follows whether the sensor had a location
    // when the fragment was created.
    boolean panelLocked = getArguments() != null && getArguments().getBoolean(EXTRA_SENSOR_HAS_LOCATION);
    slidingPanelHelper = new LockablePanelState(mSlidingPanel, panelLocked);
    slidingPanelHelper.setSlideCallback(bottomPadding ->
        onPanelSlide(bottomPadding));
    slidingPanelHelper.attachPanel(mRvHistory, null);
  }

  // The sensor is loaded on the first slide callback received while the fragment is visible.
  private void onPanelSlide(int bottomPadding) {
    // initialized is set after every callback, even while hidden, so a slide that happens off
    // screen leaves the load to onFirstVisible.
    if (userVisible) {
      applyBottomPadding(bottomPadding);
      if (!initialized) {
        presenter45.loadSensorById(getSensorId());
      }
    }
    initialized = true;
  }

  @Override
  protected void onFirstVisible() {
    super.onFirstVisible();
    // Loads only if a slide callback has already run; otherwise the first visible slide does it.
    // The current panel offset is applied because no slide callback supplied padding yet.
    if (initialized) {
      applyBottomPadding(slidingPanelHelper.getPanelOffset());
      presenter45.loadSensorById(getSensorId());
    }
  }

  @Override
  protected void logScreenEvent() {
    super.logScreenEvent();
    presenter45.trackEventName("manual_sensor_detail");
  }

  @Override
  public void showReadings(List<ManualSensorReadingGroup> history, String accountTemperatureUnit) {
    // Does nothing before initViews builds the adapter; otherwise the adapter's items are replaced
    // with a copy of the given list.
    if (adapter == null) return;

    renderer.setUnit(accountTemperatureUnit);

    List<ManualSensorReadingGroup> sensorReadingGroups = new ArrayList<>(history);

    adapter.clearItems();

    if (!history.isEmpty()) {
      adapter.addItems(sensorReadingGroups);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void setLoadingVisible(boolean visible) {
    if (mPbInitialLoading == null) return;

    if (visible) {
      // The spinner is shown only over an empty list. For example, reloading after a deletion
      // while three groups are listed shows no spinner, but hiding always applies.
      if (adapter.getItemCount() <= 0) {
        mPbInitialLoading.setVisibility(View.VISIBLE);
      }
    } else {
      mPbInitialLoading.setVisibility(View.GONE);
    }
  }

  @Override
  public void showOfflineState() {
    presenter.inject(this);
  }

  @Override
  public void hideLoading2() {
    // Re-enables touch on the panel; does nothing before setup or after onDestroyView clears the
    // helper.
    if (slidingPanelHelper != null) {
      slidingPanelHelper.enableTouch();
    }
  }

  @Override
  public void showEmptyHistory() {
    showEmptyHistory2();
  }

  @Override
  public void hideEmptyHistory() {
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
  }

  private void showEmptyHistory2() {
    // The empty view is built and added to the history layout only once; later calls only change
    // its visibility.
    if (emptyView == null) {
      emptyView = new EmptyDetailsView(getContext())
          .setImageResId(R.drawable.empty_sensors)
          .setTitle(getContext().getString(R.string.sensors_history_empty_title));
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER_HORIZONTAL;
      emptyView.setLayoutParams(params);
      mViewGroupHistoryLayout.addView(emptyView);
    }
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void loadData() {
    Context context = getContext();
    // Returns when the fragment has no context, leaving the toolbar untouched.
    if (context == null) return;

    Toolbar toolbar = getListDataSource().getMapToolbar();
    // Clears the shared map toolbar so views added for an earlier screen do not remain.
    toolbar.removeAllViewsInLayout();

    LayoutInflater inflater = LayoutInflater.from(context);
    View toolbarView = inflater.inflate(R.layout.toolbar_fragment_one_map, toolbar, false);

    toolbar.addView(toolbarView);

    TextView tvTitle = (TextView) toolbarView.findViewById(R.id.toolbar_title);

    if (getArguments() != null) {
      // Defaults to the manual-sensor title when the flag is absent.
      boolean isManualSensor = getArguments().getBoolean(EXTRA_SENSOR_IS_MANUAL, true);
      tvTitle.setText(isManualSensor ?
        R.string.sensors_monitoring_site :
        R.string.sensors_sensor);
    }

    View badge = toolbarView.findViewById(R.id.toolbar_far_right_bttn);
    badge.setVisibility(View.GONE);

    // The toolbar's save icon is reused as a white delete icon that feeds deleteSubject.
    deleteIcon = (ImageView) toolbarView.findViewById(R.id.toolbar_save_icon);
    deleteIcon.setImageResource(R.drawable.ic_delete);

    deleteIcon.setOnClickListener(this::onDeleteClicked);
    deleteIcon.setColorFilter(Color.WHITE);

    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) deleteIcon.getLayoutParams();
    lp.rightMargin = (int) getResources().getDimension(R.dimen.padding_small);
    deleteIcon.setLayoutParams(lp);

    deleteIcon.setPadding((int) getResources().getDimension(R.dimen.padding_tiny),
        0,
        (int) getResources().getDimension(R.dimen.padding_tiny),
        0);

    // The sensor may not be loaded yet, in which case isManualSensor is false and the icon stays
    // hidden until setSensor sets it again.
    deleteIcon.setVisibility(presenter45.isManualSensor() ? View.VISIBLE : View.GONE);

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(this::onBackClicked);
  }

  private void onDeleteClicked(View v) {
    deleteSubject.onNext(null);
  }

  private void onBackClicked(View v) {
    // Back presses are ignored while refreshing.
    if (!isRefreshing()) {
      getListDataSource().closeFragment(this);
    }
  }

  private void applyBottomPadding(int bottomPadding) {
    // The panel's offset becomes the map's bottom padding so the map is laid out above the panel.
    getListDataSource().setPadding(0, 0, 0, bottomPadding);
  }

  @Override
  public String getSensorId() {
    return getArguments().getString(EXTRA_SENSOR_ID);
  }

  @Override
  public void goBack() {
    getListDataSource().closeFragment(this);
  }

  @Override
  public void setLocating(boolean locating) {
    // Swaps the locate button for its progress bar while locating, and back again afterwards.
    mPbCurrentLocationProgress.setVisibility(locating ? View.VISIBLE : View.INVISIBLE);
    mIbCurrentLocation.setVisibility(locating ? View.INVISIBLE : View.VISIBLE);
  }

  @Override
  public Observable<Void> fitMapBoundsClicks() {
    return RxView.clicks(mFitMapBoundsBtn);
  }

  @Override
  public Observable<Void> locateMeClicks() {
    return RxView.clicks(mIbCurrentLocation);
  }

  @Override
  public Observable<Void> deleteClicks() {
    return deleteSubject;
  }

  @Override
  public Observable<Void> addReadingClicks() {
    return RxView.clicks(mBtAddReading);
  }

  @Override
  public Observable<Integer> showItemNotExistDialog() {
    return RxDialogs.showConfirm(getActivity(),
        getString(R.string.message_item_not_exist),
        getString(R.string.activity_log_close));
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter45;
  }

  @Override
  public void setSensor(Sensor sensor) {
    // Runs only after loadData has built the toolbar; an earlier call is dropped entirely,
    // including the name.
    if (deleteIcon != null) {
      mTvSensorName.setText(sensor.getName());

      renderer.setOptionsVisible(sensor.isManual());

      mBtAddReading.setText(sensor.isManual() ? R.string.sensors_add_reading : R.string.sensors_view_history);
      // Manual sensors always show the button; others are cast to ConnectedSensor and show it only
      // when canShowGraph is true.
      mBtAddReading.setVisibility(sensor.isManual() || ((ConnectedSensor) sensor).canShowGraph() ?
          View.VISIBLE :
          View.GONE);

      deleteIcon.setVisibility(presenter45.isManualSensor() ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public Context getViewContext() {
    return getContext();
  }

  @Override
  public void onDestroyView() {
    // Detaches the callbacks so the panel no longer calls onPanelSlide after the view is gone;
    // hideLoading2 then finds a null helper.
    slidingPanelHelper.setSlideCallback(null);
    slidingPanelHelper.setStateListener(null);
    slidingPanelHelper = null;
    super.onDestroyView();
  }
}

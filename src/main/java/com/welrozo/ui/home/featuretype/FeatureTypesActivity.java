/*
 * Lists feature types in one of two modes, chosen by the EXTRA_EDIT_MODE extra. In pick mode the
 * user chooses a type and returns it through the Select button; in edit mode a long-click opens a
 * sheet with edit and archive options. User actions are pushed into PublishSubjects that the
 * presenter reads through the observe methods, and it answers through updateFeatureTypes,
 * setEditable, setVisible and the other view methods. The aggregate-complete receiver registered
 * in initViews is unregistered in onDestroy.
 */
package com.welrozo.ui.home.featuretype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.ui.home.renderers.features.type.FeatureTypeAdapter;
import com.welrozo.ui.views.ToolbarButton;

import java.util.ArrayList;
import java.util.List;

import app.feature.type.FeatureTypeMatcher;
import app.featuretype.FeatureTypeContract;
import mvp.MvpActivity;
import mvp.MvpPresenter;
import rx.Observable;
import rx.subjects.PublishSubject;
import com.jakewharton.rxbinding.view.RxView;
import snackbar.SnackbarUtils;

public class FeatureTypesActivity extends MvpActivity implements FeatureTypeContract {

  FeatureTypesPresenter presenter;

  @BindView(R.id.coordinator_layout) CoordinatorLayout mCoordinatorLayout;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.toolbar_title) TextView mTvToolbarTitle;
  @BindView(R.id.toolbar_far_right_bttn) ToolbarButton mSaveBtn;
  @BindView(R.id.progress) ProgressBar mProgressBar;
  @BindView(R.id.rv_feature_types) RecyclerView mRecyclerView;
  @BindView(R.id.fab_add_new_feature_type) View mAddBtn;
  @BindView(R.id.emptyState) View mEmptyState;

  /**
   * Fed by onActivityResult with the type returned from the create or edit screen; the presenter
   * reads it through observeFeatureType.
   */
  private final PublishSubject<FeatureTypeModel> selectSubject = PublishSubject.create();
  /**
   * Fed by the adapter's long-click callback; read through observeSelectedFeatureType.
   */
  private final PublishSubject<FeatureTypeModel> clickSubject = PublishSubject.create();
  /**
   * Option 0 (edit) of the sheet; read through observeCurrentFeatureType.
   */
  private final PublishSubject<FeatureTypeModel> editSubject = PublishSubject.create();
  /**
   * Option 1 (archive or unarchive) of the sheet; read through observeFeatureTypes.
   */
  private final PublishSubject<FeatureTypeModel> archiveSubject = PublishSubject.create();
  /**
   * Emits null once per aggregate-complete broadcast, since a Void subject can carry nothing else.
   */
  private final PublishSubject<Void> aggregateSubject = PublishSubject.create();

  private FeatureTypeAdapter adapter;
  private BroadcastReceiver actionReceiver;

  /**
   * Edit mode with no preselected type: the Select button is hidden and long-clicks open the edit
   * and archive sheet.
   */
  public static Intent createEditModeIntent(Context self) {
    final Intent intent = new Intent(self, FeatureTypesActivity.class);
    intent.putExtra("EXTRA_EDIT_MODE", true);
    return intent;
  }

  public static Intent createIntent(Context context, FeatureTypeModel currentFeatureType) {
    Intent intent = new Intent(context, FeatureTypesActivity.class);
    intent.putExtra("EXTRA_FEATURE_TYPE", currentFeatureType);
    return intent;
  }

  @Override public void injectDependencies() {
    super.injectDependencies();
    getActivityComponent().inject(this);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_feature_types;
  }

  @Override public String getMvpComponentName() {
    return "FeatureTypesActivity";
  }

  @Override public MvpPresenter getPresenter() {
    return presenter;
  }

  @Override public Observable<FeatureTypeModel> observeFeatureType() {
    return selectSubject;
  }

  @Override public Observable<FeatureTypeModel> observeFeatureTypes() {
    return archiveSubject;
  }

  @Override public Observable<FeatureTypeModel> observeCurrentFeatureType() {
    return editSubject;
  }

  @Override public Observable<Void> observeReset() {
    return aggregateSubject;
  }

  /**
   * Only rebinds the rows; each row's highlight comes from the matcher asking
   * presenter.isSelected, so the presenter's selection must already be updated.
   */
  @Override public void clearSelection() {
    adapter.notifyDataSetChanged();
  }

  /**
   * Returns the chosen type to the caller in the EXTRA_FEATURE_TYPE result extra and closes.
   */
  @Override public void addFeatureType(FeatureTypeModel featureType) {
    final Intent result = new Intent();
    result.putExtra("EXTRA_FEATURE_TYPE", featureType);
    setResult(RESULT_OK, result);
    finish();
  }

  /**
   * setupList must run before readIntentFeatureType, because presenter.setSelected reloads the
   * list and that reload writes into the adapter created in setupList.
   */
  @Override protected void initViews() {
    setupToolbar();
    setupList();
    readIntentFeatureType();
    registerAggregateReceiver();
  }

  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    mToolbar.setNavigationOnClickListener(this::onNavigationClick);
    mTvToolbarTitle.setText(R.string.feature_types_manage);
    mSaveBtn.setPrimary(true);
    mSaveBtn.setText(R.string.select);
    mSaveBtn.setEnabledAndStyle(false);
    // isSaveEnabled is true in edit mode, so Select is GONE there and VISIBLE in pick mode; it
    // starts disabled until the presenter calls setEditable.
    mSaveBtn.setVisibility(isSaveEnabled() ? View.GONE : View.VISIBLE);
  }

  @Override public boolean isSaveEnabled() {
    return getIntent().getBooleanExtra("EXTRA_EDIT_MODE", false);
  }

  private void setupList() {
    // Long-clicks go to clickSubject, and matches lets each row ask the presenter whether it is
    // the current selection.
    adapter = new FeatureTypeAdapter(new ArrayList<>(), new FeatureTypeMatcher() {
      @Override public void onItemLongClick(FeatureTypeModel type) {
        clickSubject.onNext(type);
      }

      @Override public boolean matches(FeatureTypeModel item) {
        return presenter.isSelected(item);
      }
    }, isSaveEnabled());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Replaces all rows with the processed list; visibleCount only matters to the presenter's
   * empty-state choice.
   */
  @Override public void updateFeatureTypes(List featureTypes, int visibleCount) {
    adapter.getItems().clear();
    adapter.addItems(featureTypes);
    adapter.notifyDataSetChanged();
  }

  protected View getSnackbarAnchor() {
    return mCoordinatorLayout;
  }

  @Override public Observable<Void> observeLoading() {
    return RxView.clicks(mSaveBtn);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 226 is the request code the presenter passes when opening the create or edit screen; a type
    // sent back from there is handled as a selection change.
    if (requestCode == 226
        && resultCode == RESULT_OK
        && data != null
        && data.hasExtra("EXTRA_FEATURE_TYPE")) {
      final FeatureTypeModel featureTypeModel = (FeatureTypeModel) data.getSerializableExtra("EXTRA_FEATURE_TYPE");
      selectSubject.onNext(featureTypeModel);
    }
  }

  @Override public Observable<Void> observeCompletion() {
    return RxView.clicks(mAddBtn);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with registerAggregateReceiver, which initViews calls.
    unregisterReceiver(actionReceiver);
  }

  /**
   * Sheet id 0 is edit and id 1 is archive or unarchive, worded from the model's current archived
   * flag; onOptionSelected maps the ids back.
   */
  @Override public void removeFeatureType(FeatureTypeModel model) {
    BottomSheet.Builder builder = new BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog)
        .sheet(0, getResources().getDrawable(R.drawable.ic_edit), getString(R.string.inputs_edit, model.getName()));
    if (model.isArchived()) {
      builder.sheet(1, getResources().getDrawable(R.drawable.ic_archive_black_24dp), getString(R.string.inputs_unarchive, model.getName()));
    } else {
      builder.sheet(1, getResources().getDrawable(R.drawable.ic_archive_black_24dp), getString(R.string.inputs_archive, model.getName()));
    }
    builder.listener((dialog, which) -> onOptionSelected(model, dialog, which)).show();
  }

  /**
   * Ids other than 0 and 1 push nothing.
   */
  private void onOptionSelected(FeatureTypeModel model, DialogInterface dialog, int which) {
    if (which == 0) {
      editSubject.onNext(model);
    } else if (which == 1) {
      archiveSubject.onNext(model);
    }
  }

  @Override public void setEditable(boolean enabled) {
    mSaveBtn.setEnabledAndStyle(enabled);
  }

  @Override protected void logScreenView() {
    super.logScreenView();
    // Besides the base screen view, sends the select_feature_type event name through the
    // presenter.
    presenter.trackEventName("select_feature_type");
  }

  private void onNavigationClick(View view) {
    onBackPressed();
  }

  @Override public void showErrorMessage(String error) {
    SnackbarUtils.show(getSnackbarAnchor(), error);
  }

  private void readIntentFeatureType() {
    FeatureTypeModel currentFeatureType = null;
    if (getIntent().hasExtra("EXTRA_FEATURE_TYPE")) {
      currentFeatureType = (FeatureTypeModel) getIntent().getSerializableExtra("EXTRA_FEATURE_TYPE");
    }
    // A null selection leaves Select disabled; this call also triggers the first list load.
    presenter.setSelected(currentFeatureType);
  }

  private void registerAggregateReceiver() {
    actionReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        aggregateSubject.onNext(null);
      }
    };
    final IntentFilter intentFilter = new IntentFilter();
    // Only this action is listened for; each matching broadcast asks the presenter to reload the
    // list.
    intentFilter.addAction("com.welrozo.action_aggregate_complete");
    registerReceiver(actionReceiver, intentFilter);
  }

  @Override public void setVisible(boolean hasVisibleItems) {
    // A true argument shows the empty-state view; the presenter passes true when it judges the
    // list empty.
    mEmptyState.setVisibility(hasVisibleItems ? View.VISIBLE : View.GONE);
  }

  @Override public Observable<FeatureTypeModel> observeSelectedFeatureType() {
    return clickSubject;
  }

  @Override public void setLoadingVisible(boolean loading) {
    if (loading) {
      // The spinner is shown only over an empty list, so a reload with rows already present keeps
      // them in view; e.g. with 3 items a loading call changes nothing.
      if (adapter.getItemCount() > 0) return;
      mProgressBar.setVisibility(View.VISIBLE);
    } else {
      mProgressBar.setVisibility(View.GONE);
    }
  }
}

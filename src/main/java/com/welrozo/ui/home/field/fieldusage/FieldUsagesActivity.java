/*
 * Lists field usages in one of two modes, chosen by the EXTRA_EDIT_MODE flag. createIntent opens a
 * management list, where tapping a usage offers edit or archive. editIntent opens a picker, where
 * tapping toggles a selection and the toolbar save button returns it. The activity is the passive
 * view for FieldUsagesPresenter: taps, sheet choices, save and add clicks, and child-screen
 * results go out through Observables. The presenter drives the list, spinner, empty state and save
 * button back through this class. initViews builds the toolbar and list before loadFromIntent
 * hands the starting selection to the presenter, which starts the loads.
 */
package com.welrozo.ui.home.field.fieldusage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.ui.home.renderers.fields.usage.FieldUsageMultiTypeAdapter;
import com.welrozo.ui.views.ToolbarButton;

import fieldusage.group.FieldUsageListener;

import mvp.MvpPresenter;

import com.jakewharton.rxbinding.view.RxView;

import fieldusages.FieldUsagesView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

import mvp.MvpActivity;

public class FieldUsagesActivity extends MvpActivity implements FieldUsagesView {
    /**
     * Carries usages returned by a child screen, fed from onActivityResult.
     */
    private final PublishSubject<FieldUsageModel> resultSubject = PublishSubject.create();
    private final PublishSubject<FieldUsageModel> usageClickSubject = PublishSubject.create();
    /**
     * Edit and archive choices made in the bottom sheet, fed from onOptionSelected.
     */
    private final PublishSubject<FieldUsageModel> editSubject = PublishSubject.create();
    private final PublishSubject<FieldUsageModel> archiveSubject = PublishSubject.create();

    /**
     * Set by FieldUsagesActivityInjector. The list listener also reads selection state from it.
     */
    FieldUsagesPresenter presenter;

    @BindView(R.id.coordinator_layout) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mTvToolbarTitle;
    @BindView(R.id.toolbar_far_right_bttn) ToolbarButton mSaveBtn;
    @BindView(R.id.progress) ProgressBar mProgressBar;
    @BindView(R.id.rv_field_usages) RecyclerView mRecyclerView;
    @BindView(R.id.fab_add_new_field_usage) View mAddBtn;
    @BindView(R.id.emptyState) View mEmptyState;

    private FieldUsageMultiTypeAdapter adapter;

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * which is the id given to each sheet entry in showUsageOptions: 0 means edit, and 1 means
     * archive or unarchive. Any other value is ignored.
     */
    private void onOptionSelected(FieldUsageModel usage, DialogInterface dialog, int which) {
        if (which == 0) {
            editSubject.onNext(usage);
        } else if (which == 1) {
            archiveSubject.onNext(usage);
        }
    }

    private void setupRecycler() {
        // Taps go out through usageClickSubject, and selection state is read from the presenter
        // through this listener instead of being kept in the activity.
        FieldUsageListener listener = new FieldUsageListener() {
            @Override
            public void onUsageClick(FieldUsageModel usage) {
                usageClickSubject.onNext(usage);
            }

            @Override
            public boolean isUsageSelected(FieldUsageModel usage) {
                return presenter.isUsageSelected(usage);
            }
        };

        // The list starts empty and showUsages fills it; the mode flag is also passed to the
        // adapter.
        adapter = new FieldUsageMultiTypeAdapter(new ArrayList<>(), listener, isEditMode());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);

        mTvToolbarTitle.setText(R.string.field_usages_manage);

        mSaveBtn.setPrimary(true);
        mSaveBtn.setText(R.string.create_note_save);
        mSaveBtn.setEnabledAndStyle(false);
        // Save is hidden in management mode, where nothing is picked. In picker mode it is visible
        // but disabled until a usage is selected.
        mSaveBtn.setVisibility(isEditMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the starting selection and the uuids to show as disabled. Without EXTRA_FIELD_USAGE
     * both keep their defaults: null and an empty list.
     */
    private void loadFromIntent() {
        FieldUsageModel usage = null;

        if (getIntent().hasExtra("EXTRA_FIELD_USAGE")) {
            usage = (FieldUsageModel) getIntent().getSerializableExtra("EXTRA_FIELD_USAGE");
        }

        ArrayList<String> uuidsDisabled = new ArrayList<>();

        // The disabled list is read only when a usage extra is present, so an intent from
        // createIntent always gives an empty list.
        if (getIntent().hasExtra("EXTRA_FIELD_USAGE")) {
            uuidsDisabled = getIntent().getStringArrayListExtra("EXTRA_FIELD_USAGE_DISABLED");
        }

        // Each of these two setters starts a load in the presenter, and the second load cancels
        // the first one's task.
        presenter.setSelectedUsage(usage);
        presenter.setDisabledUuids(uuidsDisabled);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_field_usages;
    }

    @Override
    public String getMvpComponentName() {
        return "FieldUsagesActivity";
    }

    /**
     * Opens management mode: EXTRA_EDIT_MODE is true and no usage is preselected.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FieldUsagesActivity.class);
        intent.putExtra("EXTRA_EDIT_MODE", true);
        return intent;
    }

    /**
     * Opens picker mode with usage preselected and disabledUuids passed on to the adapter. The
     * edit flag is left unset.
     */
    public static Intent editIntent(Context context, FieldUsageModel usage, ArrayList<String> disabledUuids) {
        Intent intent = new Intent(context, FieldUsagesActivity.class);
        intent.putExtra("EXTRA_FIELD_USAGE", usage);
        intent.putExtra("EXTRA_FIELD_USAGE_DISABLED", disabledUuids);
        return intent;
    }

    @Override
    public Observable<FieldUsageModel> results() {
        return resultSubject;
    }

    @Override
    public Observable<FieldUsageModel> archiveRequests() {
        return archiveSubject;
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public Observable<FieldUsageModel> editRequests() {
        return editSubject;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        getComponent().inject(this);
    }

    @Override public void showUsages(List usages, int totalCount, ArrayList<String> disabledUuids) {
        // Replaces the whole list. It clears the current items, sets the disabled uuids, then sets
        // the new items and redraws.
        adapter.getItems().clear();
        adapter.setSelectedUuids(disabledUuids);
        adapter.setItems(usages);
        adapter.notifyDataSetChanged();
    }

    @Override public Observable<Void> saveClicks() {
        return RxView.clicks(mSaveBtn);
    }

    @Override public void returnResult(FieldUsageModel usage) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_FIELD_USAGE", usage);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override public void setSaveEnabled(boolean enabled) {
        mSaveBtn.setEnabledAndStyle(enabled);
    }

    @Override public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();

        presenter.trackEventName("field_usages_activity");
    }

    @Override public void setLoading(boolean isLoading) {
        if (isLoading) {
            // Shows the spinner only while the list is empty, so a reload over existing rows, such
            // as after archiving, does not cover them. Stopping always hides it.
            if (adapter.getItemCount() <= 0) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override public void setEmptyStateVisible(boolean isVisible) {
        mEmptyState.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public Observable<FieldUsageModel> usageClicks() {
        return usageClickSubject;
    }

    @Override protected void initViews() {
        setupToolbar();
        setupRecycler();
        loadFromIntent();
    }

    @Override public boolean isEditMode() {
        // True only for intents from createIntent; editIntent leaves the flag out, which gives
        // false.
        return getIntent().getBooleanExtra("EXTRA_EDIT_MODE", false);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK answer to request code 234 that carries EXTRA_FIELD_USAGE is passed on.
        // Cancelled or empty results are dropped.
        if (requestCode == 234 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("EXTRA_FIELD_USAGE")) {
                resultSubject.onNext((FieldUsageModel) data.getSerializableExtra("EXTRA_FIELD_USAGE"));
            }
        }
    }

    @Override
    public void showUsageOptions(FieldUsageModel usage) {
        BottomSheet.Builder sheet = new BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog);

        // Entry ids 0 and 1 are what onOptionSelected receives as which. The label of the second
        // entry follows the usage's current archive state, because the presenter toggles that
        // state.
        sheet.sheet(0, getResources().getDrawable(R.drawable.ic_edit), getString(R.string.inputs_edit, usage.getFormattedName()));
        if (usage.isArchived()) {
            sheet.sheet(1, getResources().getDrawable(R.drawable.ic_archive_black_24dp), getString(R.string.inputs_unarchive, usage.getFormattedName()));
        } else {
            sheet.sheet(1, getResources().getDrawable(R.drawable.ic_archive_black_24dp), getString(R.string.inputs_archive, usage.getFormattedName()));
        }

        sheet.listener((dialog, which) -> {
            onOptionSelected(usage, dialog, which);
        });

        sheet.show();
    }

    @Override
    public Observable<Void> addClicks() {
        return RxView.clicks(mAddBtn);
    }
}

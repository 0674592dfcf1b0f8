/*
 * Shows the list of field usages and turns user actions into Rx streams for the injected
 * FieldUsagesPresenter, which drives the screen back through setItems, setSaveEnabled and the
 * other view methods. setupContent builds the binding, toolbar and adapter, hands the selected
 * usage and disabled ids from the launching intent to the presenter, and then registers the result
 * launcher. Item taps, option-sheet picks and results from launched screens go out through
 * PublishSubjects. finishWithResult returns the chosen usage to the caller.
 */
package com.welrozo.ui.home.field.fieldusage.edit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cocosw.bottomsheet.BottomSheet;
import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.usage.FieldUsageListener;
import adapters.FieldUsagesAdapter;

import mvp.BaseMvpActivity;

import databinding.ActivityFieldUsagesBinding;

import mvp.MvpPresenter;

import rx.Observable;
import rx.subjects.PublishSubject;

import com.jakewharton.rxbinding.view.RxView;

import utils.ResourceUtils;

import view.FieldUsagesView;

public class FieldUsagesActivity extends BaseMvpActivity implements FieldUsagesView {

    @Inject
    FieldUsagesPresenter presenter;

    private ActivityFieldUsagesBinding binding;
    private FieldUsagesAdapter adapter;

    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    /**
     * These PublishSubjects deliver only to current subscribers, so an item emitted before the
     * presenter subscribes is dropped.
     */
    private final PublishSubject<FieldUsageModel> resultSubject = PublishSubject.create();

    private final PublishSubject<FieldUsageModel> clickSubject = PublishSubject.create();

    private final PublishSubject<FieldUsageModel> editSubject = PublishSubject.create();

    private final PublishSubject<FieldUsageModel> archiveSubject = PublishSubject.create();

    private ActivityResultLauncher<Intent> activityLauncher;


    /**
     * This must run before the activity reaches STARTED, because the AndroidX result API throws if
     * registration happens later.
     */
    private void registerResultLauncher() {
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onEditResult(result));
    }

    private void onEditResult(ActivityResult result) {
        // Only a RESULT_OK result that carries the usage extra is forwarded; cancelled or empty
        // results are ignored.
        if (result != null && result.getResultCode() == Activity.RESULT_OK &&
                result.getData().hasExtra(EXTRA_FIELD_USAGE)) {
            final FieldUsageModel selectedUsage =
                    (FieldUsageModel) result.getData()
                            .getSerializableExtra(EXTRA_FIELD_USAGE);
            resultSubject.onNext(selectedUsage);
        }
    }

    /**
     * Only results with this request code are read in onActivityResult; results from
     * activityLauncher arrive through onEditResult instead.
     */
    private static final int EXTRA_REQUEST_CODE_ADD = 234;
    private static final String EXTRA_FIELD_USAGE_DISABLED = "EXTRA_FIELD_USAGE_DISABLED";
    private static final String EXTRA_EDIT_MODE = "EXTRA_EDIT_MODE";

    public static final String EXTRA_FIELD_USAGE = "EXTRA_FIELD_USAGE";

    public static Intent createIntent(Context context){
        final Intent intent = new Intent(context, FieldUsagesActivity.class);
        // Intents built here always set edit mode to true, which hides the save button and is
        // passed on to the adapter.
        intent.putExtra(EXTRA_EDIT_MODE, true);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getMvpComponentName() {
        return "EditFieldUsagesActivity";
    }

    @Override
    protected void setupContent() {
        binding = ActivityFieldUsagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setupRecyclerView();
        loadIntentData();
        registerResultLauncher();
    }

    private void setupRecyclerView() {
        // The adapter starts empty and is filled later through setItems; the presenter decides
        // which rows are selectable, and row taps go into clickSubject.
        adapter = new FieldUsagesAdapter(new ArrayList<>(), new FieldUsageListener() {
            @Override
            public boolean isSelectable(FieldUsageModel model) {
                return presenter.isSelectable(model);
            }

            @Override
            public void onItemClick(FieldUsageModel item) {
               clickSubject.onNext(item);
            }
        }, isEditMode());

        binding.fieldUsagesList.setLayoutManager(new LinearLayoutManager(this));
        binding.fieldUsagesList.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));

        binding.toolbarLayout.toolbarTitle.setText(R.string.field_usages_manage);
        binding.toolbarLayout.saveButton.setPrimary(true);
        binding.toolbarLayout.saveButton.setText(R.string.save);
        // The save button starts disabled until the presenter calls setSaveEnabled.
        binding.toolbarLayout.saveButton.setEnabledAndStyle(false);
        binding.toolbarLayout.saveButton.setVisibility(isEditMode() ? View.GONE : View.VISIBLE);
    }

    private void loadIntentData() {
        // If the extras are missing, the presenter receives a null selection and an empty
        // disabled-id list.
        final FieldUsageModel selectedFieldUsage = getIntent().hasExtra(EXTRA_FIELD_USAGE) ?
                (FieldUsageModel) getIntent().getSerializableExtra(EXTRA_FIELD_USAGE) : null;
        final ArrayList<String> disabledIds = getIntent().hasExtra(EXTRA_FIELD_USAGE_DISABLED) ?
                (ArrayList<String>) getIntent().getStringArrayListExtra(EXTRA_FIELD_USAGE_DISABLED) :
                new ArrayList<>();
        presenter.setSelectedFieldUsage(selectedFieldUsage);
        presenter.setDisabledFieldUsages(disabledIds);
    }

    @Override
    public void setItems(List usages, int selectedPosition, ArrayList<String> disabledIds) {
        // The list is cleared and the disabled ids are set before the new items are added, so a
        // single full refresh redraws every row against the current ids.
        adapter.getItems().clear();
        adapter.setDisabledIds(disabledIds);
        adapter.addItems(usages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    public Observable<FieldUsageModel> getSelectedUsages() {
        return resultSubject;
    }

    @Override
    public Observable<FieldUsageModel> getSelectClicks() {
        return clickSubject;
    }

    @Override
    public ActivityResultLauncher<Intent> getActivityLauncher() {
        return activityLauncher;
    }

    @Override
    public void finishWithResult(FieldUsageModel usage) {
        // The chosen usage is returned under EXTRA_FIELD_USAGE with RESULT_OK, and the activity
        // then closes.
        Intent data = new Intent();
        data.putExtra(EXTRA_FIELD_USAGE, usage);
        setResult(RESULT_OK, data);
        data.setPackage(getViewContext().getPackageName());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EXTRA_REQUEST_CODE_ADD && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra(EXTRA_FIELD_USAGE)) {
                final FieldUsageModel result = (FieldUsageModel) data.getSerializableExtra(EXTRA_FIELD_USAGE);
                resultSubject.onNext(result);
            }
        }
    }

    @Override
    public void setSaveEnabled(boolean visible) {
        binding.toolbarLayout.saveButton.setEnabledAndStyle(visible);
    }

    @Override
    public Observable<Void> getSaveClicks() {
        // RxBinding sets the button's click listener on each subscription, so only the most recent
        // subscriber receives save clicks.
        return RxView.clicks(binding.toolbarLayout.saveButton);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<FieldUsageModel> getArchiveRequests() {
        return archiveSubject;
    }

    @Override
    public boolean isEditMode() {
        // The value defaults to false when the intent has no edit-mode extra.
        return getIntent().getBooleanExtra(EXTRA_EDIT_MODE, false);
    }

    private void onOptionSelected(final FieldUsageModel model, DialogInterface dialog, int which) {
        // The which values are compared with the item ids 0 and 1 that showOptionsSheet gives to
        // its two sheet entries; any other value is ignored.
        if(which == 0)
            editSubject.onNext(model);
        else if(which == 1)
            archiveSubject.onNext(model);
    }

    @Override
    public void showOptionsSheet(FieldUsageModel model) {
        BottomSheet.Builder ssb = new BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog);
        ssb.sheet(0, getResources().getDrawable(R.drawable.ic_edit),
                ResourceUtils.getFormattedString(this,
                        R.string.inputs_edit, model.getFormattedName()));
        // Both branches add item 1 and differ only in their label, so archive and unarchive picks
        // reach the same archiveSubject, and the subscriber tells them apart only through
        // model.isArchived().
        if (model.isArchived()) {
            ssb.sheet(1, getResources().getDrawable(R.drawable.ic_archive_black_24dp),
                    ResourceUtils.getFormattedString(this,
                            R.string.inputs_unarchive, model.getFormattedName()));
        } else {
            ssb.sheet(1, getResources().getDrawable(R.drawable.ic_archive_black_24dp),
                    ResourceUtils.getFormattedString(this,
                            R.string.inputs_archive, model.getFormattedName()));
        }
        ssb.listener((dialog, which) -> onOptionSelected(model, dialog, which)).show();
    }

    @Override
    public Observable<Void> getCancelClicks() {
        return RxView.clicks(binding.cancelButton);
    }

    @Override
    public Observable<FieldUsageModel> getEditRequests() {
        return editSubject;
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState(boolean empty) {
        if (empty) {
            // An empty signal shows the empty view only when the adapter holds no rows; if it
            // still holds 3 rows, the view is left as it is.
            if (adapter.getItemCount() <= 0)
                binding.emptyView.setVisibility(View.VISIBLE);
        } else
            binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        presenter.trackEventName("field_usages_activity");
    }

}

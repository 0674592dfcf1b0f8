/*
 * Shows a farm's field list in a RecyclerView with the area value at the top, a lazily built
 * empty-state view and an area-limit banner, and exposes button clicks and long presses as Rx
 * streams for FieldsDashboardPresenter. When attached, it builds the adapter, rebuilds the list
 * from the constructor's items, index and area, and asks the presenter to check the area limit.
 * updateFieldList moves archived items to the end behind a single SpacerItem, fills the adapter,
 * then reports back through onListUpdated. presenter18 must be set through
 * FieldsDashboardPresenterInjector before attach, because onViewAttached, setupList and
 * trackScreenView dereference it.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.fields;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.BaseHomeFragment;
import app.home2.HomeListController;
import app.list.ExpandableFieldItem;
import app.list.FieldListItem;
import app.mvp.BasePresenter;
import app.recycler.OnItemLongClickListener;
import app.ui.field.FieldView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.bottomsheets.FieldDashboardFiltersSheet;
import com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog;
import com.welrozo.ui.home.renderers.fields.FieldDashboardAdapter;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import fieldseparators.SpacerItem;

import java.util.ArrayList;
import java.util.List;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class FieldsDashboardView extends BaseHomeFragment implements FieldView, OnItemLongClickListener<FieldModel> {

    @BindView(R.id.warning_icon) ImageView mWarningIcon;
    @BindView(R.id.field_area_warning) View mFieldAreaWarning;
    @BindView(R.id.warning_text) TextView mFieldAreaWarningText;
    /**
     * Package-private so the injector in this package can set it.
     */
    FieldsDashboardPresenter presenter18;
    @BindView(R.id.filterBtn) View mFilterBtn;
    @BindView(R.id.newFieldBtn) View mNewFieldBtn;
    @BindView(R.id.addUsageBtn) View mAddUsageBtn;
    @BindView(R.id.listViewContainer) FrameLayout mListContainer;
    @BindView(R.id.listView) RecyclerView mListView;
    @BindView(R.id.initial_progress_bar) View mProgressBar;

    private FieldDashboardAdapter adapter;
    private EmptyDetailsView emptyView;

    /**
     * Kept by reference, with null replaced by an empty list; reloadFields passes it to
     * updateFieldList, which reorders it in place.
     */
    private List<FieldListItem> items;
    /**
     * Forwarded to the presenter as the progress code for the empty-list case.
     */
    private int index;
    private float area;

    /**
     * Fed by onItemLongClick and returned by observeField.
     */
    private PublishSubject<FieldModel> modelSubject = PublishSubject.create();
    private PublishSubject<Void> voidSubject = PublishSubject.create();
    private PublishSubject<Float> areaSubject = PublishSubject.create();

    public FieldsDashboardView(Context context, HomeListController controller, List<FieldListItem> items, int index, float area) {
        super(context, controller);
        this.items = items == null ? new ArrayList<>() : items;
        this.index = index;
        this.area = area;
    }

    /**
     * A SpacerItem marks the boundary between active and archived items.
     */
    private static boolean isArchivedSeparator(FieldListItem where) {
        return where instanceof SpacerItem;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        setupList();
        reloadFields();
        presenter18.checkFieldAreaLimit();
    }

    private void reloadHomeList() {
        getHomeListController().refreshList();
    }

    private void reloadFields() {
        updateFieldList(items, index, area);
    }

    private void showEmptyState2(){
        // Created and added to the container only once; later calls just make it visible again
        // until dismiss removes it and clears the reference.
        if (emptyView == null) {
            emptyView = new EmptyDetailsView(getContext())
                    .setImageResId(R.drawable.empty_fields)
                    .setTitle(getContext().getString(R.string.field_list_empty_title));
            emptyView.setOnClickListener(this::onEmptyViewClicked);
            mListContainer.addView(emptyView);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps each ExpandableFieldItem, each item whose model has a primary boundary, and each
     * SpacerItem, in their original order. Items with no model or no boundary are dropped.
     */
    private List<FieldListItem> filterDisplayable(List<FieldListItem> where) {
        List<FieldListItem> asd = new ArrayList<>();
        for (FieldListItem dd : where) {
            if(dd instanceof ExpandableFieldItem) {
                asd.add(dd);
            } else {
                if(dd.getItem() != null && dd.getItem().getPrimaryBoundary() != null) {
                    asd.add(dd);
                } else if (dd instanceof SpacerItem) {
                    asd.add(dd);
                }
            }
        }
        return asd;
    }

    private void setupList() {
        LinearLayoutManager L = new LinearLayoutManager(getContext());
        mListView.setLayoutManager(L);
        // The adapter starts empty and is filled later by updateFieldList.
        adapter = new FieldDashboardAdapter(new ArrayList<>(), this, getPresenter().getAccountPreferences());
        mListView.setAdapter(adapter);
    }

    /**
     * Bolds from the start of the text through "ha" (the end index is the index of "ha " plus 2,
     * exclusive) and underlines the word "Upgrade". With 12 and 50, the bold part is "You have
     * used 12/50ha"; the "ha" in "have" does not match because a space must follow it.
     */
    private Spannable buildAreaWarningText(String currentArea, String maxArea) {
        String msg = String.format("You have used %s/%sha included in the free plan. Upgrade for unlimited farm area.",
                currentArea, maxArea);
        SpannableString spannable = new SpannableString(msg);
        spannable.setSpan(new UnderlineSpan(), msg.indexOf("Upgrade"),
                msg.indexOf("Upgrade") + "Upgrade".length(), 0);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, msg.indexOf("ha ") + 2, 0);
        return spannable;
    }

    @Override
    public void showInfo(String currentArea, String maxArea) {
        mFieldAreaWarning.setVisibility(View.VISIBLE);
        mFieldAreaWarningText.setText(buildAreaWarningText(currentArea, maxArea));
        mWarningIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock_red));
        mFieldAreaWarning.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.warning_background_red));
    }

    @Override
    public void showDialog(String currentArea, String maxArea) {
        mFieldAreaWarning.setVisibility(View.VISIBLE);
        mFieldAreaWarningText.setText(buildAreaWarningText(currentArea, maxArea));
        mWarningIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_warning));
        mFieldAreaWarning.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.warning_background));
    }

    private void onEmptyViewClicked(View v) {
        // performClick fires the listener that RxView.clicks installed in observeUpdate, so
        // tapping the empty view reaches the presenter's new-field handling.
        mNewFieldBtn.performClick();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_dashboard_fields;
    }

    @Override
    public Observable<FieldModel> observeField() {
        return modelSubject;
    }

    @Override
    public void onItemLongClick(FieldModel item) {
        modelSubject.onNext(item);
    }




    @Override
    public Observable<Void> observeRetry() {
        return RxView.clicks(mAddUsageBtn);
    }

    @Override
    public Observable<Void> observeClose() {
        return RxView.clicks(mFieldAreaWarning);
    }

    @Override
    public Observable<Void> observeRefresh() {
        return RxView.clicks(mFilterBtn);
    }

    @Override
    public Observable<Void> observeUpdate() {
        return RxView.clicks(mNewFieldBtn);
    }

    @Override
    public void showEmptyState(){
        FieldDashboardFiltersSheet sheet = FieldDashboardFiltersSheet.newInstance();
        sheet.show(getHomeListController().getFragmentHost().getSupportFragmentManager(), sheet.getTag());
        sheet.setListener(() -> reloadHomeList());
    }


    @Override
    public void showError() {
        mFieldAreaWarning.setVisibility(View.GONE);
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    public void showProgress() {
        AreaLimitWarningDialog.newInstance().show(getHomeListController().getFragmentHost().getSupportFragmentManager(), "AreaLimitWarning");
    }

    @Override
    public void hideProgress() {
        showEmptyState2();
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismiss() {
        mProgressBar.setVisibility(View.VISIBLE);
        if(emptyView != null) {
            mListContainer.removeView(emptyView);
            emptyView = null;
        }
    }

    @Override
    public void reset() {
        mProgressBar.setVisibility(View.INVISIBLE);
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void trackScreenView() {
        super.trackScreenView();
        presenter18.trackEventName("fields_home_panel");
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter18;
    }

    @Override
    public String getMvpComponentName() {
        return "FieldsDashboardView";
    }

    /**
     * Treats an item as archived if its model is archived or if it is an ExpandableFieldItem whose
     * usage uuid contains "archived". For example, [A, B(archived), Spacer, C] becomes [A, C,
     * Spacer, B]. The passed list itself is reordered.
     */
    public void updateFieldList(List<FieldListItem> items, int index, float area) {
        List<FieldListItem> archive = new ArrayList<>();
        for (FieldListItem item: items) {
            if (item.getItem() != null) {
                if (item.getItem().getArchived()) {
                    archive.add(item);
                }
            }
            if (item instanceof ExpandableFieldItem) {
                if (((ExpandableFieldItem) item).usageModel.getUuid()
                    .contains("archived")) {
                    archive.add(item);
                }
            }
        }
        // When no item is archived, existing spacers are left where they are.
        if (archive.size() > 0) {
            for (FieldListItem item: archive) {
                items.remove(item);
            }
            // Old separators are removed so exactly one SpacerItem precedes the archived block.
            items.removeIf(its -> isArchivedSeparator(its));
            items.add(new SpacerItem());
            for (FieldListItem item: archive) {
                items.add(item);
            }
        }
        // Before setupList has run there is no adapter, so nothing is shown and the presenter is
        // not told.
        if (adapter != null) {
            adapter.setPreferences(getPresenter().getAccountPreferences());
            adapter.getItems().clear();
            if (items.isEmpty()) {
                adapter.notifyDataSetChanged();
                mFieldAreaWarning.setVisibility(View.GONE);
            } else {
                // The area value is inserted at position 0 after the items are added, so it sits
                // above them.
                adapter.addItems(filterDisplayable(items));
                adapter.getItems().add(0, area);
                areaSubject.onNext(area);
            }
            // The presenter gets a fresh filtered list. If every item lacks a boundary, the
            // adapter holds only the area value, and the presenter sees an empty list and applies
            // the progress code.
            presenter18.onListUpdated(filterDisplayable(items), index);
        }
    }
}

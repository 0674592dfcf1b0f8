/*
 * Fragment that shows the activity dashboard list and implements the contract its presenter
 * drives. On attach it loads account preferences and builds a RecyclerView adapter whose callbacks
 * push into PublishSubjects. It also styles the filter button and renders the items given to the
 * constructor. The presenter reads those subjects through the contract's Observable getters.
 * showItems fills the adapter and then hands the list to the presenter, which calls back into
 * setHistoryLimit, hideProgress, showProgress and showEmptyDetails. The empty view is created on
 * demand, removed by showProgress and only hidden by hideProgress.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;

import com.jakewharton.rxbinding.view.RxView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.ProHistoryLimitModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.bottomsheets.ActivityDashboardFiltersSheet;
import com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.welrozo.ui.home.renderers.notes.NoteDashboardAdapter;
import com.welrozo.ui.views.empty.EmptyDetailsView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import contracts.ActivityDashboardContract;

import app.home2.BaseHomeFragment;
import app.home2.HomeListController;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;

import rx.Observable;
import rx.subjects.PublishSubject;

import app.util.DrawableUtils;

public class ActivityDashboardView extends BaseHomeFragment implements ActivityDashboardContract {
    @BindView(R.id.initial_progress_bar)
    View mProgressBar;
    @BindView(R.id.listViewContainer)
    FrameLayout mListContainer;
    @BindView(R.id.listView)
    RecyclerView mListView;
    @BindView(R.id.filterBtn)
    Button mFilterBtn;
    /**
     * Set through ActivityDashboardViewAccessor. getPresenter and getActivityPresenter both return
     * it.
     */
    ActivityDashboardPresenter<ActivityDashboardContract> activityPresenter;

    private MultiTypeAdapter adapter;
    /**
     * One shared row object. showItems appends it when the list is limited, and setHistoryLimit
     * changes its days and visibility in place.
     */
    private ProHistoryLimitModel historyLimitModel = new ProHistoryLimitModel();

    /**
     * Subject-to-stream mapping: noteClickSubject feeds noteClicks and aggregateClickSubject feeds
     * noteAggregateClicks. undoSubject feeds emptyActionClicks and is also the empty view's
     * action. filterSubject feeds filterSearchEvents, and refreshSubject feeds historyLimitClicks.
     */
    private PublishSubject<NoteModel> noteClickSubject = PublishSubject.create();
    private PublishSubject<NoteAggregate> aggregateClickSubject = PublishSubject.create();
    private PublishSubject<Void> undoSubject = PublishSubject.create();
    private PublishSubject<Void> filterSubject = PublishSubject.create();
    private PublishSubject<Void> refreshSubject = PublishSubject.create();

    /**
     * Taken from the constructor, with null replaced by an empty list so renderItems can always
     * iterate.
     */
    private List<Object> items;
    private int position;
    private boolean limited;
    /**
     * Must be loaded before setupAdapter, because the adapter reads its user id at construction.
     */
    private AccountPreferences accountPreferences;

    private EmptyDetailsView emptyView;

    public ActivityDashboardView(Context context, HomeListController homeListController,
                                 List<Object> items, int position, boolean limited) {
        super(context, homeListController);
        this.items = items == null ? new ArrayList<>() : items;
        this.position = position;
        this.limited = limited;
    }

    /**
     * The limit model is ignored. Only the signal matters, and the presenter turns it into the
     * upgrade flow.
     */
    private void emitRefresh(ProHistoryLimitModel limitModel) {
        refreshSubject.onNext(null);
    }

    private void renderItems() {
        List<Object> uiItems = filterVisibleItems(items);
        showItems(uiItems, position, limited);
    }

    private List<Object> filterVisibleItems(List<Object> items) {
        List<Object> citems = new ArrayList<>();
        for (Object item : items) {
            if (!(this instanceof TodoDashboardView)) {
                citems.add(item);
                continue;
            }

            // The to-do panel only keeps items that are still open.
            boolean isOp = item instanceof OperationModel;
            if (isOp && !((OperationModel) item).hideMarkAll()) {
                citems.add(item);
                continue;
            }
            if (!isOp && item instanceof NoteModel && !((NoteModel) item).isCompleted()) {
                citems.add(item);
                continue;
            }
            if (item instanceof NoteAggregate && !((NoteAggregate) item).isCompleted()) {
                citems.add(item);
            }
        }

        return citems;
    }

    private void setupAdapter() {
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is wired to this view's subjects. The user id is read once here, while the
        // preferences supplier returns whatever loadAccountPreferences last stored.
        adapter = new MultiTypeAdapter<>(getContext(), new NoteDashboardAdapter(null,
                noteAggregate -> emitAggregateClick(noteAggregate),
                noteModel -> emitNoteClick(noteModel),
                limitModel -> emitRefresh(limitModel),
                () -> getAccountPreferences(), accountPreferences.getUserId()));
        mListView.setAdapter(adapter);
    }

    private AccountPreferences getAccountPreferences() {
        return accountPreferences;
    }


    private void onEmptyActionClicked(View v) {
        openNewNote();
    }

    private void emitAggregateClick(NoteAggregate item) {
        aggregateClickSubject.onNext(item);
    }

    /**
     * With filters active, the button gets the accent background with white text and icons.
     * Otherwise it gets the filter background with accent text and icons.
     */
    private void updateFilterButton() {
        boolean hasFilters = getActivityPresenter().hasAnyFilters();
        mFilterBtn.setBackgroundResource(hasFilters ? R.drawable.rounded_corners_accent : R.drawable.rounded_corners_filter);
        mFilterBtn.setTextColor(ContextCompat.getColor(getContext(), hasFilters ? R.color.white : R.color.accent));
        DrawableUtils.tintDrawables(mFilterBtn, ContextCompat.getColor(getContext(), !hasFilters ? R.color.accent : R.color.white));
    }

    private void loadAccountPreferences() {
        accountPreferences = getPresenter().getAccountPreferences();
    }

    /**
     * Created once and added to the list container. A tap anywhere on it opens a new note.
     * showProgress removes and nulls it, so the next call builds a fresh one.
     */
    private void showEmptyView() {
        if (emptyView == null) {
            emptyView = new EmptyDetailsView(getContext());
            emptyView.setOnClickListener(v -> onEmptyActionClicked(v));
            mListContainer.addView(emptyView);
        }

        emptyView.setVisibility(View.VISIBLE);
    }

    private void emitNoteClick(NoteModel item) {
        noteClickSubject.onNext(item);
    }

    @Override
    public Observable<NoteModel> noteClicks() {
        return noteClickSubject;
    }

    @Override
    public void showFiltersSheet() {
        // Dismissing the sheet reloads the list and restyles the button, since the filters may
        // have changed. Search pushes onto filterSubject, and the presenter opens search from it.
        BottomSheetDialogFragment sheet = createFiltersSheet(new ActivityDashboardFiltersSheet.FiltersListener() {
            @Override
            public void onDismissed() {
                getHomeListController().refreshList();
                updateFilterButton();
            }

            @Override
            public void onSearch() {
                filterSubject.onNext(null);
            }
        });
        sheet.show(getHomeListController().getFragmentHost().getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Protected so a subclass panel can supply a different sheet for the same listener.
     */
    protected BottomSheetDialogFragment createFiltersSheet(ActivityDashboardFiltersSheet.FiltersListener filtersListener) {
        return ActivityDashboardFiltersSheet.newInstance(getPresenter().getFarm(), filtersListener);
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        loadAccountPreferences();
        setupAdapter();
        updateFilterButton();
        renderItems();
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    public Observable<Void> filterSearchEvents() {
        return filterSubject;
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        updateFilterButton();
    }

    protected void openNewNote() {
        getHomeListController().getListDataSource().openCreateNote(BaseCreateNoteFragment.EditType.NEW, null);
    }

    @Override
    public void showEmptyDetails(int errorIcon, int errorTitle, int actionTitle) {
        showEmptyView();
        emptyView.setImageResId(errorIcon);
        emptyView.setTitle(getContext().getString(errorTitle));
        if (actionTitle != -1) {
            emptyView.setActionTitle(getContext().getString(actionTitle));
            emptyView.setActionSubject(undoSubject);
        } else {
            emptyView.setActionTitle(null);
            emptyView.setActionSubject(null);
        }
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public Observable<Void> filterButtonClicks() {
        return RxView.clicks(mFilterBtn);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_dashboard_activity;
    }

    @Override
    public String getMvpComponentName() {
        return "ActivityDashboardView";
    }

    /**
     * Does nothing before the adapter exists. It replaces the adapter contents, appends the
     * history row at the end when limited, and redraws. It then lets the presenter update the
     * limit row, progress and empty state.
     */
    public void showItems(List<Object> items, int position, boolean limited) {
        if (adapter != null) {
            // Reloaded so the adapter's preferences supplier returns current values.
            loadAccountPreferences();
            adapter.clearItems();
            adapter.addItems(items);
            if (limited) {
                adapter.addItem(historyLimitModel);
            }
            adapter.notifyDataSetChanged();
            // The presenter gets the list without the history row, so its empty check sees only
            // real items.
            getActivityPresenter().showItems(items, position, limited);
        }
    }

    @Override
    public Observable<Void> historyLimitClicks() {
        return refreshSubject;
    }

    @Override
    public void onShown() {
        super.onShown();
        // Logs the panel's analytics event each time it is shown.
        getActivityPresenter().trackEventName("activity_home_panel");
    }

    public ActivityDashboardPresenter getActivityPresenter() {
        return activityPresenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return getActivityPresenter();
    }

    @Override
    public void refreshItems() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Here the empty view is removed entirely, not just hidden as in hideProgress.
        if (emptyView != null) {
            mListContainer.removeView(emptyView);
            emptyView = null;
        }
    }

    @Override
    public Observable<Void> emptyActionClicks() {
        return undoSubject;
    }

    @Override
    public void setHistoryLimit(boolean available, int days) {
        // The adapter must exist. The presenter reaches this only through showItems, which this
        // view calls once the adapter is set.
        historyLimitModel.setLimit(days);
        historyLimitModel.setVisible(available);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.INVISIBLE);
        // The empty view stays in the container, only hidden, so showEmptyView can show it again
        // without rebuilding it.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public Observable<NoteAggregate> noteAggregateClicks() {
        return aggregateClickSubject;
    }
}

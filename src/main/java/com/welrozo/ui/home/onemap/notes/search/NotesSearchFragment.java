/*
 * Runs the note search screen: a query field, a results list, loading and empty states and a
 * history-limit warning. The fragment turns user input into observables (text changes, long-clicks
 * on notes and aggregates, the empty-state action and the upgrade prompt) that
 * NotesSearchPresenter subscribes to, and the presenter answers through showNotes,
 * showEmptyMessage, showProLimit and setLoadingVisible. initViews needs the presenter injected
 * first, because it reads account preferences from it before building the adapter. A local
 * sync-finished broadcast triggers a reload for as long as the view exists.
 */
package com.welrozo.ui.home.onemap.notes.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;
import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemLongClickListener;
import app.util.KeyboardUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.notes.NoteDashboardAdapter;
import com.welrozo.ui.views.ToolbarButton;
import com.welrozo.ui.views.WarningView;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import java.util.List;

import media.gallery.HighlightableViewHolder;
import notessearch.NotesSearchView;
import rx.Observable;
import rx.subjects.PublishSubject;

public class NotesSearchFragment extends BaseFragment implements NotesSearchView, OnItemLongClickListener,
        HighlightableViewHolder.SearchTextProvider{


    @BindView(R.id.et_search_note)
    EditText mSearchField;
    @BindView(R.id.ivb_clear_search)
    View mClearSearchBtn;
    @BindView(R.id.rv_notes)
    RecyclerView mNotesList;
    @BindView(R.id.emptyStateScroll)
    View mEmptyStateContainer;
    @BindView(R.id.emptyState)
    EmptyDetailsView mEmptyState;


    @BindView(R.id.layout_loading)
    View mLoadingLayout;
    @BindView(R.id.proLimitOverView)
    WarningView mProLimitOverView;



    private AccountPreferences accountPreferences;
    /**
     * Package-visible so NotesSearchFragmentInjector can set it; it must be set before initViews,
     * which reads account preferences through it.
     */
    NotesSearchPresenter presenter;
    private MultiTypeAdapter adapter;
    /**
     * PublishSubjects emit only to current subscribers, so long-clicks that happen before the
     * presenter subscribes in start are dropped.
     */
    private PublishSubject <NoteModel> noteClickSubject = PublishSubject.create();
    private PublishSubject <NoteAggregate> noteAggregateClickSubject = PublishSubject.create();
    /**
     * Fed by the empty-state action button (see showEmptyMessage) and exposed to the presenter as
     * emptyActionClicks.
     */
    private PublishSubject<Void> clearSearchSubject = PublishSubject.create();
    /**
     * Kept so onDestroyView can unregister the same receiver instance that initViews registered.
     */
    private BroadcastReceiver syncReceiver;

    public static NotesSearchFragment newInstance() {
        return new NotesSearchFragment();
    }


    private AccountPreferences getAccountPreferences() {
        return accountPreferences;
    }

    private void onNavigateBack(View view) {
        getListDataSource().closeFragment(this);
    }

    @Override
    public void hideLoading2() {

    }

    /**
     * Set by the first focusSearchField call and not cleared in this class, so the field is
     * focused and the keyboard opened at most once per fragment instance.
     */
    private boolean searchFocusRequested;

    @Override
    public String getSearchQuery() {
        return mSearchField.getText().toString();
    }

    @Override
    public Observable<Void> upgradeClicks() {
        return mProLimitOverView.getOnClickListener();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Observable<CharSequence> searchTextChanges() {
        // RxBinding emits the field's current text on subscribe as well as on each edit, including
        // the setText("") done by onClearSearch.
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(
                mSearchField);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        mLoadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_note_search;
    }

    @Override
    public String getMvpComponentName() {
        return "NotesSearchFragment";
    }

    @Override
    public BasePresenterImpl getPresenter() {
        return presenter;
    }

    private void loadAccountPreferences() {
        accountPreferences =getPresenter().getAccountPreferences();
        }


    private void registerSyncReceiver() {
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each sync-finished broadcast restarts the presenter's load, which replaces any
                // task still running.
                presenter.reloadActivity();
            }
        };

        getListDataSource().registerLocalReceiver(syncReceiver,
                new IntentFilter("com.welrozo.action_sync_related_entities_finished"));
    }

    private void setupNotesList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(true);
        // accountPreferences must already be loaded: its user id is read once here, while the
        // lambda goes through the getter each time it is called.
        adapter = new MultiTypeAdapter<>(getContext(), new NoteDashboardAdapter(this, this, this,
                null, () -> getAccountPreferences(),
                        accountPreferences.getUserId()));
        mNotesList.setLayoutManager(layoutManager);
        mNotesList.setAdapter(adapter);
    }

    private void focusSearchField() {
        if (searchFocusRequested) return;
        mSearchField.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), mSearchField);
        searchFocusRequested = true;
    }

    @Override
    protected void initViews() {
        // Order matters: setupNotesList dereferences accountPreferences, which
        // loadAccountPreferences fills from the presenter, so swapping these two lines would fail
        // on a null field.
        loadAccountPreferences();
        setupNotesList();
        registerSyncReceiver();
        focusSearchField();
    }

    @Override
    protected void loadData() {
        Context context = getContext();
        // Toolbar setup is skipped when the fragment has no context, for example while detached.
        if (context != null) {
            Toolbar toolbar = this.getListDataSource().getMapToolbar();
            // The map toolbar is shared, so earlier custom views are removed before this screen's
            // view is added; inflating with attachToRoot false leaves addView as the only attach.
            toolbar.removeAllViewsInLayout();
            View customView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
            toolbar.addView(customView);

            TextView title = customView.findViewById(R.id.toolbar_title);
            title.setText(R.string.search_title);

            // The advanced-search and save controls of the shared toolbar layout are hidden on
            // this screen.
            ToolbarButton advancedSearchButton = customView.findViewById(R.id.toolbar_far_right_bttn);
            advancedSearchButton.setVisibility(View.GONE);

            ImageView saveButton = customView.findViewById(R.id.toolbar_save_icon);
            saveButton.setVisibility(View.GONE);

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(this::onNavigateBack);
        }
    }

    @OnClick(R.id.ivb_clear_search)
    public void onClearSearch() {
        // Clearing the text fires searchTextChanges, so the presenter re-filters with an empty
        // query.
        mSearchField.setText("");
    }

    @Override
    public Observable<Void> emptyActionClicks() {
        return clearSearchSubject;
    }

    @Override
    public void showProLimit(boolean show, int limit) {
        // The title is set with the limit even when the warning is being dismissed.
        mProLimitOverView.setTitle(getString(R.string.pro_upgrade_prompt_activity_title_over_limit, limit));
        if (show) {
            mProLimitOverView.show();
        } else {
            mProLimitOverView.dismiss();
        }
    }
    @Override
    public void showEmptyMessage(int title, int subtitle, boolean showAction) {
        mEmptyStateContainer.setVisibility(View.VISIBLE);
        mEmptyState.setTitle(getString(title));
        TextView subtitleView = mEmptyState.findViewById(R.id.emptySubtitle);
        // -1 means no subtitle; writing an empty string clears any subtitle left over from an
        // earlier empty state.
        if (subtitle != -1) {
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setText(
                    "");
        }
        // With showAction false the action title is null; either way the action's clicks are
        // routed into clearSearchSubject.
        mEmptyState.setActionTitle(showAction ? getString(R.string.search_empty_action) : null);
        mEmptyState.setActionSubject(clearSearchSubject);
    }

    @Override
    public void hideEmptyState() {
        mEmptyStateContainer.setVisibility(View.GONE);
    }

    @Override
    public void showNotes(List<Object> items, int pos, boolean moreAvailable) {
        // Replaces the whole list and redraws it. The clear button then fades in and becomes
        // clickable only while the field holds text: after typing "cow" alpha goes to 1, after
        // clearing it returns to 0 and clicks are ignored.
        adapter.clearItems();
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
        mClearSearchBtn.animate().alpha(!mSearchField.getText().toString().isEmpty() ? 1.0f : 0.0f);
        mClearSearchBtn.setClickable(!mSearchField.getText().toString().isEmpty());
    }

    @Override
    public Observable<NoteModel> noteClicks() {
        return noteClickSubject;
    }

    @Override
    public void onItemLongClick(Object o) {
        // Long-clicks are routed by item type to the matching subject; an item of any other type
        // only shows a toast.
        if (o instanceof NoteModel) {
            noteClickSubject.onNext((NoteModel) o);
        } else if (o instanceof NoteAggregate) {
            noteAggregateClickSubject.onNext((NoteAggregate) o);
        } else     {
       Toast.makeText(getContext(), "Note clicked", Toast.LENGTH_LONG).show();
     }
    }
    @Override
    public Observable<NoteAggregate> noteAggregateClicks() {
        return noteAggregateClickSubject;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (presenter != null) {
            // The loading layout is shown only while the list is still empty, so returning to a
            // populated list shows no spinner; the presenter hides it again in onJalnoLorLoaded.
            if (adapter != null && adapter.getItemCount() == 0) {
                setLoadingVisible(true);
            }
            presenter.reloadActivity();
        }
    }


    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView, pairing with the registration done in
        // initViews.
        getListDataSource().unregisterLocalReceiver(syncReceiver);
        super.onDestroyView();
    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        presenter.trackEventName("search_notes");
    }

    @Override
    public String getSearchText() {
        return mSearchField.getText().toString();

    }
}

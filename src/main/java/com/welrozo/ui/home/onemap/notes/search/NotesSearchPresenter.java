/*
 * Drives the note search screen from the view's observables, which start subscribes to and
 * collects in subscriptions. Query text and loaded data meet in applySearch, which filters farms
 * with matchesNote, pushes the results and the history-limit warning to the view, then picks an
 * empty state. A clicked note is marked read and opened; a clicked aggregate also has a read event
 * passed to dataManager.deletePair and a full sync started before it opens. Upgrade clicks log an
 * analytics event and hand the farm to the navigator.
 */
package com.welrozo.ui.home.onemap.notes.search;

import android.text.TextUtils;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import app.feature.events.NoteEventBuilder;
import app.navigation.Navigator;
import notessearch.NotesSearchView;
import app.prefs.FarmPreferences;
import util.SearchFilter;
import jalnolor.JalnoLorPresenter;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.HasNote;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * Filters farm data that is already loaded by note text. Loading is done by LoadJalnoLorTask,
 * started in reloadActivity with this presenter passed to it; the current query is re-applied in
 * onJalnoLorLoaded.
 */
public class NotesSearchPresenter extends JalnoLorPresenter <NotesSearchView> {

    NoteEventBuilder noteEventBuilder;

    public NotesSearchPresenter(FarmPreferences farmPreferences, DataManager dataManager,
                                Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics,
            NoteEventBuilder noteEventBuilder, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator,
                errorHandler, analytics, authStateManager);
        this.noteEventBuilder = noteEventBuilder ;
    }

    private List <Object> searchNotes(String query) {
        // Adapts matchesNote to SearchFilter's matcher interface; the walk over farms is done by
        // SearchFilter.
        SearchFilter.Matcher matcher = (SearchFilter.Matcher<HasNote, String>) (hasNote, str) -> matchesNote(hasNote, str);
        return new SearchFilter<>().filter(farms, matcher, query);
    }

    private void showEmptyState(String str) {
        // Three cases: an empty query with hasMore set shows nothing; an empty query without it
        // shows the generic empty message with an action; any other query shows a no-match title
        // with no subtitle (-1) and no action.
        if (TextUtils.isEmpty(str)) {
            if (hasMore) {
                return;
            }
            getView().showEmptyMessage(R.string.search_empty_title, R.string.search_empty_no_match_subtitle, true);
            return;
        }
        getView().showEmptyMessage(R.string.search_empty_no_match_title, -1, false);
    }

    private void applySearch(String str) {
        // A null query becomes empty; matchesNote would otherwise search for the text "null",
        // since String.valueOf of a null string returns it.
        if (str == null) {
            str = "";
        }
        String search = str;
        List <Object> arrayList = searchNotes(search);
        getView().showNotes(arrayList, -1, this.hasMore);
        getView().showProLimit(this.hasMore, this.farm.proHistoryLimitDays());
        // The previous empty state is hidden before the check below, so it never lingers over new
        // results.
        getView().hideEmptyState();
        if (arrayList.isEmpty()) {
            showEmptyState(search);
        }
    }

    private static boolean matchesNote(HasNote hasNote, String str) {
        // Case-insensitive substring test; a null note never matches and an empty query matches
        // every non-null note. Example: note "Checked Cows" with query "cow" compares "checked
        // cows" against "cow" and matches.
        return hasNote.getNote() != null && hasNote.getNote().toLowerCase().contains(
                String.valueOf(str).toLowerCase());
    }


    private void onNewNoteClicked(Void r5) {
        getView().getListDataSource().openCreateNote(BaseCreateNoteFragment.EditType.NEW, null);
    }

    private void onNoteClicked(NoteModel noteModel) {
        // The read flag is set on the clicked model itself before it is opened.
        noteModel.setRead(true);
        getView().getListDataSource().openNote(noteModel);
    }

    private void handleNoteError(Throwable th) {
        handleError(th);
    }

    private void onNoteAggregateClicked(NoteAggregate noteAggregate) {
        // A protobuf error while building or passing the read event is printed and skipped; the
        // aggregate is still marked read and opened below.
        try {
            dataManager.deletePair(noteEventBuilder.
                    readNoteEvent(noteAggregate, session, getAccountPreferences().getUserId()));
            navigator.syncAll();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        noteAggregate.setRead(true);
        getView().getListDataSource().openNoteAggregate(noteAggregate);
    }

    private void onSearchTextChanged(String str) {
        // Text typed before the first load finishes is not filtered here. onJalnoLorLoaded applies
        // the field's current text once data arrives.
        if (this.farms != null) {
            applySearch(str);
        }
    }

    private void onUpgradeClicked(Void r3) {
        this.analytics.activityHistoryLimitDialogUpgradeClicked(this.farm.getUuid());
        this.navigator.handleFarmUpgrade(this.farm, dataManager);
    }

    private void handleUpgradeError(Throwable th) {
        handleError(th);
    }

    private void observeNewNoteClicks() {
        this.subscriptions.add(getView().emptyActionClicks().compose(ioTransformer()).subscribe(
                this::onNewNoteClicked
        ));
    }

    private void observeNoteClicks() {
        this.subscriptions.add(getView().noteClicks().compose(ioTransformer()).subscribe(
                this::onNoteClicked,
                this::handleNoteError
        ));
        this.subscriptions.add(getView().noteAggregateClicks().compose(ioTransformer()).subscribe(
                this::onNoteAggregateClicked, this::handleError));
    }

    private void observeSearchText() {
        this.subscriptions.add(getView().searchTextChanges().map(CharSequence::toString).compose(ioTransformer()).subscribe(
                this::onSearchTextChanged, this::handleError));
    }

    private void observeUpgradeClicks() {
        this.subscriptions.add(getView().upgradeClicks().compose(ioTransformer()).subscribe(
                this::onUpgradeClicked,
                this::handleUpgradeError
        ));
    }

    @Override
    public void onFieldAreaLoaded(float fieldArea) {

    }

    @Override
    public void onFieldAreaLimitExceeded(float fieldArea) {

    }

    @Override
    protected void onJalnoLorLoaded(List <Object> list, List <Object> list2) {
        // Results that arrive after the view has detached are dropped.
        if (isViewAttached()) {
            getView().setLoadingVisible(false);
            // Uses the view's current text, so the filter matches what the field shows when data
            // arrives.
            applySearch(getView().getSearchQuery());
        }
    }

    @Override
    public void start() {
        // Each observe method below subscribes through getView(), so the view must be attached
        // before start runs.
        super.start();
        observeNewNoteClicks();
        observeSearchText();
        observeNoteClicks();
        observeUpgradeClicks();
    }

    void reloadActivity() {
        // A running task is cancelled before a new one replaces it in loadTask.
        if (this.loadTask != null) {
            this.loadTask.cancel();
        }

        this.loadTask = new LoadJalnoLorTask(getView().getViewContext(), dataManager, session,
                LoadJalnoLorTask.LoadType.ACTIVITY, this);
        // The task's own filters are turned off; this presenter filters only by note text, in
        // applySearch.
        this.loadTask.setApplyFilters(false);
        loadTask.start();
    }

}

/*
 * Binds the inflated layout's views to NotesSearchFragment's fields and routes clicks on the clear
 * button to onClearSearch; unbind reverses both. Each lookup uses ButterKnife's required-view
 * helpers, which throw if the id is absent or the view has the wrong type, and the description
 * string names the field in that error. unbind may run only once: target is nulled first, so a
 * second call throws IllegalStateException.
 */
package com.welrozo.ui.home.onemap.notes.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.WarningView;
import com.welrozo.ui.views.empty.EmptyDetailsView;

public class NotesSearchFragment_ViewBinding implements Unbinder {
    private NotesSearchFragment target;

    /**
     * Kept separately so unbind can still detach the click listener after the fragment's field has
     * been nulled.
     */
    private View clearSearchView;


    public NotesSearchFragment_ViewBinding(final NotesSearchFragment target, View source) {
        this.target = target;

        View view;
        target.mSearchField = Utils.findRequiredViewAsType(source, R.id.et_search_note, "field 'mSearchField'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivb_clear_search, "field 'mClearSearchBtn' and method 'onClearSearch'");
        target.mClearSearchBtn = view;
        clearSearchView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
        // onClearSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearSearch();
            }
        });
        target.mNotesList = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'mNotesList'", RecyclerView.class);
        target.mEmptyStateContainer = Utils.findRequiredView(source, R.id.emptyStateScroll, "field 'mEmptyStateContainer'");
        target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.emptyState, "field 'mEmptyState'", EmptyDetailsView.class);
        target.mLoadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingLayout'");
        target.mProLimitOverView = Utils.findRequiredViewAsType(source, R.id.proLimitOverView, "field 'mProLimitOverView'", WarningView.class);
    }

    @Override
    public void unbind() {
        NotesSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchField = null;
        target.mClearSearchBtn = null;
        target.mNotesList = null;
        target.mEmptyStateContainer = null;
        target.mEmptyState = null;
        target.mLoadingLayout = null;
        target.mProLimitOverView = null;

        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
    }
}

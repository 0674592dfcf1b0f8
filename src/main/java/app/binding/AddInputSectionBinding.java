/*
 * Inflates or wraps the section_add_input layout and resolves eight required descendant views into
 * final fields, stopping with an exception if any is absent. Callers either use inflate, which
 * creates the view tree and then hands it to bind, or call bind directly on a tree that already
 * exists. bind checks each view in a fixed order and builds the instance only after every lookup
 * has succeeded, so a constructed binding never holds a null view. The root must be a
 * LinearLayout; it is kept both as the value of getRoot and as the listContainer field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;
import com.welrozo.ui.views.WarningView;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import androidx.viewbinding.ViewBindings;

public final class AddInputSectionBinding {
    private final LinearLayout rootLayout;

    public final Button addButton;

    public final Button filterInputsButton;

    public final EmptyDetailsView emptyState;

    /**
     * This is the same object as the root, not a separate child; bind assigns it from the cast
     * root view rather than from an id lookup.
     */
    public final LinearLayout listContainer;

    public final RecyclerView listView;

    public final WarningView proLimitBelowView;

    public final WarningView proLimitOverView;

    public final ProgressBar progressBar;

    public final AppCompatEditText searchInput;

    private AddInputSectionBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
            @NonNull Button filterInputsButton, @NonNull EmptyDetailsView emptyState,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView listView,
            @NonNull WarningView proLimitBelowView, @NonNull WarningView proLimitOverView,
            @NonNull ProgressBar progressBar, @NonNull AppCompatEditText searchInput) {
        this.rootLayout = rootView;
        this.addButton = addButton;
        this.filterInputsButton = filterInputsButton;
        this.emptyState = emptyState;
        this.listContainer = listContainer;
        this.listView = listView;
        this.proLimitBelowView = proLimitBelowView;
        this.proLimitOverView = proLimitOverView;
        this.progressBar = progressBar;
        this.searchInput = searchInput;
    }

    @NonNull
    public static AddInputSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddInputSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because the inflater would
        // otherwise return the parent instead of the new root, and bind needs the root itself; the
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.section_add_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddInputSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addBtn;
            Button addButton = ViewBindings.findChildViewById(rootView, R.id.addBtn);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.buttonFilterInputs;
            Button filterInputsButton = ViewBindings.findChildViewById(rootView, R.id.buttonFilterInputs);
            if (filterInputsButton == null) {
                break missingId;
            }

            id = R.id.emptyState;
            EmptyDetailsView emptyState = ViewBindings.findChildViewById(rootView, R.id.emptyState);
            if (emptyState == null) {
                break missingId;
            }

            // The root is taken by cast rather than by lookup, since findChildViewById only
            // searches the root's children; a root of another type throws ClassCastException
            // instead of the missing-view error.
            LinearLayout listContainer = (LinearLayout) rootView;

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
            if (listView == null) {
                break missingId;
            }

            id = R.id.proLimitBelowView;
            WarningView proLimitBelowView = ViewBindings.findChildViewById(rootView, R.id.proLimitBelowView);
            if (proLimitBelowView == null) {
                break missingId;
            }

            id = R.id.proLimitOverView;
            WarningView proLimitOverView = ViewBindings.findChildViewById(rootView, R.id.proLimitOverView);
            if (proLimitOverView == null) {
                break missingId;
            }

            id = R.id.progressLoadingInputs;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressLoadingInputs);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchInputs;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, R.id.searchInputs);
            if (searchInput == null) {
                break missingId;
            }

            return new AddInputSectionBinding((LinearLayout) rootView, addButton, filterInputsButton,
                    emptyState, listContainer, listView, proLimitBelowView, proLimitOverView,
                    progressBar, searchInput);
        }
        // This is reached only through a break, so id holds the first view that was not found. For
        // example, a missing listView yields "Missing required view with ID: " followed by its
        // package:id/listView resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Inflates or wraps the section_field_selection layout, whose root must be a CoordinatorLayout,
 * and resolves twelve required descendant views into final fields. inflate builds the tree and
 * calls bind; bind also works on a tree created elsewhere. The root is cast first, before any id
 * is recorded, and the remaining lookups follow in a fixed order that stops at the first missing
 * view. An instance exists only after every lookup has succeeded, so callers can use each field
 * without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;
import com.welrozo.ui.views.empty.EmptyDetailsView;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FieldSelectionSectionBinding {
    private final CoordinatorLayout rootLayout;

    /**
     * This is the same object as the root and as the result of getRoot.
     */
    public final CoordinatorLayout container;

    public final EmptyDetailsView emptyState;

    public final EditText searchInput;

    public final TextView fieldsEmptyPlaceholder;

    /**
     * fieldsList is a TouchyRecyclerView, while listView is a plain RecyclerView; they are
     * separate views found by distinct ids.
     */
    public final TouchyRecyclerView fieldsList;

    public final ImageButton searchButton;

    public final ImageButton clearSearchButton;

    /**
     * Unlike in AddInputSectionBinding, listContainer here is a child found by id, not the root.
     */
    public final LinearLayout listContainer;

    public final RecyclerView listView;

    public final ProgressBar progressBar;

    public final ImageView switchImage;

    public final TextView switchName;

    public final CardView switchView;

    private FieldSelectionSectionBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout container, @NonNull EmptyDetailsView emptyState,
            @NonNull EditText searchInput, @NonNull TextView fieldsEmptyPlaceholder,
            @NonNull TouchyRecyclerView fieldsList, @NonNull ImageButton searchButton,
            @NonNull ImageButton clearSearchButton, @NonNull LinearLayout listContainer,
            @NonNull RecyclerView listView, @NonNull ProgressBar progressBar,
            @NonNull ImageView switchImage, @NonNull TextView switchName,
            @NonNull CardView switchView) {
        this.rootLayout = rootView;
        this.container = container;
        this.emptyState = emptyState;
        this.searchInput = searchInput;
        this.fieldsEmptyPlaceholder = fieldsEmptyPlaceholder;
        this.fieldsList = fieldsList;
        this.searchButton = searchButton;
        this.clearSearchButton = clearSearchButton;
        this.listContainer = listContainer;
        this.listView = listView;
        this.progressBar = progressBar;
        this.switchImage = switchImage;
        this.switchName = switchName;
        this.switchView = switchView;
    }

    @NonNull
    public static FieldSelectionSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FieldSelectionSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root; attachment is done by
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.section_field_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FieldSelectionSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any id is set, so a root that is not a CoordinatorLayout
            // fails with ClassCastException and never reaches the missing-view message.
            // findChildViewById would not find the root anyway, since it searches only below it.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.emptyState;
            EmptyDetailsView emptyState = ViewBindings.findChildViewById(rootView, R.id.emptyState);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.et_search_note;
            // The field name differs from its layout id, et_search_note, so a rename on either
            // side must keep this lookup in step.
            EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.et_search_note);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.fieldsEmptyPlaceholder;
            TextView fieldsEmptyPlaceholder = ViewBindings.findChildViewById(rootView, R.id.fieldsEmptyPlaceholder);
            if (fieldsEmptyPlaceholder == null) {
                break missingId;
            }

            id = R.id.fieldsList;
            TouchyRecyclerView fieldsList = ViewBindings.findChildViewById(rootView, R.id.fieldsList);
            if (fieldsList == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, R.id.imgSearch);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.ivb_clear_search;
            ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, R.id.ivb_clear_search);
            if (clearSearchButton == null) {
                break missingId;
            }

            id = R.id.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, R.id.listContainer);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
            if (listView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.switchImage;
            ImageView switchImage = ViewBindings.findChildViewById(rootView, R.id.switchImage);
            if (switchImage == null) {
                break missingId;
            }

            id = R.id.switchName;
            TextView switchName = ViewBindings.findChildViewById(rootView, R.id.switchName);
            if (switchName == null) {
                break missingId;
            }

            id = R.id.switchView;
            CardView switchView = ViewBindings.findChildViewById(rootView, R.id.switchView);
            if (switchView == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root is cast a second time for
            // rootLayout, which is therefore the same object as container.
            return new FieldSelectionSectionBinding((CoordinatorLayout) rootView, container,
                    emptyState, searchInput, fieldsEmptyPlaceholder, fieldsList, searchButton,
                    clearSearchButton, listContainer, listView, progressBar, switchImage, switchName,
                    switchView);
        }
        // If emptyState is missing, the first lookup breaks, and the message ends with the
        // resource name of R.id.emptyState in package:type/entry form, such as
        // <package>:id/emptyState.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}

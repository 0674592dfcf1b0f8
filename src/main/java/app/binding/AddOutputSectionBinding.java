/*
 * Inflates or wraps the section_add_output layout and resolves seven required descendant views
 * into final fields, alongside the FrameLayout root. inflate builds the tree and hands it to bind;
 * bind can also be applied to a tree inflated elsewhere. Lookups run in a fixed order and the
 * first miss stops the scan, so only a fully resolved binding is ever returned. The root must be a
 * FrameLayout and also serves as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.welrozo.R;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import androidx.viewbinding.ViewBindings;

public final class AddOutputSectionBinding {
    private final FrameLayout rootLayout;

    public final AppCompatButton addOutputButton;

    public final AppCompatImageView expandOutputsArrow;

    public final LinearLayout outputHeaders;

    public final TextView outputName;

    public final LinearLayout outputPanelContent;

    public final FrameLayout container;

    public final AppCompatSpinner outputsSpinner;

    public final EmptyDetailsView proOutputsPrompt;

    private AddOutputSectionBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton addOutputButton, @NonNull AppCompatImageView expandOutputsArrow,
            @NonNull LinearLayout outputHeaders, @NonNull TextView outputName,
            @NonNull LinearLayout outputPanelContent, @NonNull FrameLayout container,
            @NonNull AppCompatSpinner outputsSpinner, @NonNull EmptyDetailsView proOutputsPrompt) {
        this.rootLayout = rootView;
        this.addOutputButton = addOutputButton;
        this.expandOutputsArrow = expandOutputsArrow;
        this.outputHeaders = outputHeaders;
        this.outputName = outputName;
        this.outputPanelContent = outputPanelContent;
        this.container = container;
        this.outputsSpinner = outputsSpinner;
        this.proOutputsPrompt = proOutputsPrompt;
    }

    @NonNull
    public static AddOutputSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent and no attaching, so the root's XML layout params are not
        // applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddOutputSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the returned view is the new root; attaching
        // is done by addView below. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.section_add_output, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddOutputSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set just before its lookup, so a break leaves id naming the view that failed.
        // Any new lookup added here must assign id first to keep the exception message accurate.
        missingId: {
            id = R.id.button_add_output;
            AppCompatButton addOutputButton = ViewBindings.findChildViewById(rootView, R.id.button_add_output);
            if (addOutputButton == null) {
                break missingId;
            }

            id = R.id.expandOutputsArrow;
            AppCompatImageView expandOutputsArrow = ViewBindings.findChildViewById(rootView, R.id.expandOutputsArrow);
            if (expandOutputsArrow == null) {
                break missingId;
            }

            id = R.id.outputHeaders;
            LinearLayout outputHeaders = ViewBindings.findChildViewById(rootView, R.id.outputHeaders);
            if (outputHeaders == null) {
                break missingId;
            }

            id = R.id.outputName;
            TextView outputName = ViewBindings.findChildViewById(rootView, R.id.outputName);
            if (outputName == null) {
                break missingId;
            }

            id = R.id.outputPanelContent;
            LinearLayout outputPanelContent = ViewBindings.findChildViewById(rootView, R.id.outputPanelContent);
            if (outputPanelContent == null) {
                break missingId;
            }

            // container is the root itself, cast directly because findChildViewById does not test
            // the root; a root that is not a FrameLayout fails with ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.outputsSpinner;
            AppCompatSpinner outputsSpinner = ViewBindings.findChildViewById(rootView, R.id.outputsSpinner);
            if (outputsSpinner == null) {
                break missingId;
            }

            id = R.id.proOutputsPrompt;
            EmptyDetailsView proOutputsPrompt = ViewBindings.findChildViewById(rootView, R.id.proOutputsPrompt);
            if (proOutputsPrompt == null) {
                break missingId;
            }

            return new AddOutputSectionBinding((FrameLayout) rootView, addOutputButton,
                    expandOutputsArrow, outputHeaders, outputName, outputPanelContent, container,
                    outputsSpinner, proOutputsPrompt);
        }
        // For a missing outputsSpinner, id is R.id.outputsSpinner, and getResourceName turns it
        // into the package:type/entry form shown in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}

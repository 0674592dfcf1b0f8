/*
 * Inflates or wraps the fragment_build_job layout and makes twenty-two id lookups, storing
 * twenty-one plain views and wrapping the layout_nav view in a nested NavButtonsBinding. inflate
 * creates the tree and passes it to bind; there is no single-argument inflate, so callers must
 * pass a parent and an attach flag. bind walks the ids in a fixed order, stops at the first miss,
 * and only then constructs the binding, so every field is non-null. The root must be a
 * LinearLayout and is also exposed as containerLayout. The navigation row is bound by delegating
 * to NavButtonsBinding.bind, which applies its own checks to that sub-tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;

import androidx.viewbinding.ViewBindings;

public final class BuildJobBinding {
    private final LinearLayout rootLayout;

    public final AppCompatButton continueButton;

    public final FrameLayout contentFrame;

    public final AppCompatImageView expandArrow;

    public final LinearLayout formContent;

    /**
     * The formHolder FrameLayouts are only located here; bind checks that each one exists and puts
     * nothing into them.
     */
    public final FrameLayout formHolderSelectDate;

    public final FrameLayout formHolderSelectField;

    public final FrameLayout formHolderSelectInput;

    public final FrameLayout formHolderSelectOutput;

    public final FrameLayout formHolderSelectPeople;

    public final FrameLayout formHolderSelectedInputs;

    public final FrameLayout formHolderSetRate;

    public final LinearLayout layoutJobTitle;

    public final LinearLayoutCompat layoutJobTitleLabel;

    /**
     * This holds a binding for the nested navigation row, not a view; its buttons are reached as
     * navButtons.backButton and navButtons.nextButton.
     */
    public final NavButtonsBinding navButtons;

    public final LinearLayout layoutType;

    public final RecyclerView layoutTypeList;

    /**
     * containerLayout is the root LinearLayout itself, the same object that getRoot returns.
     */
    public final LinearLayout containerLayout;

    public final LinearLayout selectJobLabel;

    public final EditText titleField;

    public final TextView titleFieldHelper;

    public final TextView typeLabel;

    public final TextView typePrompt;

    public final TextView typeSelectedLabel;

    private BuildJobBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton continueButton, @NonNull FrameLayout contentFrame,
            @NonNull AppCompatImageView expandArrow, @NonNull LinearLayout formContent,
            @NonNull FrameLayout formHolderSelectDate, @NonNull FrameLayout formHolderSelectField,
            @NonNull FrameLayout formHolderSelectInput, @NonNull FrameLayout formHolderSelectOutput,
            @NonNull FrameLayout formHolderSelectPeople,
            @NonNull FrameLayout formHolderSelectedInputs, @NonNull FrameLayout formHolderSetRate,
            @NonNull LinearLayout layoutJobTitle, @NonNull LinearLayoutCompat layoutJobTitleLabel,
            @NonNull NavButtonsBinding navButtons, @NonNull LinearLayout layoutType,
            @NonNull RecyclerView layoutTypeList, @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout selectJobLabel, @NonNull EditText titleField,
            @NonNull TextView titleFieldHelper, @NonNull TextView typeLabel,
            @NonNull TextView typePrompt, @NonNull TextView typeSelectedLabel) {
        this.rootLayout = rootView;
        this.continueButton = continueButton;
        this.contentFrame = contentFrame;
        this.expandArrow = expandArrow;
        this.formContent = formContent;
        this.formHolderSelectDate = formHolderSelectDate;
        this.formHolderSelectField = formHolderSelectField;
        this.formHolderSelectInput = formHolderSelectInput;
        this.formHolderSelectOutput = formHolderSelectOutput;
        this.formHolderSelectPeople = formHolderSelectPeople;
        this.formHolderSelectedInputs = formHolderSelectedInputs;
        this.formHolderSetRate = formHolderSetRate;
        this.layoutJobTitle = layoutJobTitle;
        this.layoutJobTitleLabel = layoutJobTitleLabel;
        this.navButtons = navButtons;
        this.layoutType = layoutType;
        this.layoutTypeList = layoutTypeList;
        this.containerLayout = containerLayout;
        this.selectJobLabel = selectJobLabel;
        this.titleField = titleField;
        this.titleFieldHelper = titleFieldHelper;
        this.typeLabel = typeLabel;
        this.typePrompt = typePrompt;
        this.typeSelectedLabel = typeSelectedLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BuildJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater returns the new root, which bind needs;
        // the parent is still used for layout params. When attachToParent is true, a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_build_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuildJobBinding bind(@NonNull View rootView) {
        // id is declared without a value; Java accepts the later read only because every break
        // follows an assignment to id.
        int id;
        // Each lookup records its id; a missing view breaks out to report that id.
        missingId: {
            id = R.id.button_continue;
            // findChildViewById returns null both when the id is absent and when rootView is not a
            // ViewGroup, so a leaf view passed as root fails at this first lookup and is reported
            // as a missing button_continue.
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, R.id.button_continue);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.expandArrow;
            AppCompatImageView expandArrow = ViewBindings.findChildViewById(rootView, R.id.expandArrow);
            if (expandArrow == null) {
                break missingId;
            }

            id = R.id.formContent;
            LinearLayout formContent = ViewBindings.findChildViewById(rootView, R.id.formContent);
            if (formContent == null) {
                break missingId;
            }

            id = R.id.formHolderSelectDate;
            FrameLayout formHolderSelectDate = ViewBindings.findChildViewById(rootView, R.id.formHolderSelectDate);
            if (formHolderSelectDate == null) {
                break missingId;
            }

            id = R.id.formHolderSelectField;
            FrameLayout formHolderSelectField = ViewBindings.findChildViewById(rootView, R.id.formHolderSelectField);
            if (formHolderSelectField == null) {
                break missingId;
            }

            id = R.id.formHolderSelectInput;
            FrameLayout formHolderSelectInput = ViewBindings.findChildViewById(rootView, R.id.formHolderSelectInput);
            if (formHolderSelectInput == null) {
                break missingId;
            }

            id = R.id.formHolderSelectOutput;
            FrameLayout formHolderSelectOutput = ViewBindings.findChildViewById(rootView, R.id.formHolderSelectOutput);
            if (formHolderSelectOutput == null) {
                break missingId;
            }

            id = R.id.formHolderSelectPeople;
            FrameLayout formHolderSelectPeople = ViewBindings.findChildViewById(rootView, R.id.formHolderSelectPeople);
            if (formHolderSelectPeople == null) {
                break missingId;
            }

            id = R.id.formHolderSelectedInputs;
            FrameLayout formHolderSelectedInputs = ViewBindings.findChildViewById(rootView, R.id.formHolderSelectedInputs);
            if (formHolderSelectedInputs == null) {
                break missingId;
            }

            id = R.id.formHolderSetRate;
            FrameLayout formHolderSetRate = ViewBindings.findChildViewById(rootView, R.id.formHolderSetRate);
            if (formHolderSetRate == null) {
                break missingId;
            }

            id = R.id.layoutJobTitle;
            LinearLayout layoutJobTitle = ViewBindings.findChildViewById(rootView, R.id.layoutJobTitle);
            if (layoutJobTitle == null) {
                break missingId;
            }

            id = R.id.layoutJobTitleLabel;
            LinearLayoutCompat layoutJobTitleLabel = ViewBindings.findChildViewById(rootView, R.id.layoutJobTitleLabel);
            if (layoutJobTitleLabel == null) {
                break missingId;
            }

            id = R.id.layout_nav;
            // layout_nav is looked up as a plain View because it only hosts NavButtonsBinding; its
            // concrete type is checked by the cast inside that bind.
            View layoutNav = ViewBindings.findChildViewById(rootView, R.id.layout_nav);
            if (layoutNav == null) {
                break missingId;
            }
            // If the nav row lacks button_back or button_next, NavButtonsBinding.bind throws its
            // own missing-view exception naming that id, and the lookups below never run; a nav
            // root of the wrong type throws ClassCastException instead.
            NavButtonsBinding navButtons = NavButtonsBinding.bind(layoutNav);

            id = R.id.layoutType;
            LinearLayout layoutType = ViewBindings.findChildViewById(rootView, R.id.layoutType);
            if (layoutType == null) {
                break missingId;
            }

            id = R.id.layout_type_list;
            // The RecyclerView is only located; this class sets no adapter or layout manager on
            // it.
            RecyclerView layoutTypeList = ViewBindings.findChildViewById(rootView, R.id.layout_type_list);
            if (layoutTypeList == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, since findChildViewById only searches
            // below the root. This step sits between lookups but cannot break out, so it leaves id
            // unchanged.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.selectJobLabel;
            LinearLayout selectJobLabel = ViewBindings.findChildViewById(rootView, R.id.selectJobLabel);
            if (selectJobLabel == null) {
                break missingId;
            }

            id = R.id.titleField;
            // findChildViewById is generic, so if the layout holds a view with this id of another
            // type, the assignment throws ClassCastException rather than the missing-view error.
            EditText titleField = ViewBindings.findChildViewById(rootView, R.id.titleField);
            if (titleField == null) {
                break missingId;
            }

            id = R.id.titleFieldHelper;
            TextView titleFieldHelper = ViewBindings.findChildViewById(rootView, R.id.titleFieldHelper);
            if (titleFieldHelper == null) {
                break missingId;
            }

            id = R.id.typeLbl;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, R.id.typeLbl);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.typePrompt;
            TextView typePrompt = ViewBindings.findChildViewById(rootView, R.id.typePrompt);
            if (typePrompt == null) {
                break missingId;
            }

            id = R.id.typeSelectedLbl;
            TextView typeSelectedLabel = ViewBindings.findChildViewById(rootView, R.id.typeSelectedLbl);
            if (typeSelectedLabel == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the root is cast again for the rootLayout
            // field, which makes it the same object as containerLayout.
            return new BuildJobBinding((LinearLayout) rootView, continueButton, contentFrame,
                    expandArrow, formContent, formHolderSelectDate, formHolderSelectField,
                    formHolderSelectInput, formHolderSelectOutput, formHolderSelectPeople,
                    formHolderSelectedInputs, formHolderSetRate, layoutJobTitle, layoutJobTitleLabel,
                    navButtons, layoutType, layoutTypeList, containerLayout, selectJobLabel,
                    titleField, titleFieldHelper, typeLabel, typePrompt, typeSelectedLabel);
        }
        // For example, if titleFieldHelper is absent, id still holds R.id.titleFieldHelper from
        // the step before the break, and the message reads "Missing required view with ID: "
        // followed by that id's package:id/titleFieldHelper name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the item_input_nutrient layout, a LinearLayout root with three required
 * TextViews, and stores them in final fields. inflate creates the view and passes it to bind,
 * which casts the root and then looks up the labels in order, throwing on the first one that is
 * absent. There is no single-argument inflate and no getRoot; the root is reachable through the
 * container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrozo.R;

import androidx.viewbinding.ViewBindings;

public final class InputNutrientItemBinding {
    private final LinearLayout rootLayout;

    public final LinearLayout container;

    public final TextView nameLabel;

    public final TextView rateLabel;

    public final TextView totalLabel;

    private InputNutrientItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView nameLabel,
            @NonNull TextView rateLabel, @NonNull TextView totalLabel) {
        this.rootLayout = rootView;
        this.container = container;
        this.nameLabel = nameLabel;
        this.rateLabel = rateLabel;
        this.totalLabel = totalLabel;
    }

    @NonNull
    public static InputNutrientItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the new item view rather than the parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_input_nutrient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputNutrientItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root of another type throws ClassCastException here, before id is assigned.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.nameLbl;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, R.id.nameLbl);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.rateLbl;
            TextView rateLabel = ViewBindings.findChildViewById(rootView, R.id.rateLbl);
            if (rateLabel == null) {
                break missingId;
            }

            id = R.id.totalLbl;
            TextView totalLabel = ViewBindings.findChildViewById(rootView, R.id.totalLbl);
            if (totalLabel == null) {
                break missingId;
            }

            return new InputNutrientItemBinding((LinearLayout) rootView, container, nameLabel,
                    rateLabel, totalLabel);
        }
        // For a missing rateLbl, the message is "Missing required view with ID: " plus that id's
        // package:id/rateLbl name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

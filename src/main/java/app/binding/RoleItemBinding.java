/*
 * Inflates or wraps the partial_role layout and resolves a checkbox and two TextViews beneath a
 * LinearLayout root. inflate creates the view and passes it to bind, which looks up the three ids
 * in order and throws on the first missing one. The root is cast only in the constructor call,
 * after all lookups, and no getRoot or container field exposes it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.welrozo.R;

import androidx.viewbinding.ViewBindings;

public final class RoleItemBinding {
    private final LinearLayout rootLayout;

    public final AppCompatCheckBox roleCheckbox;

    public final TextView roleDescription;

    public final TextView roleName;

    private RoleItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox roleCheckbox, @NonNull TextView roleDescription,
            @NonNull TextView roleName) {
        this.rootLayout = rootView;
        this.roleCheckbox = roleCheckbox;
        this.roleDescription = roleDescription;
        this.roleName = roleName;
    }

    @NonNull
    public static RoleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the role row itself; attaching
        // happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.partial_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.roleCheckbox;
            AppCompatCheckBox roleCheckbox = ViewBindings.findChildViewById(rootView, R.id.roleCheckbox);
            if (roleCheckbox == null) {
                break missingId;
            }

            id = R.id.roleDescription;
            TextView roleDescription = ViewBindings.findChildViewById(rootView, R.id.roleDescription);
            if (roleDescription == null) {
                break missingId;
            }

            id = R.id.roleName;
            TextView roleName = ViewBindings.findChildViewById(rootView, R.id.roleName);
            if (roleName == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException even though
            // every child was found.
            return new RoleItemBinding((LinearLayout) rootView, roleCheckbox, roleDescription, roleName);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

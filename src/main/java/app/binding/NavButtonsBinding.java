/*
 * Wraps an already inflated navigation row, a LinearLayoutCompat root that holds two required
 * AppCompatButtons. bind is the only way to build an instance, since the class has no inflate or
 * getRoot; BuildJobBinding calls it on the view it finds at layout_nav.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.welrozo.R;

import androidx.viewbinding.ViewBindings;

public final class NavButtonsBinding {
    private final LinearLayoutCompat rootLayout;

    public final AppCompatButton backButton;

    public final AppCompatButton nextButton;

    public final LinearLayoutCompat container;

    private NavButtonsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton backButton, @NonNull AppCompatButton nextButton,
            @NonNull LinearLayoutCompat container) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.container = container;
    }

    @NonNull
    public static NavButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_back;
            AppCompatButton backButton = ViewBindings.findChildViewById(rootView, R.id.button_back);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_next;
            AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, R.id.button_next);
            if (nextButton == null) {
                break missingId;
            }

            // The root is cast only after both buttons are found, so a root of another type fails
            // here with ClassCastException.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            return new NavButtonsBinding((LinearLayoutCompat) rootView, backButton, nextButton, container);
        }
        // For example, a row lacking button_next reports that id's resource name, and the calling
        // BuildJobBinding.bind stops there as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the section_view_inputs layout and holds typed references to its root LinearLayout, an
 * add button, a content panel, a RecyclerView and three labels. Both inflate overloads end in
 * bind, which finds each of the six children by id. bind builds the binding only when all six are
 * present; otherwise it throws a NullPointerException naming the first missing id. rootLayout is
 * the root itself, the same object as the private rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welrozo.R;

public final class ViewInputsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView totalLabel;

  /**
   * Set from the root view rather than from a child lookup, so it is the same object that
   * getRootView() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ViewInputsBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull LinearLayout contentPanel, @NonNull RecyclerView listView,
      @NonNull TextView nameLabel, @NonNull TextView rateLabel, @NonNull TextView totalLabel,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.contentPanel = contentPanel;
    this.listView = listView;
    this.nameLabel = nameLabel;
    this.rateLabel = rateLabel;
    this.totalLabel = totalLabel;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ViewInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts. Attaching, if
    // asked for, is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.section_view_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup. Views are checked in
    // this order, so the first absent one is the one reported.
    missingId: {
      id = R.id.addBtn;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nameLbl;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.rateLbl;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.totalLbl;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // This cast comes after all six lookups, so a missing child is reported as a
      // NullPointerException before a root that is not a LinearLayout can fail with a
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewInputsBinding((LinearLayout) rootView, addButton, contentPanel, listView,
          nameLabel, rateLabel, totalLabel, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

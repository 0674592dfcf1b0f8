/*
 * Inflates the section_set_date layout and wraps its root LinearLayoutCompat with typed references
 * to a date picker, two text views and a nested layout. The inflate overloads hand the inflated
 * root to bind, which looks up each child by id. bind builds the binding only once all children
 * are found; otherwise it throws a NullPointerException naming the first missing id. rootLayout
 * and the private rootView refer to the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.welrozo.R;

public final class SetDateBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView buttonClearCalendar;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView labelSelectedTime;

  /**
   * Holds the root itself rather than a child, so it is the same view that getRootView returns.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final LinearLayoutCompat timePicker;

  private SetDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView buttonClearCalendar, @NonNull DatePicker datePicker,
      @NonNull TextView labelSelectedTime, @NonNull LinearLayoutCompat rootLayout,
      @NonNull LinearLayoutCompat timePicker) {
    this.rootView = rootView;
    this.buttonClearCalendar = buttonClearCalendar;
    this.datePicker = datePicker;
    this.labelSelectedTime = labelSelectedTime;
    this.rootLayout = rootLayout;
    this.timePicker = timePicker;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static SetDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root for bind to cast.
    // Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.section_set_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out to the throw below instead of reaching the return.
    missingId: {
      id = R.id.buttonClearCalendar;
      TextView buttonClearCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCalendar == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.labelSelectedTime;
      TextView labelSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectedTime == null) {
        break missingId;
      }

      // This cast runs before the timePicker lookup, so a root that is not a LinearLayoutCompat
      // gives a ClassCastException even when timePicker is also missing.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.timePicker;
      LinearLayoutCompat timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new SetDateBinding((LinearLayoutCompat) rootView, buttonClearCalendar, datePicker,
          labelSelectedTime, rootLayout, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the section_set_rate layout and holds typed references to its root CoordinatorLayout
 * and nineteen views below it: labels, unit texts, two edit fields, a spinner, buttons and row
 * layouts. Both inflate overloads pass the inflated root to bind. bind searches for each required
 * view by id in a fixed order and calls the private constructor only after all of them have been
 * found. A missing view stops the search, and bind throws a NullPointerException naming that
 * view's resource id. The coordinatorLayout field and the private rootView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.welrozo.R;

public final class SetRateBinding {
  /**
   * Private; callers reach the root through getRootView, which returns this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView iconShield;

  @NonNull
  public final AppCompatTextView inputName;

  @NonNull
  public final LinearLayout nutrientFrame;

  @NonNull
  public final EditText rateField;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView rateUnit;

  @NonNull
  public final LinearLayout rowRegNumber;

  @NonNull
  public final AppCompatTextView rowRegNumberValue;

  @NonNull
  public final LinearLayout rowType;

  @NonNull
  public final AppCompatTextView rowTypeValue;

  @NonNull
  public final LinearLayout rowUnit;

  /**
   * A spinner rather than a text view, unlike the other row value views, though it is looked up by
   * id like the rest.
   */
  @NonNull
  public final AppCompatSpinner rowUnitValue;

  @NonNull
  public final Button setRateAddButton;

  @NonNull
  public final Button setRateButton;

  /**
   * Not a child: bind fills this with the root view itself, so it is the same object as
   * getRootView().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final EditText totalField;

  @NonNull
  public final TextView totalUnit;

  @NonNull
  public final TextView workArea;

  @NonNull
  public final TextView workAreaUnit;

  /**
   * Only bind calls this private constructor, after all lookups succeed; it stores the references
   * without further checks.
   */
  private SetRateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView iconShield, @NonNull AppCompatTextView inputName,
      @NonNull LinearLayout nutrientFrame, @NonNull EditText rateField, @NonNull TextView rateLabel,
      @NonNull TextView rateUnit, @NonNull LinearLayout rowRegNumber,
      @NonNull AppCompatTextView rowRegNumberValue, @NonNull LinearLayout rowType,
      @NonNull AppCompatTextView rowTypeValue, @NonNull LinearLayout rowUnit,
      @NonNull AppCompatSpinner rowUnitValue, @NonNull Button setRateAddButton,
      @NonNull Button setRateButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView total, @NonNull EditText totalField, @NonNull TextView totalUnit,
      @NonNull TextView workArea, @NonNull TextView workAreaUnit) {
    this.rootView = rootView;
    this.iconShield = iconShield;
    this.inputName = inputName;
    this.nutrientFrame = nutrientFrame;
    this.rateField = rateField;
    this.rateLabel = rateLabel;
    this.rateUnit = rateUnit;
    this.rowRegNumber = rowRegNumber;
    this.rowRegNumberValue = rowRegNumberValue;
    this.rowType = rowType;
    this.rowTypeValue = rowTypeValue;
    this.rowUnit = rowUnit;
    this.rowUnitValue = rowUnitValue;
    this.setRateAddButton = setRateAddButton;
    this.setRateButton = setRateButton;
    this.coordinatorLayout = coordinatorLayout;
    this.total = total;
    this.totalField = totalField;
    this.totalUnit = totalUnit;
    this.workArea = workArea;
    this.workAreaUnit = workAreaUnit;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SetRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs to
    // cast; with true it would return the parent instead. The parent is still passed so the root's
    // layout params are built for that container.
    View root = inflater.inflate(R.layout.section_set_rate, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetRateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Lookups run in this order, and a break leaves the block at the first missing view, so only
    // that id is reported. For example, if both rateField and workArea are absent, the message
    // names rateField's resource.
    missingId: {
      id = R.id.iconShield;
      AppCompatImageView iconShield = ViewBindings.findChildViewById(rootView, id);
      if (iconShield == null) {
        break missingId;
      }

      id = R.id.inputName;
      AppCompatTextView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.nutrientFrame;
      LinearLayout nutrientFrame = ViewBindings.findChildViewById(rootView, id);
      if (nutrientFrame == null) {
        break missingId;
      }

      id = R.id.rateField;
      EditText rateField = ViewBindings.findChildViewById(rootView, id);
      if (rateField == null) {
        break missingId;
      }

      // The field name differs from its id here and for the two buttons, so search the layout by
      // the id, not by the field name.
      id = R.id.rateLbl;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.rateUnit;
      TextView rateUnit = ViewBindings.findChildViewById(rootView, id);
      if (rateUnit == null) {
        break missingId;
      }

      id = R.id.rowRegNumber;
      LinearLayout rowRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowRegNumber == null) {
        break missingId;
      }

      id = R.id.rowRegNumberValue;
      AppCompatTextView rowRegNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (rowRegNumberValue == null) {
        break missingId;
      }

      id = R.id.rowType;
      LinearLayout rowType = ViewBindings.findChildViewById(rootView, id);
      if (rowType == null) {
        break missingId;
      }

      id = R.id.rowTypeValue;
      AppCompatTextView rowTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (rowTypeValue == null) {
        break missingId;
      }

      id = R.id.rowUnit;
      LinearLayout rowUnit = ViewBindings.findChildViewById(rootView, id);
      if (rowUnit == null) {
        break missingId;
      }

      id = R.id.rowUnitValue;
      AppCompatSpinner rowUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (rowUnitValue == null) {
        break missingId;
      }

      id = R.id.setRateAddBtn;
      Button setRateAddButton = ViewBindings.findChildViewById(rootView, id);
      if (setRateAddButton == null) {
        break missingId;
      }

      id = R.id.setRateBtn;
      Button setRateButton = ViewBindings.findChildViewById(rootView, id);
      if (setRateButton == null) {
        break missingId;
      }

      // Cast before the remaining lookups: a root that is not a CoordinatorLayout throws a
      // ClassCastException here, even if total or a later view is missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalField;
      EditText totalField = ViewBindings.findChildViewById(rootView, id);
      if (totalField == null) {
        break missingId;
      }

      id = R.id.totalUnit;
      TextView totalUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalUnit == null) {
        break missingId;
      }

      id = R.id.workArea;
      TextView workArea = ViewBindings.findChildViewById(rootView, id);
      if (workArea == null) {
        break missingId;
      }

      id = R.id.workAreaUnit;
      TextView workAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (workAreaUnit == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and coordinatorLayout hold the
      // same object.
      return new SetRateBinding((CoordinatorLayout) rootView, iconShield, inputName, nutrientFrame,
          rateField, rateLabel, rateUnit, rowRegNumber, rowRegNumberValue, rowType, rowTypeValue,
          rowUnit, rowUnitValue, setRateAddButton, setRateButton, coordinatorLayout, total,
          totalField, totalUnit, workArea, workAreaUnit);
    }
    // Reached only by a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the eleven views of a plan comparison row by id and assigns them to the holder's
 * fields, then clears all of them on unbind.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ProFeatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProFeatureAdapter$ViewHolder target;

  public ProFeatureAdapter$ViewHolder_ViewBinding(ProFeatureAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Containers are fetched with findRequiredView as plain View, matching their field types,
    // while titles and checks are cast to TextView and ImageView. Every lookup is required, so a
    // layout missing any of these ids throws during binding, naming the field from the description
    // string.
    target.mPlanFeatureContainer = Utils.findRequiredView(source, R.id.planFeatureContainer, "field 'mPlanFeatureContainer'");
    target.mPlanFeatureTitle = Utils.findRequiredViewAsType(source, R.id.planFeatureTitle, "field 'mPlanFeatureTitle'", TextView.class);
    target.mPlanEssentialsContainer = Utils.findRequiredView(source, R.id.planEssentialsContainer, "field 'mPlanEssentialsContainer'");
    target.mPlanEssentialsCheck = Utils.findRequiredViewAsType(source, R.id.planEssentialsCheck, "field 'mPlanEssentialsCheck'", ImageView.class);
    target.mPlanEssentialsTitle = Utils.findRequiredViewAsType(source, R.id.planEssentialsTitle, "field 'mPlanEssentialsTitle'", TextView.class);
    target.mPlanPlusContainer = Utils.findRequiredView(source, R.id.planPlusContainer, "field 'mPlanPlusContainer'");
    target.mPlanPlusCheck = Utils.findRequiredViewAsType(source, R.id.planPlusCheck, "field 'mPlanPlusCheck'", ImageView.class);
    target.mPlanPlusTitle = Utils.findRequiredViewAsType(source, R.id.planPlusTitle, "field 'mPlanPlusTitle'", TextView.class);
    target.mPlanProContainer = Utils.findRequiredView(source, R.id.planProContainer, "field 'mPlanProContainer'");
    target.mPlanProCheck = Utils.findRequiredViewAsType(source, R.id.planProCheck, "field 'mPlanProCheck'", ImageView.class);
    target.mPlanProTitle = Utils.findRequiredViewAsType(source, R.id.planProTitle, "field 'mPlanProTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the fields be cleared after this.target is nulled. A second
    // call finds null and throws.
    ProFeatureAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views, so they can be collected
    // even while the holder object stays reachable.
    target.mPlanFeatureContainer = null;
    target.mPlanFeatureTitle = null;
    target.mPlanEssentialsContainer = null;
    target.mPlanEssentialsCheck = null;
    target.mPlanEssentialsTitle = null;
    target.mPlanPlusContainer = null;
    target.mPlanPlusCheck = null;
    target.mPlanPlusTitle = null;
    target.mPlanProContainer = null;
    target.mPlanProCheck = null;
    target.mPlanProTitle = null;
  }
}

/*
 * Looks up the fragment's views by id in the inflated layout and assigns them to its
 * package-private fields, then nulls them again in unbind. findRequiredView fails at bind time if
 * an id is missing from the layout, and findRequiredViewAsType also fails if the view has the
 * wrong type.
 */
package com.welrozo.ui.home.onemap.features.create;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class CreateFeatureFragment_ViewBinding implements Unbinder {
	private CreateFeatureFragment target;

	/**
	 * Must run after the layout is inflated. It keeps the target so unbind can clear the same
	 * fragment.
	 */
	public CreateFeatureFragment_ViewBinding(CreateFeatureFragment target, View source) {
		this.target = target;

		target.mFeatureType = Utils.findRequiredView(source, R.id.layout_feature_type, "field 'mFeatureType'");
		target.featureTypeIcon = Utils.findRequiredViewAsType(source, R.id.feature_type_icon, "field 'featureTypeIcon'", ImageView.class);
		target.featureTypeTitle = Utils.findRequiredViewAsType(source, R.id.feature_type_title, "field 'featureTypeTitle'", TextView.class);
		target.mEtFeatureTitle = Utils.findRequiredViewAsType(source, R.id.feature_title_content, "field 'mEtFeatureTitle'", EditText.class);
		target.mLayoutPoint = Utils.findRequiredView(source, R.id.layout_point, "field 'mLayoutPoint'");
		target.mRbPoint = Utils.findRequiredViewAsType(source, R.id.rb_point, "field 'mRbPoint'", CompoundButton.class);
		target.mLayoutLine = Utils.findRequiredView(source, R.id.layout_line, "field 'mLayoutLine'");
		target.mRbLine = Utils.findRequiredViewAsType(source, R.id.rb_line, "field 'mRbLine'", CompoundButton.class);
		target.mLayoutArea = Utils.findRequiredView(source, R.id.layout_area, "field 'mLayoutArea'");
		target.mRbArea = Utils.findRequiredViewAsType(source, R.id.rb_area, "field 'mRbArea'", CompoundButton.class);

		target.disableFeatureNameView = Utils.findRequiredView(source, R.id.disableFeatureNameView, "field 'disableFeatureNameView'");
		target.disableFeatureShapeView = Utils.findRequiredView(source, R.id.disableFeatureShapeView, "field 'disableFeatureShapeView'");
	}

	@Override
	public void unbind() {
		CreateFeatureFragment target = this.target;
		// A second unbind finds the target already cleared and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields are nulled, so any repeat call is detected by the check above.
		this.target = null;

		target.mFeatureType = null;
		target.featureTypeIcon = null;
		target.featureTypeTitle = null;
		target.mEtFeatureTitle = null;
		target.mLayoutPoint = null;
		target.mRbPoint = null;
		target.mLayoutLine = null;
		target.mRbLine = null;
		target.mLayoutArea = null;
		target.mRbArea = null;

		target.disableFeatureNameView = null;
		target.disableFeatureShapeView = null;

	}
}

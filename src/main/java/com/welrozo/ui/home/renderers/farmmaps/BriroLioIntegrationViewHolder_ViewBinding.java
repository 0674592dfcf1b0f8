/*
 * Binds and releases the integration row's views. The image and name label are looked up as typed
 * views and the expand arrow as a plain View, and each must exist in the source view. unbind nulls
 * them and throws if it is called twice.
 */
package com.welrozo.ui.home.renderers.farmmaps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class BriroLioIntegrationViewHolder_ViewBinding implements Unbinder
{
	private BriroLioIntegrationViewHolder target;

	public BriroLioIntegrationViewHolder_ViewBinding(BriroLioIntegrationViewHolder target, View source)
	{
		this.target = target;

		target.mintegrationImg = Utils.findRequiredViewAsType(source, R.id.integrationImg, "field 'mintegrationImg'", ImageView.class);
		target.mIntegrationNameLbl = Utils.findRequiredViewAsType(source, R.id.integrationName, "field 'mIntegrationNameLbl'", TextView.class);
		target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
	}

	@Override
	public void unbind()
	{
		BriroLioIntegrationViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before the fields is what makes a repeated unbind fail.
		this.target = null;

		target.mintegrationImg = null;
		target.mIntegrationNameLbl = null;
		target.mExpandArrow = null;
	}
}

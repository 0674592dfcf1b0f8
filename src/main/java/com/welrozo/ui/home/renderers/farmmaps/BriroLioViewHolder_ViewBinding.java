/*
 * Binds and releases the farm-map row's views. The card is found as a plain View, and the name,
 * update and visibility views as typed views, each required in the source view. unbind nulls all
 * four fields and throws if it runs a second time.
 */
package com.welrozo.ui.home.renderers.farmmaps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class BriroLioViewHolder_ViewBinding implements Unbinder
{
	private BriroLioViewHolder target;

	public BriroLioViewHolder_ViewBinding(BriroLioViewHolder target, View source)
	{
		this.target = target;

		target.mCardMap = Utils.findRequiredView(source, R.id.card_map, "field 'mCardMap'");
		target.mTvMapName = Utils.findRequiredViewAsType(source, R.id.tv_map_name, "field 'mTvMapName'", TextView.class);
		target.mTvMapLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_map_last_update, "field 'mTvMapLastUpdate'", TextView.class);
		target.mVisibilityImg = Utils.findRequiredViewAsType(source, R.id.visibilityImg, "field 'mVisibilityImg'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		BriroLioViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Setting target to null first marks the bindings as cleared for the check above.
		this.target = null;

		target.mCardMap = null;
		target.mTvMapName = null;
		target.mTvMapLastUpdate = null;
		target.mVisibilityImg = null;
	}
}

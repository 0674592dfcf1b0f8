/*
 * Renders one map integration as an expandable row with its name and an image, and toggles
 * expansion when the row is tapped. bind stores the model, syncs the arrow with the node's
 * expanded state and then fills the views. bindViews must run first so that the ButterKnife fields
 * are set.
 */
package com.welrozo.ui.home.renderers.farmmaps;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.common.FMGlideModule;
import com.welrozo.data.model.integrations.maps.MapFarmIntegration;

import viewholder.ExpandableViewHolder;

public class BriroLioIntegrationViewHolder extends ExpandableViewHolder
{
	@BindView(R.id.integrationImg)
	ImageView mintegrationImg;
	@BindView(R.id.integrationName)
	TextView mIntegrationNameLbl;
	@BindView(R.id.expandArrow)
	View mExpandArrow;

	private MapFarmIntegration item;

	/**
	 * The last state applied to the arrow. setExpanded compares against it so the arrow animates
	 * only on a change.
	 */
	private boolean expanded;

	private void onClick(View view)
	{
		toggleExpanded();
	}

	private void updateViews()
	{
		bindContent();
	}

	private void bindContent()
	{
		mIntegrationNameLbl.setText(item.getName());
		// The "field_health" integration uses a bundled drawable. Any other integration loads its
		// logo URL, and its image is hidden when that URL is null or empty.
		if (item.getUuid().equals("field_health"))
		{
			mintegrationImg.setVisibility(View.VISIBLE);
			FMGlideModule.loadResource(mintegrationImg.getContext(), R.drawable.ic_field_health, mintegrationImg);
		}
		else
		{
			mintegrationImg.setVisibility(TextUtils.isEmpty(item.getLogoUri()) ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(item.getLogoUri()))
				FMGlideModule.loadUrl(mintegrationImg.getContext(), item.getLogoUri(), mintegrationImg);
		}
	}

	@Override
	public void bindViews(View itemView)
	{
		ButterKnife.bind(this, itemView);
		itemView.setOnClickListener(this::onClick);
	}

	@Override
	public void reset()
	{
	}

	@Override
	public void bind(Object model, int position)
	{
		super.bind(model, position);
		item = (MapFarmIntegration) model;
		reset();
		setExpanded(getNode().isExpanded());
		updateViews();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.item_farm_map_integration;
	}

	@Override
	public void setExpanded(boolean expanded)
	{
		// Rebinding with the same state leaves the arrow alone. A change from false to true
		// rotates it from 0 to 180 degrees over 300 ms.
		if (this.expanded != expanded)
		{
			float toDeg = expanded ? 180 : 0, fromDeg = expanded ? 0 : 180;
			ObjectAnimator expandArrowAnimator = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, fromDeg, toDeg);
			expandArrowAnimator.setDuration(300);
			expandArrowAnimator.start();
		}
		this.expanded = expanded;
	}
}

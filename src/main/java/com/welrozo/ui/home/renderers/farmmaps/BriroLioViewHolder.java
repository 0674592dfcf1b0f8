/*
 * bind stores the model, creates the preferences reader once from the card's context, and then
 * binds the name, last update, visibility and card click handler. bindViews has to run before
 * bind, because initLoader takes its context from the bound card view and bindVisibility reads the
 * loader. A tap on the card is passed to the long-click listener.
 */
package com.welrozo.ui.home.renderers.farmmaps;

import app.recycler.OnItemLongClickListener;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.map.BriroLioModel;

import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;

import viewholder.GenericViewHolder;

import app.util.DateUtils;

import androidx.core.content.ContextCompat;

/**
 * Row for a BriroLioModel showing its name, its last-update time and whether it is the farm's
 * visible map.
 */
public class BriroLioViewHolder extends GenericViewHolder
{
	@BindView(R.id.card_map)
	View mCardMap;
	@BindView(R.id.tv_map_name)
	TextView mTvMapName;
	@BindView(R.id.tv_map_last_update)
	TextView mTvMapLastUpdate;
	@BindView(R.id.visibilityImg)
	ImageView mVisibilityImg;

	private BriroLioModel model;
	private Farm farm;
	private OnItemLongClickListener<BriroLioModel> listener;
	/**
	 * Created lazily on the first bind and reused for every later bind of this holder.
	 */
	private AppPreferences loader;

	public BriroLioViewHolder(Farm farm, OnItemLongClickListener<BriroLioModel> listener)
	{
		this.farm = farm;
		this.listener = listener;
	}

	private void onItemClick(View v)
	{
		if (listener != null)
			listener.onItemLongClick(model);
	}

	private void bindAll()
	{
		bindNameAndUpdate();
		bindVisibility();

		mCardMap.setOnClickListener(this::onItemClick);
	}

	private void bindNameAndUpdate()
	{
		mTvMapName.setText(model.getName());

		// A null or non-positive timestamp hides the last-update label instead of showing a
		// relative date.
		if (model.getTimestamp() != null && model.getTimestamp() > 0)
		{
			String relDate = DateUtils.formatRelativeDate(mTvMapName.getContext(), model.getTimestamp(), -1);
			mTvMapLastUpdate.setVisibility(View.VISIBLE);
			mTvMapLastUpdate.setText(relDate);
		}
		else
			mTvMapLastUpdate.setVisibility(View.GONE);
	}

	private void bindVisibility()
	{
		// With no farm, the icon is not updated. A map counts as visible only when it is the
		// farm's enabled map and farm maps are switched on in preferences; it then gets the accent
		// tint, otherwise gray.
		if (farm != null)
		{
			boolean visible = model.getId().equals(farm.getEnabledBriroLioId()) && loader.isFarmMapsVisible();

			mVisibilityImg.setImageResource(visible ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off);
			mVisibilityImg.setColorFilter(
					ContextCompat.getColor(mVisibilityImg.getContext(), visible ? R.color.accent : R.color.gray),
					PorterDuff.Mode.SRC_IN);
		}
	}

	private void initLoader()
	{
		if (loader == null)
			loader = new AppPreferences(new SharedPreferenceStore(mCardMap.getContext()));
	}

	@Override
	public void bindViews(View itemView)
	{
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void reset()
	{
	}

	@Override
	public void bind(Object model, int position)
	{
		reset();

		this.model = (BriroLioModel) model;
		initLoader();
		bindAll();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.item_farm_map;
	}
}

/*
 * Shows one herd by name with an optional delete button. The layout decides whether the button
 * exists, and the deletable flag given at construction decides whether it is visible. Clicks pass
 * the herd model itself to the listener.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

class SelectedHerdAdapter$ViewHolderHerd extends BaseViewHolder<HerdModel> {

    @BindView(R.id.herdName)
    TextView mFieldName;
    @BindView(R.id.bttnDelete)
    ImageView mBttnDelete;

    /**
     * May be null, in which case onDeleteClick does nothing.
     */
    protected OnItemLongClickListener<HerdModel> listener;
    /**
     * Fixed for the holder's lifetime, so every row built from this prototype shows or hides
     * delete the same way.
     */
    private boolean deletable;

    public SelectedHerdAdapter$ViewHolderHerd(int layoutId, OnItemLongClickListener<HerdModel> listener, boolean deletable) {
        super(layoutId);
        this.listener = listener;
        this.deletable = deletable;
    }

    private HerdModel getHerd() {
        return getItem();
    }

    private void bindListeners() {
        if (mBttnDelete != null) {
            mBttnDelete.setOnClickListener(this::onDeleteClick);
        }
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = super.inflate(inflater, viewGroup);
        bindListeners();
        return view;
    }

    @Override
    public void render() {
        HerdModel herd = getHerd();
        mFieldName.setText(herd.getName());
        // The delete button is bound as optional and may be absent from the layout, so both
        // visibility and listener setup check it for null first.
        if (mBttnDelete != null) {
            mBttnDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        }
    }

    public void onDeleteClick(View view) {
        if (listener == null) return;
        listener.onItemLongClick(getHerd());
    }

}

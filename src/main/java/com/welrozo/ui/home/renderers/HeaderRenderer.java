/*
 * Section header row that casts the item's wrapped model to HeaderModel and shows its title.
 * Binding it to any other model type throws ClassCastException.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;

import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.HeaderModel;

public class HeaderRenderer extends BaseViewHolder<ContainerModel> {
    @BindView(R.id.header_title)
    TextView headerTitle;

    public HeaderRenderer(int layoutId) {
        super(layoutId);
    }

    @Override
    public void render() {
        HeaderModel headerModel = (HeaderModel) getItem().model();
        headerTitle.setText(headerModel.getTitle());
    }
}

/*
 * Shows a FieldUsageModel as a colour icon next to its formatted name. The disabled flag is fixed
 * at construction, so every item this holder renders uses the same enabled or disabled text
 * colour.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;

import app.recycler.BaseViewHolder;
import app.util.ColorUtils;
import app.util.DrawableUtils;

class FieldUsageSelectFieldAdapter$ViewHolderFieldUsage extends BaseViewHolder<FieldUsageModel> {

    @BindView(R.id.colorIcon)
    ImageView mColorIcon;
    @BindView(R.id.titleLbl)
    TextView mTitleLbl;

    private boolean disabled;

    FieldUsageSelectFieldAdapter$ViewHolderFieldUsage(int layoutResId, boolean disabled) {
        super(layoutResId);
        this.disabled = disabled;
    }

    @Override
    public void render() {
        // The colour is set on every render in both branches, so no recycled row carries over an
        // earlier colour.
        if (disabled) {
            mTitleLbl.setTextColor(getColor(R.color.disabled_element));
        } else {
            mTitleLbl.setTextColor(getColor(R.color.enabled_element));
        }
        mColorIcon.setImageDrawable(DrawableUtils.createColorDrawable(getFieldColor()));
        mTitleLbl.setText(getItem().getFormattedName());
    }

    private int getFieldColor() {
        // The model's colour string is converted through ColorUtils.parseColorOrGray before the
        // swatch is built.
        return ColorUtils.parseColorOrGray(getItem().getColour());
    }
}

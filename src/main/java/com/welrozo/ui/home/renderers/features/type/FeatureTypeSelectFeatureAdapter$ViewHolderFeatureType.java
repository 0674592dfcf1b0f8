/*
 * Draws one feature type in the selection list as a color icon next to its name, with the title
 * text colored by the disabled flag fixed at construction.
 */
package com.welrozo.ui.home.renderers.features.type;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureTypeModel;

import app.recycler.BaseViewHolder;
import app.util.ColorUtils;
import app.util.DrawableUtils;

class FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType extends BaseViewHolder<FeatureTypeModel> {

    @BindView(R.id.colorIcon) ImageView mColorIcon;
    @BindView(R.id.titleLbl) TextView mTitleLbl;

    private boolean disabled;

    FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType(int resId, boolean disabled) {
        super(resId);
        this.disabled = disabled;
    }

    private int resolveColor() {
        // The swatch color is read from the currently bound item's color string and converted by
        // ColorUtils.
        return ColorUtils.parseColorOrGray(getItem().getColor());
    }

    @Override
    public void render() {
        // Both branches set a color, so a reused view never keeps the other state's text color.
        if (disabled) {
            mTitleLbl.setTextColor(getColor(R.color.disabled_element));
        } else {
            mTitleLbl.setTextColor(getColor(R.color.enabled_element));
        }
        mColorIcon.setImageDrawable(DrawableUtils.createColorDrawable(resolveColor()));
        mTitleLbl.setText(getItem().getName());
    }
}

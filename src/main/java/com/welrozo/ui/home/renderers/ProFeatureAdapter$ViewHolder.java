/*
 * Draws one row of a plan comparison table: a feature column plus Essentials, Plus and Pro plan
 * columns. When the ProFeature has header style, every cell becomes a bold title cell. Otherwise
 * each plan cell shows either its plan text or a coloured check or cross, depending on
 * availability. render picks the branch, and the two private helpers style one column at a time.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.ui.home.pro.upgrade.ProFeature;

class ProFeatureAdapter$ViewHolder extends BaseViewHolder<ProFeature> {

    @BindView(R.id.planFeatureContainer)
    View mPlanFeatureContainer;
    @BindView(R.id.planFeatureTitle)
    TextView mPlanFeatureTitle;

    @BindView(R.id.planEssentialsContainer)
    View mPlanEssentialsContainer;
    @BindView(R.id.planEssentialsCheck)
    ImageView mPlanEssentialsCheck;
    @BindView(R.id.planEssentialsTitle)
    TextView mPlanEssentialsTitle;

    @BindView(R.id.planPlusContainer)
    View mPlanPlusContainer;
    @BindView(R.id.planPlusCheck)
    ImageView mPlanPlusCheck;
    @BindView(R.id.planPlusTitle)
    TextView mPlanPlusTitle;

    @BindView(R.id.planProContainer)
    View mPlanProContainer;
    @BindView(R.id.planProCheck)
    ImageView mPlanProCheck;
    @BindView(R.id.planProTitle)
    TextView mPlanProTitle;

    ProFeatureAdapter$ViewHolder(int layoutId) {
        super(layoutId);
    }

    /**
     * Shows the cell as a bold header title and hides its check icon.
     */
    private void highlightPlan(View containerView, ImageView checkbox, TextView titleTv, String title) {
        // An empty title paints the cell white, and a non-empty one makes it transparent so the
        // parent background shows through.
        containerView.setBackgroundColor(
                ContextCompat.getColor(getItemView().getContext(), TextUtils.isEmpty(title) ? R.color.white : R.color.transparent)
        );
        // The typeface is set explicitly because the same holder is reused between header and
        // feature rows, and bindPlan sets it back to normal.
        titleTv.setTypeface(null, Typeface.BOLD);
        titleTv.setText(title);
        checkbox.setVisibility(View.GONE);
        titleTv.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the feature title and, for the plan, either its text or a check/cross icon.
     */
    private void bindPlan(View containerView, TextView archivedFeatureTitle, String title, ImageView checkbox, boolean checked, TextView titleTv, String text) {
        // Feature rows always get a white background, replacing a transparent one left over from
        // an earlier header bind.
        containerView.setBackgroundColor(
                ContextCompat.getColor(getItemView().getContext(), R.color.white)
        );
        // render calls this once per plan with the same title, so the shared feature title ends up
        // the same after each call.
        archivedFeatureTitle.setText(title);
        archivedFeatureTitle.setTypeface(null, Typeface.NORMAL);
        titleTv.setTypeface(null, Typeface.NORMAL);
        // Text takes priority over availability: a non-empty text hides the icon and ignores
        // checked. For example, text "Up to 5" shows that label even when checked is false.
        if (!TextUtils.isEmpty(text)) {
            checkbox.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(text);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setImageResource (checked ? R.drawable.ic_check_white_24dp : R.drawable.ic_close_white_24dp);
            // The tint is set on every bind because the same ImageView alternates between a check
            // tinted accent and a cross tinted remove_color.
            checkbox.setColorFilter(ContextCompat.getColor(getItemView().getContext(), checked ? R.color.accent : R.color.remove_color), android.graphics.PorterDuff.Mode.SRC_IN);
            titleTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void render() {
        // getHeaderStyle selects the branch for all four columns at once, so a row is never part
        // header and part feature.
        if (getItem().getHeaderStyle()) {
            highlightPlan(mPlanFeatureContainer, mPlanEssentialsCheck, mPlanFeatureTitle, getItem().getTitle());
            highlightPlan(mPlanEssentialsContainer, mPlanEssentialsCheck, mPlanEssentialsTitle, getItem().getPlanEssentialsText());
            highlightPlan(mPlanPlusContainer, mPlanPlusCheck, mPlanPlusTitle, getItem().getPlanPlusText());
            highlightPlan(mPlanProContainer, mPlanProCheck, mPlanProTitle, getItem().getPlanProText());
        } else {
            // The feature column's background is set here because bindPlan only colours the
            // container it is given, never mPlanFeatureContainer.
            mPlanFeatureContainer.setBackgroundColor(
                    ContextCompat.getColor(getItemView().getContext(), R.color.white)
            );
            bindPlan(mPlanEssentialsContainer, mPlanFeatureTitle, getItem().getTitle(), mPlanEssentialsCheck, getItem().getPlanEssentialsAvailable(), mPlanEssentialsTitle, getItem().getPlanEssentialsText());
            bindPlan(mPlanPlusContainer, mPlanFeatureTitle,  getItem().getTitle(),  mPlanPlusCheck, getItem().getPlanPlusAvailable(), mPlanPlusTitle, getItem().getPlanPlusText());
            bindPlan(mPlanProContainer, mPlanFeatureTitle, getItem().getTitle(), mPlanProCheck, getItem().getPlanProAvailable(), mPlanProTitle, getItem().getPlanProText());
        }
    }

}

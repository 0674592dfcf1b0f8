/*
 * Shows one sensor integration as an expandable header with a name (or a fixed label for manual
 * integrations), an optional logo, a tinted status icon and an arrow that rotates with the
 * expanded state. bind() stores the item, syncs the arrow to the node's expanded flag and then
 * fills the header and status icon. A click on the card calls toggleExpanded from the base class.
 */
package com.welrozo.ui.home.renderers.sensors.list;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.common.FMGlideModule;
import com.welrozo.data.model.integrations.SensorFarmIntegration;

import viewholder.ExpandableViewHolder;

public class SensorIntegrationViewHolder extends ExpandableViewHolder {

    @BindView(R.id.integrationName)
    TextView mIntegrationNameLbl;

    @BindView(R.id.integrationImg)
    ImageView mintegrationImg;

    @BindView(R.id.expandArrow)
    View mExpandArrow;

    @BindView(R.id.sensorStatusImg)
    ImageView mSensorStatusImg;

    private SensorFarmIntegration integration;

    /**
     * Holds the state the arrow was last rotated to; it starts false, so a first bind with an
     * expanded node rotates the arrow from 0 to 180 degrees.
     */
    private boolean expanded;

    @Override
    public int getLayoutId() {
        return R.layout.item_sensor_integration;
    }
    @Override
    public void reset() {

    }

    private int statusColorRes() {
        // Manual integrations always get the active color; others get it only when activeSensors()
        // is true.
        return (integration.isManual() || integration.activeSensors())?R.color.sensor_active:R.color.gray_darker;
    }

    private void onCardClick(View v) {
        toggleExpanded();
    }

    private void refreshViews() {
        bindHeader();
        bindStatusIcon();
    }

    private void bindStatusIcon() {

        // Manual integrations hide the icon with INVISIBLE, which keeps its space, and the tint is
        // still applied.
        mSensorStatusImg.setVisibility(integration.isManual()? View.INVISIBLE:View.VISIBLE);
        mSensorStatusImg.setColorFilter(ContextCompat.getColor(mSensorStatusImg.getContext(), statusColorRes()));

    }

    private void bindHeader() {
        mIntegrationNameLbl.setText(integration.isManual()?mIntegrationNameLbl.getContext().getString(R.string.sensors_monitoring_sites):integration.getName());
        // A null or empty logo URI hides the image with GONE and skips loading entirely.
        mintegrationImg.setVisibility(TextUtils.isEmpty(integration.getLogoUri())?View.GONE:View.VISIBLE);
        if(!TextUtils.isEmpty(integration.getLogoUri())) {
            FMGlideModule.loadUrl(mintegrationImg.getContext(), integration.getLogoUri(), mintegrationImg);
        }
    }


    @Override
    public void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);

        rootView.setOnClickListener(v -> onCardClick(v));
    }

    @Override
    public void bind(Object o, int position) {
        super.bind(o, position);
        // Items that are not SensorFarmIntegration make this cast throw ClassCastException.
        this.integration = (SensorFarmIntegration) o;
        reset();
        setExpanded(getNode().isExpanded());
        refreshViews();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The arrow animates only on a change, so rebinding with the same state leaves it still;
        // since the field survives rebinding, a holder bound to a node in a different state
        // rotates.
        if(this.expanded != expanded) rotateExpandedArrow(expanded);
        this.expanded = expanded;
    }

    private void rotateExpandedArrow(boolean expand) {
        float startDegree = 0f;
        float endDegree = 180f;

        if(!expand){
            startDegree = 180f;
            endDegree = 0f;
        }

        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, startDegree, endDegree);
        rotateAnimator.setDuration(300);
        rotateAnimator.start();
    }
}

/*
 * Adapts PanelHeightHelper to a SlidingUpPanelLayout, overriding getAnchorPoint so the panel
 * anchors at a fixed 0.6 fraction.
 */
package com.welrozo.ui.home.onemap.fields.view;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.slidingpanel.PanelHeightHelper;

public class HalfAnchorPanelHelper extends PanelHeightHelper {

	public HalfAnchorPanelHelper(final SlidingUpPanelLayout panelLayout) {
		super(panelLayout);
	}

	@Override
	public float getAnchorPoint() {
		return 0.6f;
	}
}

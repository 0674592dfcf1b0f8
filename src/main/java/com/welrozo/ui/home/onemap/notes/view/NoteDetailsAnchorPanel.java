/*
 * Supplies a fixed anchor point of 0.65 to PanelHeightHelper for the given SlidingUpPanelLayout,
 * inheriting everything else.
 */
package com.welrozo.ui.home.onemap.notes.view;

import app.slidingpanel.PanelHeightHelper;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class NoteDetailsAnchorPanel extends PanelHeightHelper {

    public NoteDetailsAnchorPanel(SlidingUpPanelLayout panel) {
        super(panel);
    }

    @Override
    public float getAnchorPoint() {
        return 0.65f;
    }
}

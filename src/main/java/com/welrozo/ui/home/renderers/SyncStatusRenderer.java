/*
 * Gives the sync status list a single prototype inflated from item_sync_status. Every
 * PendingSyncItem is drawn by that holder, with no per-item choice.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask;

import java.util.Arrays;

public class SyncStatusRenderer extends RendererBuilder<LoadSyncStatusTask.PendingSyncItem> {

    public SyncStatusRenderer() {
        super(Arrays.asList(
                new SyncStatusAdapter$ViewHolder(R.layout.item_sync_status)
        ));
    }

    @Override
    protected Class getPrototypeClass(LoadSyncStatusTask.PendingSyncItem item) {
        return SyncStatusAdapter$ViewHolder.class;
    }

}

package com.welrozo.services.calrivik;

import app.geo.tiles.AreaTileFinder;

import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;

/**
 * Sets the fields injected into the download service. tileCalculator and calriVikRepository
 * must be set before createDownloadTask passes them to a task.
 */
public final class CalriVikDownloadServiceInjector {
    public static void injectDataManager(final CalriVikDownloadService instance,
            final DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectTileCalculator(final CalriVikDownloadService instance,
            final AreaTileFinder tileCalculator) {
        instance.tileCalculator = tileCalculator;
    }

    public static void injectCalriVikRepository(final CalriVikDownloadService instance,
            final CalriVikRepository calriVikRepository) {
        instance.calriVikRepository = calriVikRepository;
    }
}

/*
 * These are static setters that the injection graph calls to fill the delete service's
 * package-private fields. Each one simply assigns the given value, so a second call keeps the
 * latest value.
 */
package com.welrozo.services.calrivik;

import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;

public final class CalriVikDeleteServiceInjector {
    public static void injectDataManager(final CalriVikDeleteService instance,
            final DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectCalriVikRepository(final CalriVikDeleteService instance,
            final CalriVikRepository calriVikRepository) {
        instance.calriVikRepository = calriVikRepository;
    }
}

/*
 * Decides whether the current user may change a feature, and deletes a feature in the background.
 * canUserModify compares the cached user id with the farm owner and the feature's creator.
 * deleteFeature defers to deleteFeatureAsync, which wraps deleteFeatureAndSync in a callable
 * Observable so the work starts only on subscription. Subscribing on the io scheduler runs the
 * delete, the back navigation and the sync request off the caller's thread. The call returns at
 * once and ignores the result.
 */
package com.welrozo.ui.home.onemap.features.view.utils;

import android.content.Context;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.welrozo.services.sync.SyncIntents;

import app.feature.events.FeatureEventFactory;

import app.navigation.Navigator;

import app.prefs.FarmPreferences;

import rx.Observable;

import rx.schedulers.Schedulers;

public class FeatureDeleter {

    /**
     * Returns false for a null model. Otherwise it returns true when the cached user owns the farm
     * or created the feature. Example: user 7, farm owner 3, creator 7 gives true. User 7, owner
     * 3, creator 5 gives false.
     */
    public static boolean canUserModify(Farm farm,
                                        DataManager dataManager,
                                        FeatureModel featureModel) {
        if (featureModel == null) return false;

        int currentUserId = dataManager.getCache().getUserId();

        return farm.isOwner(currentUserId) ||
                currentUserId == featureModel.getCreatedByUserId();
    }

    private static Object deleteFeatureAndSync(DataManager dataManager,
                                               FeatureModel featureModel,
                                               FarmPreferences farmPreferences,
                                               int mRowState,
                                               Navigator navigator,
                                               Context context)
            throws Exception {
        // Builds a DELETED event for the FEATURE aggregate and passes it to deletePair. If this
        // throws, the navigation and sync below are skipped and the exception goes to the
        // Observable.
        dataManager.deletePair(FeatureEventFactory.createFeatureEvent(
                featureModel,
                farmPreferences,
                EventProtos$EventTypeEnum.DELETED,
                "type.googleapis.com/welrozo.protobuf.events.FeatureDeletedEvent",
                EventProtos$AggregateTypeEnum.FEATURE,
                mRowState));
        // Leaves the screen only after the delete call has returned.
        navigator.navigateBack();
        // Requests a features sync after the deletion has been handed to the data manager.
        SyncIntents.sendFeaturesSync(context);

        // Nothing reads this value. Null only satisfies the callable's return type.
        return null;
    }

    private static Observable deleteFeatureAsync(
            DataManager dataManager,
            FeatureModel featureModel,
            FarmPreferences farmPreferences,
            int mRowState,
            Navigator navigator,
            Context context) {
        // fromCallable holds the work until something subscribes, so building this Observable
        // deletes nothing.
        return Observable.fromCallable(() -> deleteFeatureAndSync(
                dataManager,
                featureModel,
                farmPreferences,
                mRowState,
                navigator,
                context
        ));

    }

    public static void deleteFeature(Context context,
                                     DataManager dataManager,
                                     FeatureModel featureModel,
                                     FarmPreferences farmPreferences,
                                     Navigator navigator,
                                     int mRowState) {

        // defer creates the inner Observable at subscription time. subscribeOn(io) runs the
        // callable on an io thread. subscribe() with no observer starts it and discards the
        // emitted null.
        Observable.defer(() -> deleteFeatureAsync(dataManager,
                featureModel,
                farmPreferences,
                mRowState,
                navigator,
                context
        )).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}

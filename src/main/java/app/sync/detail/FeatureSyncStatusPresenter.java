package app.sync.detail;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventAuditing;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.google.protobuf.InvalidProtocolBufferException;

import javax.inject.Inject;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.feature.events.FeatureEventFactory;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;

/**
 * Shows the stored sync event named by the view's event id. For a feature event it offers to
 * delete the feature, or to create it again when the event deleted it.
 */
public class FeatureSyncStatusPresenter extends BasePresenter<FeatureSyncStatusView> {

    private SyncEvent syncEvent;

    @Inject
    public FeatureSyncStatusPresenter(FarmPreferences session, DataManager dataManager, Navigator farmStore,
                                      ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(session, dataManager, farmStore, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        syncEvent = dataManager.getPairByUuid(getView().getEventId());
        if (syncEvent == null) {
            return;
        }
        getView().showTimestamp(String.valueOf(syncEvent.getTimestamp()));
        getView().showSource(String.valueOf(syncEvent.getSource()));
        getView().showAction(syncEvent.getEntityType());
        getView().setStatus(String.valueOf(syncEvent.getSyncStatus()));
        getView().showType(syncEvent.getAggregateType());
        EventProtos$EventAuditing auditing = syncEvent.parseAuditing();
        if (auditing != null) {
            getView().showUser(String.valueOf(auditing.getUserId()));
        }
        try {
            getView().showJson(EventProtos$Event.parseFrom(syncEvent.getPayload()).toString());
        } catch (InvalidProtocolBufferException e) {
            getView().showJson(e.toString());
        }
        if (EventProtos$AggregateTypeEnum.FEATURE.name().equals(syncEvent.getAggregateType())) {
            if (EventProtos$EventTypeEnum.DELETED.name().equals(syncEvent.getEntityType())) {
                getView().showUndeleteButton();
            } else {
                getView().showDeleteButton();
            }
        }
        getView().showRunUndeletePatchButton();
    }

    public void deleteFeature() {
        storeFeatureEvent(EventProtos$EventTypeEnum.DELETED, "type.googleapis.com/welrozo.protobuf.events.FeatureDeletedEvent");
    }

    public void undeleteFeature() {
        storeFeatureEvent(EventProtos$EventTypeEnum.CREATED, "type.googleapis.com/welrozo.protobuf.events.FeatureCreatedEvent");
    }

    /**
     * Clears the flag of the undelete patch, so the next event work runs it, and starts that work.
     */
    public void runUndeletePatch() {
        session.clearPatchesUndelete();
        navigator.startEventSync();
    }

    private void storeFeatureEvent(EventProtos$EventTypeEnum eventType, String dataType) {
        FeatureModel feature = dataManager.getFeature(syncEvent.getRecordId());
        if (feature == null) {
            return;
        }
        try {
            dataManager.deletePair(FeatureEventFactory.createFeatureEvent(feature, session, eventType, dataType,
                    EventProtos$AggregateTypeEnum.FEATURE, dataManager.getCache().getUserId()));
        } catch (InvalidProtocolBufferException e) {
            handleError(e);
            return;
        }
        navigator.startEventSync();
    }
}

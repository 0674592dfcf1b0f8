package featuretypecreate;

import android.text.TextUtils;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;

import java.util.Collections;
import java.util.UUID;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.feature.events.FeatureTypeEventFactory;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import featuretype.CreateFeatureTypeView;

/**
 * Drives CreateFeatureTypeActivity: save is enabled while the type has a name; saving stores the
 * type and a created (or, in edit mode, updated) feature type event and hands the type back to the
 * caller, whose list and feature page read it from the store.
 */
public class PresenterCreateFeatureType extends BasePresenter<CreateFeatureTypeView> {
    private boolean changed;

    public PresenterCreateFeatureType(FarmPreferences preferences, DataManager dataManager, Navigator navigator,
            ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(preferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        subscriptions.add(getView().featureTypeNameChanges()
                .subscribe(name -> getView().setSaveEnabled(!TextUtils.isEmpty(name.toString().trim()))));
        subscriptions.add(getView().featureTypeNameChanges()
                .skip(1)
                .subscribe(name -> changed = true));
        subscriptions.add(getView().colourSelections()
                .subscribe(colour -> changed = true));
        subscriptions.add(getView().saveClicks()
                .subscribe(ignore -> save()));
        subscriptions.add(getView().backPressClicks()
                .subscribe(ignore -> onBackPressed()));
    }

    private void onBackPressed() {
        if (changed) {
            getView().showDiscardDialog(R.string.create_feature_type_close_prompt);
        } else {
            getView().discardChanges();
        }
    }

    private void save() {
        boolean editing = getView().isEditMode();
        FeatureTypeModel featureType = editing ? getView().getFeatureType() : new FeatureTypeModel();
        if (!editing) {
            featureType.setUuid(UUID.randomUUID().toString());
            featureType.setFarmUuid(session.getFarmUuid());
        }
        featureType.setName(getView().getFeatureTypeName().trim());
        featureType.setColor(getView().getFeatureTypeColour());
        try {
            dataManager.saveFeatureTypes(Collections.singletonList(featureType));
            dataManager.deletePair(FeatureTypeEventFactory.createFeatureTypeEvent(featureType,
                    session,
                    editing ? EventProtos$EventTypeEnum.UPDATED : EventProtos$EventTypeEnum.CREATED,
                    editing ? "type.googleapis.com/welrozo.protobuf.events.FeatureTypeUpdatedEvent"
                            : "type.googleapis.com/welrozo.protobuf.events.FeatureTypeCreatedEvent",
                    EventProtos$AggregateTypeEnum.FEATURE_TYPE,
                    getView().getCurrentUserAccount().getId()));
            navigator.startEventSync();
            getView().returnResult(featureType);
        } catch (Exception e) {
            handleError(e);
        }
    }
}

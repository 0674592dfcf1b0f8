package com.welrozo.ui.home.farm;

import android.content.Intent;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.firebase.TopicManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

/**
 * Lists the pending invites and the user's farms by name (an invite's farm only as its invite row);
 * a farm row switches the session to that farm as the main map's own switch does (topic and
 * broadcast), an invite row opens the invite. Creating a farm at the free farm limit shows the limit
 * dialog instead.
 */
public class PresenterShowFarms extends BasePresenter<ShowFarmsView> {

    public PresenterShowFarms(FarmPreferences session, DataManager dataManager, Navigator navigator,
                              ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(session, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        loadFarms();
    }

    void loadFarms() {
        final List<ContainerModel> items = new ArrayList<>();
        final Set<String> invited = new HashSet<>();
        for (FarmInviteModel invite : dataManager.observeFarmInvitesDraft().toBlocking().first()) {
            items.add(new ContainerModel(FarmInviteModel.class, invite));
            invited.add(invite.getFarm().getUuid());
        }
        final List<Farm> farms = new ArrayList<>(dataManager.listFarms());
        farms.removeIf(farm -> invited.contains(farm.getUuid()));
        Collections.sort(farms, Farm::compareToByName);
        for (Farm farm : farms) {
            items.add(new ContainerModel(Farm.class, farm));
        }
        getView().showFarms(items);
    }

    boolean isCurrentFarm(Farm farm) {
        return farm.getUuid().equals(session.getFarmUuid());
    }

    void selectItem(ContainerModel item) {
        if (item.type() == FarmInviteModel.class) {
            final FarmInviteModel invite = item.model();
            navigator.openPendingInvite(invite.getFarm().getUuid(), false);
            return;
        }
        final Farm farm = item.model();
        session.switchFarm(farm);
        TopicManager.replaceTopic(farm.getUuid());
        Intent switchIntent = new Intent();
        switchIntent.setAction("com.welrozo.ACTION_FARM_SWITCH");
        getView().getViewContext().sendBroadcast(switchIntent);
        getView().onFarmSwitched();
    }

    void createFarm() {
        if (hasReachedFarmLimit()) {
            navigator.showFarmLimitDialog();
            return;
        }
        navigator.createFarmOrWarn();
    }
}

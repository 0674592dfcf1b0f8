package com.welrozo.ui.home.farm;

import com.welrozo.data.model.ContainerModel;

import java.util.List;

import app.mvp.MvpView;

/**
 * View contract for the farm list: the user's farms and pending invites, and the switch to one.
 */
public interface ShowFarmsView extends MvpView {

    void showFarms(List<ContainerModel> items);

    void onFarmSwitched();
}

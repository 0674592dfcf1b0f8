/*
 * Drives a team members screen: start() creates the sorter, subscribes to each view event stream,
 * then loads the farm's active members together with its pending invites. Loaded lists go into the
 * UserListSorter and are shown sorted, along with a user limit state chosen from the farm's plan.
 * The first load while connected also starts FarmUsersSync, whose callback refreshes the farm and
 * loads again. Member and invite removals go through DataManager and then update local storage and
 * the view. Every subscription is added to the inherited subscriptions collection, and errors
 * reach handleError, which clears the busy and loading states first.
 */
package com.welrozo.ui.home.settings.team;

import android.text.TextUtils;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.util.ConnectivityChecker;
import app.users.management.UserManagementView;
import app.util.AppUtils;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.services.sync.FarmUsersSync;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

import user.sort.UserListSorter;

public class TeamMembersPresenter extends BasePresenterProActivity<UserManagementView> {
    /**
     * Holds the last loaded members and invites; created in start() and filled in onTeamLoaded, so
     * start() must run before any load result arrives.
     */
    private UserListSorter teamMembers;
    /**
     * Only ever set to true, in startSync, so the sync starts at most once per presenter and later
     * loads skip it.
     */
    private boolean syncStarted;

    public TeamMembersPresenter(FarmPreferences session, DataManager dataManager, Navigator navigator, ErrorHandler crashlytics, Analytics2 analytics, AuthStateManager authState) {
        super(session, dataManager, navigator, crashlytics, analytics, authState);
    }

    @Override
    public void start() {
        super.start();

        // Created before the bindings and the first load because onTeamLoaded writes into it.
        teamMembers = new UserListSorter();

        bindRemovePendingClicks();

        bindRemoveUserClicks();

        bindAddUserClicks();

        bindFarmActionClicks();

        bindInfoClicks();

        bindEditMemberClicks();

        bindRefreshClicks();

        // Runs last, once every view stream is subscribed.
        loadTeamMembers();
    }

    private void bindEditMemberClicks() {
        subscriptions.add(getView().loadCurrentUser()
                .compose(ioTransformer()
                )
                .subscribe(this::onEditUser, this::handleError));
    }

    private void bindAddUserClicks() {
        subscriptions.add(getView().inviteButtonClicks()
                .compose(ioTransformer()
                )
                .subscribe(this::onAddUserClicked));
    }

    private void bindRefreshClicks() {
        subscriptions.add(getView().resendInvitation()
                .compose(ioTransformer()
                )
                .subscribe(this::onRefreshRequested));
    }

    private void bindRemoveUserClicks() {
        subscriptions.add(getView().fetchUser()
                .compose(ioTransformer()
                )
                .subscribe(this::onRemoveUser, this::handleError));
    }

    private void bindRemovePendingClicks() {
        subscriptions.add(getView().loadPendingUser()
                .compose(ioTransformer())
                .subscribe(this::onRemovePendingClicked, this::handleError));
    }

    private void bindInfoClicks() {
        subscriptions.add(getView().contactSupportRequests()
                .compose(ioTransformer()
                )
                .subscribe(this::onInfoClicked, this::handleError));
    }

    private void bindFarmActionClicks() {
        subscriptions.add(getView().acceptInvitation()
                .compose(ioTransformer()
                )
                .subscribe(this::onFarmActionClicked, this::handleError));
    }

    private void startSync() {
        // The flag is raised before the call, so a load that finishes while the sync runs does not
        // start a second one.
        syncStarted = true;
        // Current connectivity is passed in, and runSync is the completion callback that leads to
        // a reload.
        FarmUsersSync.start(ConnectivityChecker.isConnected(getView().getViewContext()), dataManager, session, this::runSync);
    }

    /**
     * Returns false for a plan with no limit; otherwise compares active members with the limit, so
     * limit 5 with 5 active gives true and onAddUser shows the empty state instead of inviting.
     */
    private boolean isUserLimitReached() {
        if (farm.proDefaultedPlan().getUserLimit() == null) {
            return false;
        }

        return countActiveUsers() >= farm.proDefaultedPlan().getUserLimit();
    }

    private void showUserLimitState(int userCount) {
        Integer userLimit = farm.proDefaultedPlan().getUserLimit();

        // Plans without a user limit show no limit state
        if (userLimit == null) {
            return;
        }

        // Free plans use their own pair of states: with limit 3, 3 active calls updateUserRole(3,
        // 3) and 2 active calls showFreePlanWarning(2, 3).
        if (farm.proDefaultedPlan().isFree()) {
            if (userCount >= userLimit) {
                getView().updateUserRole(userCount, userLimit);
            } else {
                getView().showFreePlanWarning(userCount, userLimit);
            }
            return;
        }

        // Other plans use the same at-or-over test: limit 10 with 10 active calls swapUsers, 9
        // active calls changeUserPosition.
        if (userCount >= userLimit) {
            getView().swapUsers(userCount, userLimit);
        } else {
            getView().changeUserPosition(userCount, userLimit);
        }
    }

    private void loadTeamMembers() {
        // Loading needs an attached view for the indicator and the results, so it is skipped
        // without one.
        if (!isViewAttached()) {
            return;
        }

        getView().setLoading(true);

        // Active members come from the in-memory farm, while invites are observed through
        // DataManager by the farm's UUID.
        Observable<List<UserModel>> members = Observable.just(farm.getFarmUsersActive());
        Observable<List<PendingUserModel>> pending = dataManager.observePendingUsers(farm.getUuid());

        // Observable.just emits one list and completes, so zip pairs it with the first pending
        // list and emits at most once per call; each refresh calls this method again.
        subscriptions.add(Observable.zip(members, pending, TeamMembersPresenter::zipLists)
                .compose(ioToMainTransformer()
                )
                .subscribe(this::onTeamLoaded, this::handleError));
    }

    /**
     * Compares the cached user id with each user in getFarmUsersAll and returns null when none
     * matches, which canCurrentUserEditTeam treats as no permission.
     */
    private UserModel findCurrentUser() {
        int userCacheId = dataManager.getCache()
                .getUserId();

        for (UserModel owner : farm.getFarmUsersAll()) {
            if (owner.getId() == userCacheId) {
                return owner;
            }
        }

        return null;
    }

    String getFarmName() {
        return farm.getName();
    }

    public boolean canCurrentUserEditTeam() {
        UserModel ownerModel = findCurrentUser();
        return ownerModel != null && ownerModel.canEditTeam();
    }

    private int countActiveUsers() {
        return farm.getFarmUsersActive()
                .size();
    }

    /**
     * Linear search of getFarmUsersAll by id equality, returning the position used for removal or
     * -1 when absent; the position refers to that list, not the active list countActiveUsers
     * reads.
     */
    private int indexOfUser(UserModel user) {
        for (int i = 0; i < farm.getFarmUsersAll().size(); i++) {
            UserModel userModel = farm.getFarmUsersAll()
                    .get(i);
            if (user.getId()
                    .equals(userModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void onEditUser(UserModel userModel) {
        // Connectivity is checked first, so an offline edit only shows the translated message
        // whatever the member's role.
        if (ConnectivityChecker.isConnected(getView().getViewContext())) {
            // isOwner is a Boolean; comparing with Boolean.TRUE treats null as not owner.
            if (Boolean.TRUE.equals(userModel.isOwner())) {
                getView().showError(R.string.error_owner_cannot_be_edited);
            } else if (canCurrentUserEditTeam()) {
                navigator.editUser(userModel);
            } else {
                // Without edit permission nothing is opened; only the loading indicator is hidden.
                getView().hideLoading();
            }
        } else {
            getView().showMessage2(errorTranslator.getMessage("error-edit_user_offline"));
        }
    }

    private void onAddUser() {
        // The limit is checked before connectivity, so a full team shows the empty state even
        // offline.
        if (isUserLimitReached()) {
            getView().showEmptyState();
            return;
        }

        if (ConnectivityChecker.isConnected(getView().getViewContext())) {
            navigator.exportJalnoLor(farm, dataManager, analytics);
        } else {
            getView().showMessage2(errorTranslator.getMessage("error-add_user_offline"));
        }
    }

    private void onRemovePendingUser(final PendingUserModel pendingUserModel) {
        if (ConnectivityChecker.isConnected(getView().getViewContext())) {
            // Busy is raised before the invite check, so the null-UUID branch below has to lower
            // it again.
            getView().setBusy(true, null);
            if (pendingUserModel.getUserInviteUUID() != null) {
                // On success onPendingUserRemoved receives both the invite and the response body;
                // failures go to handleError, which clears busy.
                subscriptions.add(dataManager.removeInvite(farm.getUuid(), pendingUserModel.getUserInviteUUID())
                        .compose(ioToMainTransformer()
                        )
                        .subscribe(body -> onPendingUserRemoved(pendingUserModel, body), this::handleError));
            } else {
                getView().setBusy(false, null);
                getView().showError(R.string.cannot_find_invite);
            }
        } else {
            getView().showMessage2(errorTranslator.getMessage("error-remove_user_offline"));
        }
    }

    private void onRemoveUser(final UserModel userModel) {
        if (ConnectivityChecker.isConnected(getView().getViewContext())) {
            // Busy stays up until onUserRemoved or handleError lowers it.
            getView().setBusy(true, null);
            subscriptions.add(dataManager.removeFarmUser(farm.getUuid(), userModel.getId())
                    .compose(ioTransformer()
                    )
                    .subscribe(body -> onUserRemoved(userModel, body), this::handleError));
        } else {
            getView().showMessage2(errorTranslator.getMessage("error-remove_user_offline"));
        }
    }

    /**
     * Packs both lists into one Touple so zip has a single result; onTeamLoaded casts them back in
     * this order.
     */
    private static Touple zipLists(List<UserModel> userModels, List<PendingUserModel> pendingUserModels) {
        return new Touple<>(userModels, pendingUserModels);
    }

    private void onTeamLoaded(Touple touple) {
        // The sorter is updated before the attached check, so its data is current even when no
        // view is there to show it.
        teamMembers.setUsers((List<UserModel>) touple.getFirst(), (List<PendingUserModel>) touple.getSecond());

        if (!isViewAttached()) {
            return;
        }

        // The limit state is counted from the farm's active list, not from the lists just loaded.
        showUserLimitState(countActiveUsers());

        getView().showUsers(teamMembers.getSortedUsers());

        getView().setLoading(false);

        // Only the first load while connected starts the sync.
        if (ConnectivityChecker.isConnected(getView().getViewContext()) && !syncStarted) {
            startSync();
        }
    }

    private void onPendingUserRemoved(PendingUserModel pendingUserModel, ResponseBody body) {
        // Local records keyed by the invite UUID are deleted once the server call succeeds, then
        // busy is cleared and the view is handed the invite.
        dataManager.deleteNoteModelsByFarm(pendingUserModel.getUserInviteUUID());

        getView().setBusy(false, null);
        getView().showPendingUser(pendingUserModel);
    }

    private void refreshUserCount() {
        showUserLimitState(countActiveUsers());
    }

    private void onUserRemoved(UserModel user, ResponseBody body) {
        // Only a user still found in the farm's list is removed from it, saved and recounted; the
        // local delete and the message run either way.
        final int index = indexOfUser(user);

        if (index > -1) {
            farm.getFarmUsersAll()
                    .remove(index);
            dataManager.saveFarm(farm);
            AppUtils.runOnMainThread(this::refreshUserCount);
        }

        dataManager.deleteFieldById(farm.getUuid(), user.getId());
        getView().showMessage(user.getFullName());

        getView().setBusy(false, null);
    }

    @Override
    public void handleError(Throwable e) {
        // Busy and loading are cleared only when a view is attached; the base class then handles
        // the error.
        if (isViewAttached()) {
            getView().setBusy(false, null);
            getView().setLoading(false);
        }

        super.handleError(e);
    }

    @Override
    public void onFarmsUpdated() {

    }

    // REGION: VIEW BINDINGS

    private void onInfoClicked(Void aVoid) {
        navigator.openMessenger();
    }

    private void onAddUserClicked(Void aVoid) {
        onAddUser();
    }

    private void onRefreshRequested(Void aVoid) {
        // The farm is refreshed before its lists are read again.
        refreshFarm();
        loadTeamMembers();
    }

    private void onRemovePendingClicked(PendingUserModel item) {
        onRemovePendingUser(item);
    }

    private void onFarmActionClicked(Void aVoid) {
        navigator.handleFarmUpgrade(farm, dataManager);
    }

    private static Object returnTrue() throws Exception {
        return Boolean.TRUE;
    }

    private void onSyncFinished(String error, Object o) {
        // A non-empty error is reported, but the farm is still refreshed and the team reloaded.
        if (!TextUtils.isEmpty(error)) {
            handleError(new Exception(error));
        }

        refreshFarm();
        loadTeamMembers();
    }

    private void runSync(String owner, boolean manual, String reason) {
        // Emits Boolean.TRUE from a callable and hands it to onSyncFinished along with the first
        // callback argument as the error text.
        Observable.fromCallable(TeamMembersPresenter::returnTrue)
                .compose(ioToMainTransformer())
                .subscribe(o -> onSyncFinished(owner, o));
    }
}

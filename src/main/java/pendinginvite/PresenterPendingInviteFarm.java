package pendinginvite;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.firebase.TopicManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmView;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The invite to the farm named by the view. Accepting it on the server makes that farm current as
 * the farm list's switch does (topic and broadcast, so an open map shows it) and offers the invite
 * no more; with no screen waiting for the answer, the farm's map opens. Declining closes the
 * screen, and the link offers the invite no more; with no screen waiting for the answer after a sign-in, the app
 * restarts instead. A farm sync that runs meanwhile stores the invites anew, some
 * with no broadcast when it finishes: it is looked up again each second while the screen is open.
 */
public class PresenterPendingInviteFarm extends BasePresenterProActivity<PendingInviteFarmView> {

    private FarmInviteModel invite;

    public PresenterPendingInviteFarm(FarmPreferences session, DataManager dataManager, Navigator navigator,
                                      ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(session, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        super.start();
        onFarmsUpdated();
        subscriptions.add(Observable.interval(1, TimeUnit.SECONDS).compose(ioTransformer()).subscribe(tick -> onFarmsUpdated()));
    }

    @Override
    public void onFarmsUpdated() {
        final String farmUuid = getView().getPendingFarmUuid();
        for (FarmInviteModel candidate : dataManager.observeFarmInvitesDraft().toBlocking().first()) {
            if (candidate.getFarm() != null && candidate.getFarm().getUuid().equals(farmUuid)) {
                invite = candidate;
            }
        }
        getView().showInvite(invite);
    }

    public void accept() {
        getView().setBusy(true, null);
        subscriptions.add(dataManager.acceptFarmInvite(invite.getFarm().getUuid(), invite.getUuid())
                .compose(ioToMainTransformer())
                .subscribe(this::onAccepted, this::onAcceptFailed));
    }

    public void decline(boolean restartApp) {
        if (restartApp) {
            navigator.restartOnboard(); // its splash drops the link's stored invite and opens the farm's map
        } else {
            dataManager.getCache().setFarmInviteUuidFromUrl(null); // put off: the link's invite is offered no more
        }
        if (invite != null) {
            analytics.inviteDeclined(invite.getFarm().getUuid());
        }
    }

    private void onAccepted(ResponseBody body) {
        final Farm farm = invite.getFarm();
        dataManager.saveFarm(farm);
        session.switchFarm(farm);
        TopicManager.replaceTopic(farm.getUuid());
        getView().getViewContext().sendBroadcast(new Intent("com.welrozo.ACTION_FARM_SWITCH"));
        dataManager.deleteFieldByUuid(invite.getUuid()); // the stored invite of this uuid
        dataManager.getCache().setFarmInviteUuidFromUrl(null);
        analytics.inviteAccepted(farm.getUuid());
        getView().setBusy(false, null);
        if (!getView().isAnswerAwaited()) {
            navigator.openOneMapMain();
        }
        getView().onInviteAccepted();
    }

    private void onAcceptFailed(Throwable throwable) {
        getView().setBusy(false, null);
        handleError(throwable);
    }
}

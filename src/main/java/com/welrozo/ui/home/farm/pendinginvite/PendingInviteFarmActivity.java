/*
 * Shows one pending farm invite and lets the user accept or decline it, leaving the work to the
 * injected presenter. The farm's uuid comes from the intent extra read in getPendingFarmUuid.
 * showInvite fills the farm-name text and enables Accept, and onInviteAccepted closes with
 * RESULT_OK. Declining, by button or by toolbar navigation, tells the presenter and closes with
 * RESULT_CANCELED.
 */
package com.welrozo.ui.home.farm.pendinginvite;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrozo.R;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.ui.base.activity.pro.BaseProActivity;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;

import pendinginvite.PresenterPendingInviteFarm;

/**
 * An invite to the farm in "pending_farm_id". Accepting returns RESULT_OK; declining or leaving
 * returns RESULT_CANCELED.
 */
public class PendingInviteFarmActivity extends BaseProActivity implements PendingInviteFarmView {

    /**
     * Filled by getComponent().inject(this) in injectDependencies; createPresenter returns this
     * same instance.
     */
    PresenterPendingInviteFarm presenter;

    private TextView farmName;
    private View acceptButton;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_pending_invite);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon runs the decline path, so leaving this way also declines
        // the invite.
        toolbar.setNavigationOnClickListener(this::onDeclineClick);

        farmName = findViewById(R.id.tv_farm_name);
        acceptButton = findViewById(R.id.btn_accept);
        acceptButton.setOnClickListener(this::onAcceptClick);
        findViewById(R.id.btn_decline).setOnClickListener(this::onDeclineClick);
    }

    private void onAcceptClick(View view) {
        presenter.accept();
    }

    private void onDeclineClick(View view) {
        // The presenter is asked to restart the app only when the intent sets
        // RESTART_APP_ON_CANCEL and no caller waits for a result; e.g. the flag is true but the
        // screen was opened with startActivityForResult, so false is passed.
        presenter.decline(getIntent().getBooleanExtra("RESTART_APP_ON_CANCEL", false) && !isAnswerAwaited());
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public String getPendingFarmUuid() {
        return getIntent().getStringExtra("pending_farm_id");
    }

    /**
     * Without a stored invite for the farm there is nothing to accept.
     */
    @Override
    public void showInvite(FarmInviteModel invite) {
        // A null invite leaves Accept disabled and shows the not-found message instead of a farm
        // name.
        acceptButton.setEnabled(invite != null);
        if (invite == null) {
            farmName.setText(R.string.message_invite_not_found);
        } else {
            farmName.setText(getString(R.string.message_pending_invite, invite.getFarm().getName()));
        }
    }

    @Override
    public void onInviteAccepted() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isAnswerAwaited() {
        // getCallingActivity is non-null only when this activity was started for a result.
        return getCallingActivity() != null;
    }

    @Override
    public BasePresenterProActivity<?> createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pending_invite_farm;
    }

    @Override
    public String getMvpComponentName() {
        return "PendingInviteFarmActivity";
    }
}

/*
 * Team member screen with a list mixing members and pending invites, an invite button, and a
 * banner about team size limits. User actions become Rx streams (PublishSubjects plus RxView
 * clicks) that the view interface exposes under method names that differ from the actions. Callers
 * subscribe to these streams and call back into showUsers, showPendingUser, setLoading and the
 * four banner methods. Tapping a row opens a bottom sheet, and removing or uninviting goes through
 * a confirmation dialog before the matching stream emits. initViews must build the adapter before
 * showUsers or setLoading use it.
 */
package com.welrozo.ui.home.settings.team;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;
import app.ui.spacing.DividerDecoration;
import app.users.management.UserManagementView;
import snackbar.SnackbarUtils;
import util.ActivityUtils;
import com.jakewharton.rxbinding.view.RxView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;
import com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningDialog;
import com.welrozo.ui.home.renderers.users.FarmMixedUserRenderer;
import com.welrozo.ui.home.settings.BaseSettingsActivity;
import com.welrozo.ui.home.settings.team.bottomsheets.BottomSheetInviteDetails;
import com.welrozo.ui.home.settings.team.bottomsheets.BottomSheetTeamMemberDetails;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TeamMembersActivity extends BaseSettingsActivity implements UserManagementView {

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.rv_users)
    RecyclerView mRvUsers;
    @BindView(R.id.snackableContent)
    View snackableContent;
    @BindView(R.id.emptyStateScroll)
    View mEmptyStateContainer;
    @BindView(R.id.emptyState)
    EmptyDetailsView mEmptyState;
    @BindView(R.id.inviteBtn)
    View mInviteBtn;

    @BindView(R.id.warning_icon)
    ImageView mWarningIcon;
    @BindView(R.id.team_limit_warning)
    View mTeamLimitWarning;
    @BindView(R.id.warning_text)
    TextView mFieldAreaWarningText;

    /**
     * Package-private and assigned outside this class; setupMemberList, logScreenView and the
     * bottom sheets read it, so it must be set before initViews runs.
     */
    TeamMembersPresenter presenter;

    private MultiTypeAdapter adapter;

    /**
     * Emits a member once the remove dialog is confirmed; exposed through fetchUser.
     */
    private final PublishSubject<UserModel> removeMemberRequests = PublishSubject.create();
    /**
     * Emits on taps of the free-plan or role banner; exposed through acceptInvitation.
     */
    private final PublishSubject<Void> upgradeClicks = PublishSubject.create();
    /**
     * Emits on taps of either plan-limit banner; exposed through contactSupportRequests.
     */
    private final PublishSubject<Void> contactSupportClicks = PublishSubject.create();
    /**
     * Emits when a result for request code 250 arrives; exposed through resendInvitation.
     */
    private final PublishSubject<Void> refreshRequests = PublishSubject.create();
    /**
     * Emits a pending invite once the uninvite dialog is confirmed while active; exposed through
     * loadPendingUser.
     */
    private final PublishSubject<PendingUserModel> uninviteRequests = PublishSubject.create();
    /**
     * Emits users passed back from the member details sheet; exposed through loadCurrentUser.
     */
    private final PublishSubject<UserModel> viewMemberRequests = PublishSubject.create();

    public static Intent newIntent(Context context) {
        return new Intent(context, TeamMembersActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_team_members;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    public void showError(int error) {
        // Reports the error both through the base class's error display and as a snackbar via
        // showMessage2.
        super.showErrorMessage(getString(error));
        showMessage2(getString(error));
    }

    @Override
    public void showMessage(String memberName) {
        // The member name fills the placeholder in the removal message.
        SnackbarUtils.show(getSnackableContent(), String.format(getString(R.string.message_user_removed), memberName));
    }

    protected View getSnackableContent() {
        return snackableContent;
    }

    @Override
    public Observable<UserModel> loadCurrentUser() {
        return viewMemberRequests;
    }

    @Override
    public Observable<PendingUserModel> loadPendingUser() {
        return uninviteRequests;
    }

    @Override
    public void showPendingUser(PendingUserModel user) {
        // Drops the invite's row from the list, then confirms with a snackbar that names its email
        // address.
        adapter.removeItem(user);
        adapter.notifyDataSetChanged();

        SnackbarUtils.show(getSnackableContent(), String.format(getString(R.string.message_user_uninvited), user.getEmail()));
    }

    @Override
    public void showEmptyState() {
        // Shows the team limit warning dialog; the list and the empty-state views are left
        // unchanged.
        TeamLimitWarningDialog.newInstance().show(getSupportFragmentManager(), "TeamLimitWarning");
    }

    @Override
    public void showUsers(List<Object> users) {
        // Does nothing until setupMemberList has created the adapter. After that the list contents
        // are replaced wholesale, and the empty-state view shows only for an empty list.
        if (adapter != null) {
            TextView emptySubtitle = mEmptyState.findViewById(R.id.emptySubtitle);
            emptySubtitle.setText(R.string.subtitle_header_no_farm_users);
            mEmptyStateContainer.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.clearItems();
            adapter.addItems(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Observable<Void> acceptInvitation() {
        return upgradeClicks;
    }

    @Override
    public Observable<Void> resendInvitation() {
        return refreshRequests;
    }

    @Override
    public Observable<Void> inviteButtonClicks() {
        // Each call returns a new click stream bound to the invite button.
        return RxView.clicks(mInviteBtn);
    }

    @Override
    public Observable<Void> contactSupportRequests() {
        return contactSupportClicks;
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();
        presenter.trackEventName("team_list");
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            // The spinner appears only when the list has no rows, so a reload over existing rows
            // shows no progress; hiding always applies.
            if (adapter.getItemCount() <= 0) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }




    /**
     * The four banner methods share one banner and differ only in text builder, icon, background
     * color and which stream a tap feeds. The free-plan and role variants feed upgradeClicks, and
     * the two plan-limit variants feed contactSupportClicks.
     */
    @Override
    public void showFreePlanWarning(int currentUsers, int maxUsers) {
        mTeamLimitWarning.setVisibility(View.VISIBLE);

        mFieldAreaWarningText.setText(buildFreePlanWarning(String.valueOf(currentUsers), String.valueOf(maxUsers)));
        mWarningIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        mTeamLimitWarning.setBackgroundColor(ContextCompat.getColor(this, R.color.warning_background));
        mTeamLimitWarning.setOnClickListener(this::onFreeWarningTapped);
    }

    @Override
    public void updateUserRole(int role, int plan) {
        mTeamLimitWarning.setVisibility(View.VISIBLE);

        // Uses role and plan as the two numbers in the free-plan text, shown with the red lock
        // styling.
        mFieldAreaWarningText.setText(buildFreePlanWarning(String.valueOf(role), String.valueOf(plan)));
        mWarningIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock_red));
        mTeamLimitWarning.setBackgroundColor(ContextCompat.getColor(this, R.color.warning_background_red));
        mTeamLimitWarning.setOnClickListener(this::onTeamLimitTapped);
    }

    @Override
    public void swapUsers(int currentUsersPosition, int maxUsersPosition) {
        mTeamLimitWarning.setVisibility(View.VISIBLE);

        mFieldAreaWarningText.setText(buildPlanLimitWarning(String.valueOf(currentUsersPosition), String.valueOf(maxUsersPosition)));
        mWarningIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock_red));
        mTeamLimitWarning.setBackgroundColor(ContextCompat.getColor(this, R.color.warning_background_red));
        mTeamLimitWarning.setOnClickListener(this::onContactSupportClicked);
    }

    @Override
    public void changeUserPosition(int currentUsersPosition, int maxUsersPosition) {
        mTeamLimitWarning.setVisibility(View.VISIBLE);

        mFieldAreaWarningText.setText(buildPlanLimitWarning(String.valueOf(currentUsersPosition), String.valueOf(maxUsersPosition)));
        mWarningIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        mTeamLimitWarning.setBackgroundColor(ContextCompat.getColor(this, R.color.warning_background));
        mTeamLimitWarning.setOnClickListener(this::onPlanWarningTapped);
    }

    /**
     * Formats the two counts into the warning text. It underlines the seven characters starting at
     * the first "Upgrade" and bolds everything from the start through the 14 characters of " team
     * members ". For example, in a text beginning "2 of 3 team members", " team members " starts
     * at index 6, so the bold span covers 0 to 20.
     */
    private Spannable buildFreePlanWarning(String currentUsers, String maxUsers) {
        String warning = String.format(getString(R.string.free_plan_limit_warning), currentUsers, maxUsers);
        Spannable span = new SpannableString(warning);

        span.setSpan(new UnderlineSpan(), warning.indexOf("Upgrade"), warning.indexOf("Upgrade") + 7, 0);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, warning.indexOf(" team members ") + 14, 0);

        return span;
    }

    /**
     * Same layout as buildFreePlanWarning, except that the underline covers the 15 characters
     * starting at the first "Contact support".
     */
    private Spannable buildPlanLimitWarning(String currentUsers, String maxUsers) {
        String warning = String.format(getString(R.string.plan_limit_warning), currentUsers, maxUsers);
        Spannable span = new SpannableString(warning);

        span.setSpan(new UnderlineSpan(), warning.indexOf("Contact support"), warning.indexOf("Contact support") + 15, 0);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, warning.indexOf(" team members ") + 14, 0);

        return span;
    }

    private void onFreeWarningTapped(View v) {
        upgradeClicks.onNext(null);
    }

    private void onTeamLimitTapped(View v) {
        upgradeClicks.onNext(null);
    }

    private void onContactSupportClicked(View view) {
        contactSupportClicks.onNext(null);
    }

    private void onPlanWarningTapped(View view) {
        contactSupportClicks.onNext(null);
    }

    @Override
    public Observable<UserModel> fetchUser() {
        return removeMemberRequests;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupMemberList();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.title_settings_farm_team);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This request code triggers a refresh through the resendInvitation stream.
        if (requestCode == 250) {
            refreshRequests.onNext(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityUtils.releaseListeners(this);
    }

    @Override
    public void showMessage2(String message) {
        SnackbarUtils.show(getSnackableContent(), message);
    }

    @Override
    public void hideLoading() {
        // Shows a permission-required alert whose continue button cancels it;
        // onInviteDetailsAction calls this when the user cannot edit the team.
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_required_title)
                .setMessage(R.string.permission_required_body)
                .setPositiveButton(getString(R.string.label_continue), (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    @Override
    public BasePresenterProActivity<?> createPresenter() {
        return presenter;
    }

    @Override
    public String getMvpComponentName() {
        return "TeamMembersActivity";
    }

    private void showMemberDetails(Boolean canEdit, UserModel user, int position) {
        // The sheet receives two callbacks. The removal callback opens the confirmation dialog for
        // this row's user and position, ignoring the member it is passed. The other forwards users
        // into viewMemberRequests.
        BottomSheetTeamMemberDetails details = BottomSheetTeamMemberDetails.newInstance(user, canEdit, presenter.getFarm(), (UserModel member) -> {
            onRemoveMemberRequested(user, position, member);
        }, this.viewMemberRequests::onNext);

        details.show(getSupportFragmentManager(), details.getTag());
    }

    private void showInviteDetails(Boolean canEdit, PendingUserModel user, int position) {
        // The sheet's callback ignores the invitee it is given and acts on this row's own user.
        BottomSheetInviteDetails details = BottomSheetInviteDetails.newInstance(user, canEdit, presenter.getFarm(), (PendingUserModel invitee) -> {
            onInviteDetailsAction(canEdit, user, invitee);
        });
        details.show(getSupportFragmentManager(), details.getTag());
    }

    private void onInviteDetailsAction(Boolean canEdit, PendingUserModel user, PendingUserModel pendingUser) {
        // Users who can edit get the uninvite confirmation; others get the permission alert from
        // hideLoading.
        if (canEdit) {
            showUninviteDialog(user);
        } else {
            hideLoading();
        }
    }

    private void onRemoveMemberRequested(UserModel user, int position, UserModel model) {
        showRemoveDialog(user, position);
    }

    private void showRemoveDialog(UserModel user, int position) {
        // One listener serves both buttons, and onRemoveConfirmed acts only on the positive one,
        // so cancel just closes the dialog.
        DialogInterface.OnClickListener onActionButtonClicked = (dialog, which) -> onRemoveConfirmed(position, user, dialog, which);
        String message = String.format(getString(R.string.message_confirmation_remove_member), user.getFullName(), presenter.getFarmName());

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.label_continue), onActionButtonClicked)
                .setNegativeButton(getString(R.string.dialog_action_cancel), onActionButtonClicked)
                .show();
    }

    private void showUninviteDialog(PendingUserModel user) {
        DialogInterface.OnClickListener onActionButtonClicked = (dialog, which) -> onUninviteConfirmed(user, dialog, which);
        String message = String.format(getString(R.string.message_confirmation_remove_invite), user.getEmail());

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.label_continue), onActionButtonClicked)
                .setNegativeButton(getString(R.string.dialog_action_cancel), onActionButtonClicked)
                .show();
    }

    private void onRemoveConfirmed(int position, UserModel user, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (isActive()) {
                // The position is recomputed from the adapter, so the removed row matches the user
                // even if the list changed after the dialog opened. The removal request is emitted
                // whether or not the row was removed locally.
                position = adapter.indexOfItem(user);
                adapter.removeItem(adapter.getItem(position));
                adapter.notifyItemRemoved(position);
            }

            removeMemberRequests.onNext(user);
        }
    }

    private void onUninviteConfirmed(PendingUserModel user, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // When not active, nothing is emitted and the uninvite error message is shown instead.
            if (isActive()) {
                uninviteRequests.onNext(user);
            } else {
                showError(R.string.error_uninvite_user_offline);
            }
        }
    }

    private void setupMemberList() {
        LinearLayoutManager lm = new LinearLayoutManager(this);

        // The edit permission is read once when the list is built, and every later bottom sheet
        // uses that value.
        Boolean canEdit = presenter.canCurrentUserEditTeam();
        // FarmMixedUserRenderer gets one click handler for member rows and one for invite rows.
        adapter = new MultiTypeAdapter<>(this, new FarmMixedUserRenderer((user, position) -> showMemberDetails(canEdit, user, position),
                (user, position) -> showInviteDetails(canEdit, user, position)));
        mRvUsers.addItemDecoration(new DividerDecoration(this));
        mRvUsers.setLayoutManager(lm);
        mRvUsers.setAdapter(adapter);
        mRvUsers.setNestedScrollingEnabled(false);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        // cancel closes the dialog; the builder that uses this sets no cancel listener.
        dialogInterface.cancel();
    }

}

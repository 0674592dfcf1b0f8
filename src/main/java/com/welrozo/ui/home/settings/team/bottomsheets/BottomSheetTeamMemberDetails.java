/*
 * Bottom sheet showing one active farm member with delete and edit actions. The member is read
 * from the arguments Bundle, while farm, callbacks and canEdit come from fields set in
 * newInstance; onCreate builds AppPreferences so populate() can read the signed-in user id.
 * onCreateView closes the sheet when farm is missing, otherwise it binds the views and populates
 * them. Each action hands the member to its callback and then dismisses.
 */
package com.welrozo.ui.home.settings.team.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;
import app.recycler.OnItemLongClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.user.UserModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetTeamMemberDetails extends BottomSheetDialogFragment {
    @BindView(R.id.tv_user_avatar)
    TextView mTvUserAvatar;

    @BindView(R.id.tv_user_email)
    TextView mTvUserEmail;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_delete)
    View mViewDelete;

    @BindView(R.id.tv_edit)
    TextView mViewEdit;

    @BindView(R.id.tv_user_owner_indicator)
    View mViewUserIsOwnerIndicator;

    private AppPreferences session;

    private OnItemLongClickListener<UserModel> deleteCallback;
    private OnItemLongClickListener<UserModel> editCallback;
    /**
     * Boxed; populate() unboxes it with !canEdit, so it has to be non-null whenever the sheet is
     * populated.
     */
    private Boolean canEdit;
    private Farm farm;

    private void onDeleteClicked(UserModel usr, View view) {
        // Neither callback is null-checked, so newInstance needs a non-null one for each action
        // that can be tapped.
        deleteCallback.onItemLongClick(usr);
        dismiss();
    }

    private void onEditClicked(UserModel usr, View view) {
        editCallback.onItemLongClick(usr);
        dismiss();
    }

    /**
     * Only the member is kept in the arguments Bundle. Farm, callbacks and canEdit are plain
     * fields that only this method sets, so a sheet that the system recreates has none of them
     * and closes.
     */
    public static BottomSheetTeamMemberDetails newInstance(UserModel mem, final Boolean canEdit,
                                                           final Farm mOwner,
                                                           final OnItemLongClickListener<UserModel> deleteCallback,
                                                           final OnItemLongClickListener<UserModel> editCallback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("farmUser", mem);

        BottomSheetTeamMemberDetails fragment = new BottomSheetTeamMemberDetails();
        fragment.farm = mOwner;
        fragment.deleteCallback = deleteCallback;
        fragment.editCallback = editCallback;
        fragment.canEdit = canEdit;

        fragment.setArguments(bundle);

        return fragment;
    }

    private void populate() {
        // The signed-in user's id, used only to decide whether delete is offered.
        final int ownerId = session.getUserId();
        final UserModel usr = (UserModel) getArguments().getSerializable("farmUser");

        final String fullname = usr.getFullName();
        mTvUserName.setText(fullname);
        mTvUserEmail.setText(usr.getEmail());

        mTvUserAvatar.setText(usr.getInitials());

        // A null isOwner counts as not owner.
        final boolean owner = Boolean.TRUE.equals(usr.isOwner());
        // The indicator shows for owners and admins; owner is tested first, so a member who is
        // both gets the owner title.
        mViewUserIsOwnerIndicator.setVisibility((owner || usr.isAdmin()) ? View.VISIBLE : View.GONE);
        ((TextView) mViewUserIsOwnerIndicator).setText(owner ? R.string.role_title_owner : R.string.role_title_admin);

        // Delete shows only for a non-owner member when farm.isOwner is true for the signed-in id;
        // an owner member never gets it.
        mViewDelete.setVisibility((owner || !farm.isOwner(ownerId)) ? View.GONE : View.VISIBLE);

        mViewDelete.setOnClickListener(view -> onDeleteClicked(usr, view));
        // Edit stays visible and clickable; without canEdit it is only greyed, and editCallback
        // decides what happens.
        mViewEdit.setOnClickListener(view -> onEditClicked(usr, view));

        if (!canEdit) {
            mViewEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
        }
    }

    private void initSession() {
        SharedPreferenceStore store = new SharedPreferenceStore(getContext());
        session = new AppPreferences(store);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSession();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A sheet the system recreates has no farm, callbacks or canEdit, so it closes.
        if (farm == null) {
            dismiss();
            return null;
        }
        View contentView = View.inflate(getContext(), R.layout.fragment_team_member_details, null);
        // Views must be bound before populate() touches them.
        ButterKnife.bind(this, contentView);

        populate();

        return contentView;
    }
}

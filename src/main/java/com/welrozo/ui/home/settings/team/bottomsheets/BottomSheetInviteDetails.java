/*
 * Bottom sheet showing one pending invite. newInstance puts the invite in the arguments Bundle and
 * sets the farm, edit flag and remove callback as plain fields. onCreate builds AppPreferences,
 * and onCreateView inflates the shared member details layout, binds views with ButterKnife and
 * calls populate(), which shows the invite's email with remove as the only action. Tapping remove
 * hands the invite to the callback, if one is set, and dismisses the sheet.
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
import com.welrozo.data.model.user.PendingUserModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetInviteDetails extends BottomSheetDialogFragment {
    @BindView(R.id.tv_user_avatar)
    TextView mTvUserAvatar;

    @BindView(R.id.tv_user_email)
    TextView mTvUserEmail;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_delete)
    TextView mViewDelete;

    @BindView(R.id.tv_edit)
    View mViewEdit;

    @BindView(R.id.tv_user_owner_indicator)
    View mViewUserIsOwnerIndicator;

    private AppPreferences session;

    private OnItemLongClickListener<PendingUserModel> removeCallback;
    /**
     * Only changes the remove text colour; the remove action stays clickable either way.
     */
    private boolean canEdit;
    private Farm farm;

    private void onDeleteClicked(PendingUserModel usr, View view) {
        // The callback may be null; the sheet is dismissed in both cases.
        if (removeCallback != null) {
            removeCallback.onItemLongClick(usr);
        }
        dismiss();
    }

    public static BottomSheetInviteDetails newInstance(PendingUserModel mem, final boolean canEdit,
                                                       final Farm mOwner,
                                                       final OnItemLongClickListener<PendingUserModel> deleteCallback) {
        Bundle bundle = new Bundle();
        // Stored under "farmUser", the key populate() reads back, so the invite must be
        // Serializable.
        bundle.putSerializable("farmUser", mem);

        BottomSheetInviteDetails fragment = new BottomSheetInviteDetails();
        // These three are fields, not arguments, so they exist only on instances built through
        // this method.
        fragment.farm = mOwner;
        fragment.removeCallback = deleteCallback;
        fragment.canEdit = canEdit;

        fragment.setArguments(bundle);

        return fragment;
    }

    private void populate() {
        final PendingUserModel usr = (PendingUserModel) getArguments().getSerializable("farmUser");

        // An invite has only an email, so it fills the name slot while the email line, owner
        // indicator and edit action are hidden.
        mTvUserName.setText(usr.getEmail());
        mTvUserEmail.setVisibility(View.GONE);

        mViewUserIsOwnerIndicator.setVisibility(View.GONE);

        mViewDelete.setVisibility(View.VISIBLE);
        mViewDelete.setText(R.string.remove_invite);

        mViewEdit.setVisibility(View.GONE);

        mViewDelete.setOnClickListener(view -> onDeleteClicked(usr, view));

        // Without edit rights the remove text is only greyed; its click listener is still set
        // above.
        if (!canEdit) {
            mViewDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_darkest));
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
        View contentView = View.inflate(getContext(), R.layout.fragment_team_member_details, null);
        // Views must be bound before populate() touches them.
        ButterKnife.bind(this, contentView);

        populate();

        return contentView;
    }
}

/*
 * Connects TeamMembersActivity's list, progress, empty-state, invite and warning-banner fields to
 * the inflated layout after the base settings bindings, and clears them on unbind. Each lookup
 * requires the id to exist in the layout, and typed lookups also require the view to match the
 * field's class; otherwise construction fails at once. The activity's methods rely on these fields
 * being set between binding and unbind.
 */
package com.welrozo.ui.home.settings.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.settings.BaseSettingsActivity_ViewBinding;
import com.welrozo.ui.views.empty.EmptyDetailsView;

public class TeamMembersActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
    private TeamMembersActivity target;

    public TeamMembersActivity_ViewBinding(TeamMembersActivity target, View source) {
        super(target, source);
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.mRvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'mRvUsers'", RecyclerView.class);
        target.snackableContent = Utils.findRequiredView(source, R.id.snackableContent, "field 'snackableContent'");
        target.mEmptyStateContainer = Utils.findRequiredView(source, R.id.emptyStateScroll, "field 'mEmptyStateContainer'");
        // showUsers looks up its subtitle text view inside this EmptyDetailsView.
        target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.emptyState, "field 'mEmptyState'", EmptyDetailsView.class);
        target.mInviteBtn = Utils.findRequiredView(source, R.id.inviteBtn, "field 'mInviteBtn'");

        target.mWarningIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'mWarningIcon'", ImageView.class);
        target.mTeamLimitWarning = Utils.findRequiredView(source, R.id.team_limit_warning, "field 'mTeamLimitWarning'");
        target.mFieldAreaWarningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'mFieldAreaWarningText'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamMembersActivity target = this.target;
        // Unbinding twice throws. Fields are nulled in the order they were bound, and the base
        // bindings are released last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.mRvUsers = null;
        target.snackableContent = null;
        target.mEmptyStateContainer = null;
        target.mEmptyState = null;
        target.mInviteBtn = null;

        target.mWarningIcon = null;
        target.mTeamLimitWarning = null;
        target.mFieldAreaWarningText = null;
        super.unbind();
    }
}

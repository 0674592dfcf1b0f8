package com.welrozo.ui.home.settings.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.ui.home.settings.team.bottomsheets.BottomSheetTeamMemberDetails;
import com.welrozo.ui.home.settings.team.edit.EditUserActivity;
import com.welrozo.ui.home.settings.team.role.EditRoleActivity;
import com.welrozo.ui.home.settings.team.role.Role;
import com.welrozo.ui.home.settings.team.role.RoleItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer's team-tracking header explains tracking; the signed-in user opens the team
 * from the drawer and invites a member: the app asks the server for the farm's invite link and
 * shares it. A member of the team is edited: the user page shows them, and the role set there
 * (admin) is sent to the server and shown back.
 */
public class TeamTest extends JobTestBase {

  @Test
  public void trackingIsExplainedAndInviteSharesTheServersLink() throws Exception {
    Activity map = openMainMap();
    // the drawer's team-tracking header: its info icon and its title open the explanation
    openDrawer(map);
    for (int tap : new int[] {R.id.iv_info, R.id.tv_menu_title_location}) {
      click(map, tap);
      await(() -> explanation(map) != null);
      TextView title = onScreen(find(explanation(map), TextView.class));
      assertEquals(map.getString(R.string.team_tracking_title), title.getText().toString());
      TextView about = onScreen((TextView) ((ViewGroup) title.getParent()).getChildAt(1));
      assertEquals(map.getString(R.string.team_tracking_enable_prompt), about.getText().toString());
      click(explanation(map).findViewById(R.id.btn_ok));
      await(() -> explanation(map) == null);
    }
    click(map, R.id.menu_team);
    Activity team = start(awaitNextStarted());

    click(team, R.id.inviteBtn);
    Intent share = awaitOtherApp(next -> Intent.ACTION_SEND.equals(next.getAction()));
    assertEquals("text/plain", share.getType());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(SERVER.url() + "invite/"));
  }

  @Test
  public void aMembersRoleIsChanged() throws Exception {
    SERVER.state().createAccount("otto@welrozo.test", "team-owner-3", "Otto", "Owner");
    String farmUuid = SERVER.state().addFarm("otto@welrozo.test", "Team Farm", "plus").get("uuid").getAsString();
    JsonObject mia = SERVER.state().createAccount("mia@welrozo.test", "team-mate-7", "Mia", "Member");
    SERVER.state().addMember(farmUuid, mia, "MEMBER", false);
    Activity map = openMainMap("otto@welrozo.test", "team-owner-3");
    clickInDrawer(map, R.id.menu_team);
    Activity team = start(awaitStarted(TeamMembersActivity.class));

    // the member is opened from the list's details sheet
    RecyclerView users = team.findViewById(R.id.rv_users);
    View[] row = new View[1];
    View[] sheet = new View[1];
    await(() -> (row[0] = rowOf(users, "otto@welrozo.test")) != null);
    click(row[0]); // the owner's sheet names the role
    await(() -> (sheet[0] = sheetView(team)) != null);
    assertEquals(team.getString(R.string.role_title_owner), onScreen((TextView) sheet[0].findViewById(R.id.tv_user_owner_indicator)).getText().toString());
    back(team); // the sheet takes it and closes
    await(() -> sheetView(team) == null);
    await(() -> (row[0] = rowOf(users, "mia@welrozo.test")) != null);
    click(row[0]);
    await(() -> (sheet[0] = sheetView(team)) != null);
    click(sheet[0].findViewById(R.id.tv_edit));
    Activity user = start(awaitStarted(EditUserActivity.class));
    assertEquals("Mia", onScreen((EditText) user.findViewById(R.id.firstNameInput)).getText().toString());
    click(user, R.id.lastNameInput); // the name is shown, not typed in: only the role is saved
    assertFalse(user.findViewById(R.id.lastNameInput).isFocused());
    assertEquals(user.getString(R.string.role_title_member), onScreen((TextView) user.findViewById(R.id.roleText)).getText().toString());

    click(user, R.id.roleCell);
    Intent editRole = awaitStarted(EditRoleActivity.class);
    Activity roles = start(editRole);
    ViewGroup list = roles.findViewById(R.id.roles);
    // its title and Save on the toolbar, above the roles
    assertEquals(roles.getString(R.string.edit_role), toolbarTitle(roles, R.id.toolbarText));
    assertTrue(top(roles.findViewById(R.id.toolbarButton)) < top(list.getChildAt(0)));
    for (int i = 0; i < list.getChildCount(); i++) {
      if (((RoleItemView) list.getChildAt(i)).getRole().equals(new Role(Role.RoleType.ADMIN))) {
        click(list.getChildAt(i).findViewById(R.id.roleDescription));
      }
    }
    idle(); // the screen enables its save once it has taken the picked role (on the main thread)
    click(roles, R.id.toolbarButton);
    await(roles::isFinishing);
    assertEquals("ADMIN", SERVER.state().member(farmUuid, mia.get("id").getAsInt()).get("role").getAsString());
    idle();
    assertEquals(user.getString(R.string.role_title_admin), onScreen((TextView) user.findViewById(R.id.roleText)).getText().toString());
  }

  /** An invite link shared and not yet used: the team screen opened again still lists the signed-in member. */
  @Test
  public void aSharedInviteLinkLeavesTheTeamListed() throws Exception {
    Activity map = openMainMap();
    clickInDrawer(map, R.id.menu_team);
    Activity team = start(awaitStarted(TeamMembersActivity.class));
    click(team, R.id.inviteBtn);
    awaitOtherApp(next -> Intent.ACTION_SEND.equals(next.getAction()));
    back(team); // the share, then the team screen closes
    back(team);
    runFirstFullSync(); // the map's sync stores the farm's pending invites
    clickInDrawer(map, R.id.menu_team);
    RecyclerView users = start(awaitStarted(TeamMembersActivity.class)).findViewById(R.id.rv_users);
    await(() -> rowOf(users, EMAIL) != null);
    onScreen(rowOf(users, EMAIL));
  }

  /** Two members removed one after the other: each removal takes its own row off the list. A turn of the device keeps the team screen. */
  @Test
  public void twoMembersAreRemovedOneAfterTheOther() throws Exception {
    SERVER.state().createAccount("otto@welrozo.test", "team-owner-3", "Otto", "Owner");
    String farmUuid = SERVER.state().addFarm("otto@welrozo.test", "Team Farm", "plus").get("uuid").getAsString();
    for (String name : new String[] {"Mia", "Max", "Lea"}) {
      SERVER.state().addMember(farmUuid, SERVER.state().createAccount(name.toLowerCase() + "@welrozo.test", "team-mate-7", name, "Member"), "MEMBER", false);
    }
    Activity map = openMainMap("otto@welrozo.test", "team-owner-3");
    clickInDrawer(map, R.id.menu_team);
    Activity team = start(awaitStarted(TeamMembersActivity.class));
    RecyclerView users = team.findViewById(R.id.rv_users);
    await(() -> rowOf(users, "lea@welrozo.test") != null);
    for (String removed : new String[] {"max@welrozo.test", "mia@welrozo.test"}) { // listed by name: Lea, Max, Mia, Otto
      View[] sheet = new View[1];
      click(rowOf(users, removed));
      await(() -> (sheet[0] = sheetView(team)) != null);
      click(sheet[0].findViewById(R.id.tv_delete));
      click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
      await(() -> rowOf(users, removed) == null);
    }
    onScreen(rowOf(users, "lea@welrozo.test"));
    click(rowOf(users, "lea@welrozo.test")); // the device turns with a sheet open: the team stays, and the sheet closes
    await(() -> sheetView(team) != null);
    Activity turned = rotate(team);
    assertTrue(turned.isResumed() && turned != team);
    assertEquals(null, sheetView(turned));
  }

  /** The view of the team-tracking explanation while it shows, or null. */
  private static View explanation(Activity map) {
    Fragment shown = ((FragmentActivity) map).getSupportFragmentManager().findFragmentByTag("OnboardDialog");
    return shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null
        && ((DialogFragment) shown).getDialog().isShowing() ? shown.getView() : null;
  }

  public static View rowOf(RecyclerView users, String email) {
    for (int i = 0; i < users.getChildCount(); i++) {
      TextView shown = users.getChildAt(i).findViewById(R.id.user_email);
      if (shown != null && email.equals(shown.getText().toString())) {
        return users.getChildAt(i);
      }
    }
    return null;
  }

  public static View sheetView(Activity team) {
    for (Fragment fragment : ((FragmentActivity) team).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BottomSheetTeamMemberDetails && fragment.getView() != null) {
        return fragment.getView();
      }
    }
    return null;
  }
}

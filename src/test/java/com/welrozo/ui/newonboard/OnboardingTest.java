package com.welrozo.ui.newonboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.home.farm.create.map.CreateBriroLioActivity;

import org.junit.Test;

/**
 * Job 3: a new user steps through pre-onboarding, signs up, and sets up a farm: the app opens the
 * create-farm screen, whose name goes on to the map step.
 */
public class OnboardingTest extends JobTestBase {

  @Test
  public void newUserSignsUpAndNamesAFarm() throws Exception {
    Activity onboard = launch();
    click(onboard, R.id.next_button);
    click(onboard, R.id.continue_button);
    click(onboard, R.id.continue_button);
    await(() -> onboard.findViewById(R.id.layout_register).getVisibility() == View.VISIBLE);

    signIn(onboard, R.id.registerBtn, "firstName", "Ada", "lastName", "Field",
        "email", "ada@welrozo.test", "password", "wheat-and-barley-7");
    Intent next = awaitNextStarted();
    assertEquals(CreateFarmActivity.class.getName(), next.getComponent().getClassName());

    Activity create = start(next);
    ((EditText) create.findViewById(R.id.et_farm_name)).setText("  North Farm ");
    click(create, R.id.btn_next);
    Intent map = awaitNextStarted();
    assertEquals(CreateBriroLioActivity.class.getName(), map.getComponent().getClassName());
    assertEquals("North Farm", map.getStringExtra("EXTRA_FARM_NAME"));
  }
}

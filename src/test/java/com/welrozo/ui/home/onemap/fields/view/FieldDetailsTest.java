package com.welrozo.ui.home.onemap.fields.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.impl.constraints.trackers.Trackers;

import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.ui.home.field.description.FieldDescriptionActivity;
import com.welrozo.ui.home.field.id.FieldIDActivity;
import com.welrozo.ui.home.field.workedarea.WorkAreaActivity;

import org.junit.Test;

/**
 * Job 7, field details: a field picked in the fields tab opens its details page, which shows the
 * area and perimeter measured on its boundary (a right triangle of 0.01 x 0.005 degrees at 51.75 N:
 * legs of about 689 m and 556 m); from the page the field is given this year's worked area, a
 * description and an ID (each on the screen the page opens) and renamed; the changes reach the
 * backend, come back into the store and show on the page.
 */
public class FieldDetailsTest extends FieldDetailsSteps {

  @Test
  public void theDetailsShowTheAreaAndPerimeterOfTheBoundary() throws Exception {
    View details = openDetails(openMapWithField("north", "North"));
    assertEquals("North", ((TextView) details.findViewById(R.id.fieldNameInput)).getText().toString());
    assertEquals("19.14 ha", ((TextView) details.findViewById(R.id.infoAreaLbl)).getText().toString());
    assertEquals("2.13 km", ((TextView) details.findViewById(R.id.infoPerimeterLbl)).getText().toString());
  }

  /** Taps the screen's save (once the screen listens to it) and waits for the screen to close. */
  private void save(Activity screen) throws InterruptedException {
    idle();
    await(() -> screen.findViewById(R.id.toolbar_far_right_bttn).hasOnClickListeners());
    click(screen, R.id.toolbar_far_right_bttn);
    await(screen::isFinishing);
  }
}

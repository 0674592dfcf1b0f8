package com.welrozo.data;

import static org.junit.Assert.assertEquals;

import com.welrozo.JobTestBase;
import com.welrozo.WelrozoApp;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.user.UserModel;

import org.junit.Test;

import java.util.Arrays;

/**
 * The stored farm every screen loads (DataManager.getFarm) comes back with its team and selected
 * year: the converters read them from the store's managed objects and lists.
 */
public class FarmStoreTest extends JobTestBase {

  @Test
  public void farmIsReadBackWithItsTeamAndYear() {
    DataManager dataManager = WelrozoApp.from(app()).getAppComponent().getDataManager();
    Farm farm = new Farm();
    farm.setUuid("farm-hill");
    farm.setName("Hill Farm");
    farm.setFarmUsers(Arrays.asList(user(4, "ann@hill.test"), user(9, "bo@hill.test")));
    YearModel year = new YearModel();
    year.setUuid("year-hill-2025");
    year.setFarmUUID("farm-hill");
    year.setYear(2025);
    farm.setSelectedFarmYear(year);
    dataManager.saveFarm(farm);

    Farm read = dataManager.getFarm("farm-hill");
    assertEquals("Hill Farm", read.getName());
    assertEquals(2, read.getFarmUsersAll().size());
    assertEquals("bo@hill.test", read.getFarmUsersAll().get(1).getEmail());
    assertEquals(2025, read.getSelectedFarmYear().getYear());
  }

  private static UserModel user(int id, String email) {
    UserModel user = new UserModel(id, "farm-hill");
    user.setEmail(email);
    return user;
  }
}

/*
 * Decides whether the current user may manage a field: false for a null field, otherwise true for
 * the farm owner or the field's creator.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;

public class FieldPermissions {

  public static boolean canManageField(Farm farm, DataManager dataManager, FieldModel field) {
    if (field == null) {
      return false;
    }

    int userId = dataManager.getCache().getUserId();
    return farm.isOwner(userId) || userId == field.getCreatedByUserId();
  }
}

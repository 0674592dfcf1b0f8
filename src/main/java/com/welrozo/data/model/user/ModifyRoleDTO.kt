/*
 * Gson payload holding one role string under the key role.
 */
package com.welrozo.data.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModifyRoleDTO(
  @Expose
  @SerializedName("role")
  val role: String
)

package com.welrozo.data.model.user

import rf.a_2
import rf.c_2

/**
 * Carries only the role string; the annotation fixes its key as "role".
 */
class ModifyRoleDTO(
  @a_2
  @c_2("role")
  val role: String
)

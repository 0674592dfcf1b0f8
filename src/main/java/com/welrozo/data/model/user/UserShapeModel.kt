/*
 * Pairs a user with an optional map shape and compares both fields by value.
 */
package com.welrozo.data.model.user

import app.map.user.UserPointShape

class UserShapeModel(var user: UserModel) {
  var mapShape: UserPointShape? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as UserShapeModel
    if (user != other.user) return false
    if (mapShape != other.mapShape) return false
    return true
  }

  override fun hashCode(): Int {
    var result = user.hashCode()
    // A null shape hashes as 0. Both fields are mutable, so changing one after insertion into a
    // hashed collection changes the hash.
    result = 31 * result + (mapShape?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UserShapeModel(user=$user, mapShape=$mapShape)"
  }
}

/*
 * Crop entry with optional code and name, mapped through Gson.
 */
package com.welrozo.data.model.crop

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CropModel(
        @Expose @SerializedName("code") var code: String?,
        @Expose @SerializedName("name") var name: String?
) {

    override fun equals(other: Any?): Boolean {
        val m = other as? CropModel ?: return false
        // Nullable String equals, so two null codes or names still compare equal.
        return m.name.equals(this.name) && m.code.equals(this.code)
    }
}

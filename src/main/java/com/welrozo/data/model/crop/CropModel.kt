package com.welrozo.data.model.crop

import rf.a_2
import rf.c_2

data class CropModel(
        @a_2 @c_2("code") var code: String?,
        @a_2 @c_2("name") var name: String?
) {

    /**
     * Equal when name and code both match; a null value matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        val m = other as CropModel
        return m.name.equals(this.name) && m.code.equals(this.code)
    }
}

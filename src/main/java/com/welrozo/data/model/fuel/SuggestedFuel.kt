/*
 * Models a suggested fuel whose uuid, name and description Gson reads and writes under the given
 * keys. It sorts by name against either another SuggestedFuel or an OperationInputModel, with a
 * null name treated as empty, so both kinds can be sorted in one list; equality and hashing use
 * all three fields.
 */
package com.welrozo.data.model.fuel

import com.welrozo.data.model.note.operation.OperationInputModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuggestedFuel : Comparable<Any> {

    @Expose
    @SerializedName("uuid")
    val uuid: String

    @Expose
    @SerializedName("name")
    val name: String?

    @Expose
    @SerializedName("description")
    val description: String?

    constructor(uuid: String, name: String?, description: String?) {
        this.uuid = uuid
        this.name = name
        this.description = description
    }

    override fun compareTo(other: Any): Int {
        return if (other is SuggestedFuel) {
            name.orEmpty().compareTo(other.name.orEmpty())
        } else if (other is OperationInputModel) {
            name.orEmpty().compareTo(other.name.orEmpty())
        } else {
            // Any other type compares as equal, so it keeps no order against fuels.
            0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match, so a subclass instance never equals a SuggestedFuel.
        if (other?.javaClass != SuggestedFuel::class.java) {
            return false
        }
        val that = other as SuggestedFuel
        if (uuid != that.uuid) {
            return false
        }
        if (name != that.name) {
            return false
        }
        if (description != that.description) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // A null field adds 0, keeping hashCode consistent with equals.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
}

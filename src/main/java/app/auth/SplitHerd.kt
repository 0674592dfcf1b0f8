/*
 * Gson model of one entry in HerdSplitRequest's list, carrying only name, size and colour, each
 * nullable.
 */
package app.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplitHerd(
    @field:Expose @field:SerializedName("name") var name: String?,
    @field:Expose @field:SerializedName("size") var size: Int?,
    @field:Expose @field:SerializedName("colour") var colour: String?
)

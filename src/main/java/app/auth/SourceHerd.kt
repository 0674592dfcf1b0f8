/*
 * Gson model of the herd sent inside HerdSplitRequest, with the same fields and JSON names as
 * DestinationHerd. All fields are nullable and @Expose, and Gson leaves out null fields unless it
 * is set to serialize nulls.
 */
package app.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SourceHerd(
    @field:Expose @field:SerializedName("uuid") var uuid: String?,
    @field:Expose @field:SerializedName("farmUUID") var farmUUID: String?,
    @field:Expose @field:SerializedName("name") var name: String?,
    @field:Expose @field:SerializedName("lastModifiedByUserId") var lastModifiedByUserId: Int?,
    @field:Expose @field:SerializedName("colour") var colour: String?,
    @field:Expose @field:SerializedName("liveStockType") var liveStockType: String?,
    @field:Expose @field:SerializedName("size") var size: Int?,
    @field:Expose @field:SerializedName("archived") var archived: Boolean?,
    @field:Expose @field:SerializedName("version") var version: Int?
)

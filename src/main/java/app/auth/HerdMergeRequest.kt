/*
 * Gson request body that pairs one DestinationHerd with a list of herd UUID strings; neither field
 * is nullable.
 */
package app.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HerdMergeRequest(
    @field:Expose @field:SerializedName("destinationHerd") var destinationHerd: DestinationHerd,
    @field:Expose @field:SerializedName("mergeHerdUuid") var mergeHerdUuid: List<String>
)

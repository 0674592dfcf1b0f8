/*
 * Gson request body that pairs one SourceHerd with a list of SplitHerd entries; both are non-null.
 */
package app.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HerdSplitRequest(
    @field:Expose @field:SerializedName("sourceHerd") var sourceHerd: SourceHerd,
    @field:Expose @field:SerializedName("splitHerds") var splitHerds: List<SplitHerd>
)

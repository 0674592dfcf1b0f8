/*
 * Contract for models that report per-index tagged state.
 */
package com.welrozo.data.model

interface Taggable {

    fun isTagged(index: Int): Boolean
}

/*
 * Contract for models that expose a read-only text note.
 */
package com.welrozo.data.model

interface HasNote {
    val note: String
}

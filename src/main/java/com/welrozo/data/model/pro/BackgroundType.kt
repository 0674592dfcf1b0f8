/*
 * Enumerates three ordered positions: first, middle and last.
 */
package com.welrozo.data.model.pro

enum class BackgroundType {
    FIRST,
    MIDDLE,
    LAST
}

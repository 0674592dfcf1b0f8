/*
 * Three access levels, declared in order from full to none.
 */
package com.welrozo.ui.home.pro.newupgrade

internal enum class AccessLevel {
    Full_Access,
    Limited_Access,
    No_Access
}

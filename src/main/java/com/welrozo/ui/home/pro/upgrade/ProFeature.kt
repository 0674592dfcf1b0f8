package com.welrozo.ui.home.pro.upgrade

/**
 * Model object for combination of rows and headers in upgrade page
 */
data class ProFeature(
        val title: String,
        val headerStyle: Boolean? = false,
        val planEssentialsText: String? = null,
        val planEssentialsAvailable: Boolean? = false,
        val planPlusText: String? = null,
        val planPlusAvailable: Boolean? = false,
        val planProText: String? = null,
        val planProAvailable: Boolean? = false
)

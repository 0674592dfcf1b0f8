package com.welrozo.ui.home.onemap.features.select

/**
 * Listener that returns the fields that have been selected.
 */
interface FeatureSelectorListener
{
    fun onFieldsSelected(selectedFields: HashMap<String, String>, isFirstSelection: Boolean)
}

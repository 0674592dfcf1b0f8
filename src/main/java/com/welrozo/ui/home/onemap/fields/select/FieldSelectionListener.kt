/*
 * Callback that receives a chosen selection map and whether several entries could be picked.
 */
package com.welrozo.ui.home.onemap.fields.select

interface FieldSelectionListener {
    
    fun applySelection(selection: HashMap<String, String>, isMultiSelection: Boolean)
    
}

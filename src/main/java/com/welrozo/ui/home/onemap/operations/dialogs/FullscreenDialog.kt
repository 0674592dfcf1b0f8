/*
 * A DialogFragment that uses the platform black, no-title, full-screen theme, set in onCreate
 * before the dialog is built. Its layout has a close button and a next button, and both only
 * dismiss the dialog.
 */
package com.welrozo.ui.home.onemap.operations.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.welrozo.R

class FullscreenDialog : DialogFragment() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fullscreen_dialog_layout, container)
    }

    /**
     * Listeners are attached before super is called. Neither listener reads anything from the
     * layout, so both controls end the dialog the same way.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageButton>(R.id.close).setOnClickListener { v: View? ->
            dismiss() }
        view.findViewById<AppCompatButton>(R.id.button_next).setOnClickListener { v: View? ->
            dismiss() }


        super.onViewCreated(view, savedInstanceState)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

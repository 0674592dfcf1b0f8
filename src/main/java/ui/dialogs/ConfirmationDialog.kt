/*
 * Shows a confirmation dialog whose only control, a close button, dismisses it. Every dismissal
 * runs the action given at construction, including the close button and any other way the dialog
 * closes. With no arguments, which is how the class is built when the system recreates it, the
 * action is the empty default. Views are found through an id-keyed cache that is emptied when the
 * view hierarchy is destroyed.
 */
package ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.DialogFragment

import com.welrozo.R

class ConfirmationDialog(
    private val onDismissAction: () -> Unit = {}
) : DialogFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_copy_subfields_confirmation, container)
    }

    // This runs for every dismissal, not only the close button, so onDismissAction fires once per
    // close.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction.invoke()
    }

    override fun onStart() {
        super.onStart()
        val window = this@ConfirmationDialog.dialog?.window
        // Applied once the dialog window exists.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView<ImageButton>(R.id.btnClose)!!.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    companion object Factory {
        fun create(onDismissAction: () -> Unit): ConfirmationDialog {
            return ConfirmationDialog(onDismissAction)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops views from a destroyed hierarchy from being returned after the view is
        // recreated.
        viewCache.clear()
    }

    @SuppressWarnings("unchecked")
    private fun <T : View?> findCachedView(viewId: Int): T? {
        var result = viewCache[viewId]

        if (result == null) {
            val view: View? = view
            if (view != null) {
                result = view.findViewById(viewId)

                if (result != null) {
                    viewCache[viewId] = result
                }
            }
        }

        return result as T?
    }
}

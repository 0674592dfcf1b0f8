/*
 * Shows an intro dialog that loops a bundled video and closes through an OK or a close button. A
 * caller builds it with create and passes a listener, and both buttons notify that listener before
 * dismissing. Views are found by id through findView and cached in views until onDestroyView
 * clears the cache, so a rebuilt layout is looked up afresh. Playback starts in onViewCreated and
 * again in onResume.
 */
package app.dorrivex.intro

import android.content.DialogInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.welrozo.R

class IntroDialogFragment(private val onDismissListener: IntroDialogFragment.DismissListener?) :
    DialogFragment() {

    /**
     * The system recreates the dialog through this constructor. It has no listener, so it closes.
     */
    constructor() : this(null)

    interface DismissListener {
        fun onDismiss()
    }

    private fun onOkClicked(view: View) {
        onDismissListener?.onDismiss()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        onDismissListener?.onDismiss()
        dismiss()
    }

    companion object {
        fun create(onDismissListener: DismissListener): IntroDialogFragment =
            IntroDialogFragment(onDismissListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null creates no view, so onViewCreated and its view lookups never run for a
        // listener-less copy.
        if (onDismissListener == null) {
            dismiss()
            return null
        }
        return inflater.inflate(R.layout.dialog_dorrivex_intro, container)
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to full width; this is done in onStart because the dialog's
        // window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Caches looked-up views by id; findView fills it and clearViews empties it.
     */
    @JvmField
    val views = mutableMapOf<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findView works here because the fragment's root view is already set when onViewCreated
        // runs.
        playIntroVideo()

        (findView(R.id.btnOk) as Button).setOnClickListener(this::onOkClicked)
        (findView(R.id.ibClose) as ImageButton).setOnClickListener(this::onCloseClicked)
    }

    override fun onResume() {
        super.onResume()

        // On first show this runs right after onViewCreated, so start is called twice in a row;
        // later resumes restart playback.
        playIntroVideo()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun playIntroVideo() {
        // Builds an android.resource URI from the package name and the raw video resource id.
        val video =
            "android.resource://" + context?.packageName + "/" + R.raw.video_introduction
        (findView(R.id.videoView) as VideoView).setVideoURI(Uri.parse(video))
        (findView(R.id.videoView) as VideoView).setOnPreparedListener { mp ->
            enableLooping(
                mp
            )
        }
        (findView(R.id.videoView) as VideoView).start()
    }

    private fun enableLooping(mp: MediaPlayer) {
        // Set once the player is prepared, so the clip repeats until the view is torn down.
        mp.isLooping = true
    }

    fun clearViews() = views.clear()

    // Looks a view up by id once and keeps it until the view is destroyed.
    fun findView(id: Int): View? {
        var view = views[id]

        if (view == null) {
            // On a miss this asks the current root view; a null root or an unknown id returns null
            // and caches nothing, so a later call tries again.
            view = getView()?.findViewById(id)

            if (view != null)
                views[id] = view
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops cached views so none from the destroyed layout are returned once a new view is
        // created.
        clearViews()
    }
}

/*
 * Shows the overlay layout and closes the activity when its image is tapped; the layout must
 * contain imageview_overlay, or the non-null assertion throws during creation.
 */
package com.welrozo.ui.overlay

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.welrozo.R

class OverlayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay)

        findViewById<ImageView>(R.id.imageview_overlay)!!.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View?){
        finish()
    }
}

// Accessors for the views of layout fragment_note_create, as the Kotlin Android Extensions plugin would generate
// them (the plugin does not exist for Maven). Each finds its view by id.
package kotlinx.android.synthetic.main.fragment_note_create

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.welrozo.R
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView

val Fragment.addFeatureAttachmentBtn: Button get() = requireView().findViewById<Button>(R.id.addFeatureAttachmentBtn)!!
val Fragment.addFieldAttachmentBtn: Button get() = requireView().findViewById<Button>(R.id.addFieldAttachmentBtn)!!
val Fragment.addHerdAttachmentBtn: Button get() = requireView().findViewById<Button>(R.id.addHerdAttachmentBtn)!!
val Fragment.addUsersRipple: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.addUsersRipple)!!
val Fragment.attachFieldHolder: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.attachFieldHolder)!!
val Fragment.dueDateRow: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.dueDateRow)!!
val Fragment.includeNoteType: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.includeNoteType)!!
val Fragment.noteDesicionType: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.noteDesicionType)!!
val Fragment.noteDueDate: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.noteDueDate)!!
val Fragment.noteTitleHolder: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.noteTitleHolder)!!
val Fragment.noteUsers: TouchyRecyclerView get() = requireView().findViewById<TouchyRecyclerView>(R.id.noteUsers)!!
val Fragment.removeDueDate: ImageView get() = requireView().findViewById<ImageView>(R.id.removeDueDate)!!
val Fragment.tagUsers: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.tagUsers)!!
val Fragment.titleField: EditText get() = requireView().findViewById<EditText>(R.id.titleField)!!

/*
 * Builds one editable livestock group row with a name field, a size field with plus and minus
 * buttons, a colour grid with a collapsible preview, and a remove button. Every edit goes out
 * through GroupCallbacks: name text changes, sizes that parse as integers, colour selections, and
 * removal with the uuid given to the constructor. View lookups go through findCachedView, so an id
 * is searched only until it is found. Construction selects the starting colour, which reports
 * onColourSelected before any click listener or text watcher is attached. The lock methods and
 * initColourPicker later freeze parts of the row.
 */
package com.welrozo.ui.views.livestock

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.recycler.MultiTypeAdapter

import com.welrozo.R
import com.welrozo.data.model.map.MapShapeColour
import com.welrozo.ui.home.renderers.ColorRenderer

import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import rx.functions.Action1

class CreateGroupView(context: Context, uuid: String, index: Int, colour: String, private val callbacks: GroupCallbacks) : LinearLayout(context) {
    /**
     * Holds looked-up views by id; see findCachedView for how ids that are not found are handled.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    private lateinit var adapter: MultiTypeAdapter<MapShapeColour>

    init {
        inflate(context, R.layout.view_create_livestock_group, this)
        setupRecyclerView(colour)
        // The first two rows start without a remove button; INVISIBLE keeps the space the button
        // occupied.
        if (index == 0 || index == 1) {
            (findCachedView(R.id.btnRemoveGroup) as ImageButton).visibility = View.INVISIBLE
        }

        (findCachedView(R.id.btnIncrementGroupSize) as ImageButton).setOnClickListener {
            incrementGroupSize()
        }
        (findCachedView(R.id.btnDecrementGroupSize) as ImageButton).setOnClickListener {
            decrementGroupSize()
        }

        // Text set in code, such as by setGroupName or the size buttons, also passes through these
        // watchers and reaches the callbacks.
        RxTextView.textChangeEvents(findCachedView(R.id.txtGroupName) as EditText).subscribe(
            NameChangeWatcher()
        )

        RxTextView.textChangeEvents(findCachedView(R.id.txtGroupSize) as EditText).subscribe(
            SizeChangeWatcher()
        )

        (findCachedView(R.id.btnRemoveGroup) as ImageButton).setOnClickListener {
            callbacks.onRemoveGroup(uuid)
        }
    }

    private inner class NameChangeWatcher : Action1<TextViewTextChangeEvent> {
        override fun call(p1: TextViewTextChangeEvent) {
            callbacks.onNameChanged(p1.text().toString())
        }
    }

    private inner class SizeChangeWatcher : Action1<TextViewTextChangeEvent> {
        override fun call(p1: TextViewTextChangeEvent) {
            try {
                // Text that is empty or not an integer, e.g. after the field is cleared, throws
                // here and is ignored, so no size is reported for it.
                callbacks.onSizeChanged(p1.text().toString().toInt())
            } catch (exception: Exception) {
            }
        }
    }

    fun findCachedView(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id that findViewById cannot resolve is
        // searched again on every call.
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }

    /**
     * Reads the size field and returns 0 when its text does not parse; e.g. "" gives 0 and "12"
     * gives 12.
     */
    fun getGroupSizeFromUi(): Int {
        try {
            return if ((findCachedView(R.id.txtGroupSize) as EditText).text.toString()
                    .toInt() == 0
            ) 0 else (findCachedView(R.id.txtGroupSize) as EditText).text.toString().toInt()
        } catch (exception: Exception) {

        }
        return 0
    }

    /**
     * From an empty field this writes "1", and that setText then reports 1 through
     * SizeChangeWatcher.
     */
    private fun incrementGroupSize() {
        (findCachedView(R.id.txtGroupSize) as EditText).setText(
            (getGroupSizeFromUi() + 1).toString()
        )
    }

    private fun decrementGroupSize() {
        // Stops at 0, so a field holding "0" or unparsable text is left unchanged.
        if (getGroupSizeFromUi() > 0) {
            (findCachedView(R.id.txtGroupSize) as EditText).setText(
                (getGroupSizeFromUi() - 1).toString()
            )
        }
    }

    fun hideDeleteButton() {
        (findCachedView(R.id.btnRemoveGroup) as ImageButton).visibility = View.INVISIBLE
    }

    fun setGroupName(name: String) {
        (findCachedView(R.id.txtGroupName) as EditText).setText(name)
    }

    fun setGroupSize(size: Int) {
        (findCachedView(R.id.txtGroupSize) as EditText).setText("$size")
    }

    /**
     * Removing the key listener blocks typing, while setGroupName can still change the text.
     */
    fun lockGroupName() {
        (findCachedView(R.id.txtGroupName) as EditText).isFocusable = false
        (findCachedView(R.id.txtGroupName) as EditText).isEnabled = false
        (findCachedView(R.id.txtGroupName) as EditText).isCursorVisible = false
        (findCachedView(R.id.txtGroupName) as EditText).keyListener = null
    }


    /**
     * GONE removes the buttons from the layout, unlike the INVISIBLE used for the remove button.
     */
    fun lockGroupSize() {
        (findCachedView(R.id.btnIncrementGroupSize) as ImageButton).visibility = View.GONE
        (findCachedView(R.id.btnDecrementGroupSize) as ImageButton).visibility = View.GONE
        (findCachedView(R.id.txtGroupSize) as EditText).isFocusable = false
        (findCachedView(R.id.txtGroupSize) as EditText).isEnabled = false
        (findCachedView(R.id.txtGroupSize) as EditText).isCursorVisible = false
        (findCachedView(R.id.txtGroupSize) as EditText).keyListener = null
    }

    private fun setupRecyclerView(selectedColour: String) {
        adapter = MultiTypeAdapter(context, ColorRenderer {
            onColourPicked(it)
        })

        (findCachedView(R.id.recyclerColourPicker) as RecyclerView).layoutManager =
            GridLayoutManager(context, 4)
        (findCachedView(R.id.recyclerColourPicker) as RecyclerView).adapter = adapter
        // The items must be in place before selectColour, which searches them for the starting
        // code.
        adapter.addItems(MapShapeColour.colourListLivestock())
        selectColour(selectedColour)
        (findCachedView(R.id.btnExpandColourList) as LinearLayout).setOnClickListener {
            onColourToggleClick(it)
        }
    }

    /**
     * Freezes the picker collapsed: the toggle no longer expands it and its arrow is hidden,
     * leaving only the preview and the label.
     */
    fun initColourPicker() {
        (findCachedView(R.id.btnExpandColourList) as LinearLayout).setOnClickListener {
            onPlaceholderClick(it)
        }
        (findCachedView(R.id.txtColourLabel) as TextView).setText("Colour:")
        setColourListVisible(false)
        (findCachedView(R.id.imgColourExpandToggle) as AppCompatImageView).visibility = View.INVISIBLE
    }

    // Swallows clicks so the colour list can no longer be expanded
    private fun onPlaceholderClick(view: View?) {

    }

    private fun selectColour(colourCode: String) {
        // Every item's flag is set again from scratch. If none matches, the preview stays as it
        // was and no callback fires. If several match, each one is reported and the last sets the
        // preview.
        adapter.getItems().forEach {
            it.selected = it.isSameCode(colourCode)
            if (it.selected) {
                (findCachedView(R.id.imgSelectedColour) as ImageView).setImageDrawable(it.drawable)
                (findCachedView(R.id.txtSelectedColourName) as TextView).text = it.getName()
                callbacks.onColourSelected(it.colour)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The preview image and name are hidden while the grid is open and shown while it is closed;
     * the arrow turns 180 degrees when the grid is open.
     */
    private fun setColourListVisible(visible: Boolean) {
        (findCachedView(R.id.recyclerColourPicker) as RecyclerView).visibility =
            if (visible) View.VISIBLE else View.GONE
        (findCachedView(R.id.imgSelectedColour) as ImageView).visibility =
            if ((findCachedView(R.id.recyclerColourPicker) as RecyclerView).visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        (findCachedView(R.id.txtSelectedColourName) as TextView).visibility =
            (findCachedView(R.id.imgSelectedColour) as ImageView).visibility
        (findCachedView(R.id.imgColourExpandToggle) as AppCompatImageView).rotation =
            if (visible) 180f else 0f
    }

    private fun onColourToggleClick(view: View) {
        // Flips the grid between shown and hidden.
        setColourListVisible((findCachedView(R.id.recyclerColourPicker) as RecyclerView).visibility != View.VISIBLE)
    }

    /**
     * Tapping a swatch runs selection again with its colour code, which updates the flags, the
     * preview and the callback.
     */
    private fun onColourPicked(it: MapShapeColour) {
        selectColour(it.colour)
    }


    /**
     * Receives this row's edits; onRemoveGroup gets the constructor's uuid, not the group name.
     */
    interface GroupCallbacks {
        fun onColourSelected(colour: String)

        fun onNameChanged(name: String)

        fun onSizeChanged(size: Int)

        fun onRemoveGroup(name: String)
    }
}

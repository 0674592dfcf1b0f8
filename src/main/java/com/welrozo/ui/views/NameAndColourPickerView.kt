/*
 * A vertical picker for a map feature's name and colour, with a text field and a four-column
 * RecyclerView of MapShapeColour items. Colour choices arrive through onItemLongClick, because
 * this view is passed to ColorRenderer as its listener; each choice clears the previous item's
 * selected flag, becomes selectedColour and is pushed to colourSubject. Callers read results
 * through getName and getFeatureTypeColorWithoutAlpha, or observe featureTypeNameChanges and
 * colourSelections. Views are found through findViewCached, which stores each view it finds by id.
 */
package com.welrozo.ui.views

import app.recycler.MultiTypeAdapter
import app.recycler.OnItemLongClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.data.model.map.MapShapeColour
import com.welrozo.ui.home.renderers.ColorRenderer
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.subjects.PublishSubject
import app.util.KeyboardUtils

/**
 * Creates view for collecting a name and colour for map features.
 */

class NameAndColourPickerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    OnItemLongClickListener<MapShapeColour> {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    // Child views already looked up, by id.
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val columnCount = 4
    private lateinit var layoutManager: GridLayoutManager
    private var colourAdapter: MultiTypeAdapter<MapShapeColour>? = null
    /**
     * A PublishSubject gives subscribers only the colours chosen after they subscribe; nothing is
     * replayed.
     */
    private val colourSubject = PublishSubject.create<MapShapeColour>()
    private var selectedColour: MapShapeColour? = null
    /**
     * Length of a colour string with a leading "#" and two alpha digits.
     */
    private val argbLength = 9

    init {
        // Inflation must come before setupRecyclerView, which looks up recycler_view.
        LayoutInflater.from(context).inflate(R.layout.view_name_and_colour_picker, this, true)
        orientation = VERTICAL
        setupRecyclerView()
    }

    /**
     * The previous colour is found by its index in the adapter; its flag is cleared and only that
     * row is rebound.
     */
    private fun clearPreviousSelection(colour: MapShapeColour) {
        if (selectedColour != null && selectedColour != colour) {
            val prevIndex = colourAdapter!!.indexOfItem(selectedColour!!)
            (colourAdapter?.getItem(prevIndex) as MapShapeColour).selected = false
            colourAdapter?.notifyItemChanged(prevIndex)
        }
    }

    /**
     * Builds a fresh list from colourList(), marks each colour whose code matches, and reports
     * each match through onItemLongClick while the adapter still holds the old items; only then
     * does setColours swap in the new list. If several colours match, each one is emitted, and the
     * last becomes selectedColour.
     */
    fun selectColourByCode(colourCode: String?) {
        val allColours = MapShapeColour.colourList()
        for (colour in allColours) {
            colour.selected = colour.isSameCode(colourCode ?: "")
            if (colour.selected) {
                onItemLongClick(colour)
            }
        }

        setColours(allColours)
    }

    /**
     * RxTextView.textChanges emits the current text as soon as it is subscribed, then emits each
     * later edit.
     */
    fun featureTypeNameChanges(): Observable<CharSequence> {
        return RxTextView.textChanges(findViewCached<EditText>(R.id.featureTypeName)!!)
    }

    override fun onItemLongClick(item: MapShapeColour?) {
        // Null items are ignored.
        if (item != null) {
            clearPreviousSelection(item)
            selectedColour = item
            colourSubject.onNext(item)
        }
    }

    fun colourSelections(): Observable<MapShapeColour> = colourSubject

    fun setupRecyclerView() {
        layoutManager = GridLayoutManager(context, columnCount)

        colourAdapter = MultiTypeAdapter(context, ColorRenderer(this))
        findViewCached<RecyclerView>(R.id.recycler_view)!!.layoutManager = layoutManager
        findViewCached<RecyclerView>(R.id.recycler_view)!!.adapter = colourAdapter

        // Any change in scroll state hides the keyboard while the name field has focus.
        findViewCached<RecyclerView>(R.id.recycler_view)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (findViewCached<EditText>(R.id.featureTypeName)!!.hasFocus()) {
                    KeyboardUtils.hideKeyboard(context)
                }
            }
        })
    }

    fun getFeatureTypeColorWithoutAlpha(): String? {
        selectedColour ?: return null
        // For example, "#80FF0000" (length 9) yields "FF0000", without the "#". Strings of any
        // other length, such as "#FF0000", are returned unchanged.
        return if (selectedColour!!.colour.length == argbLength) selectedColour!!.colour.substring(3) else selectedColour!!.colour
    }

    fun getName(): String {
        return findViewCached<EditText>(R.id.featureTypeName)!!.text.toString()
    }

    fun setName(name: String) {
        findViewCached<EditText>(R.id.featureTypeName)!!.setText(name)
    }

    fun setColours(colorList: List<MapShapeColour>) {
        colourAdapter?.clearItems()
        colourAdapter?.addItems(colorList)
    }

    /**
     * Runs for every child added, including the inflation in init, so the name field takes focus
     * once the picker is built.
     */
    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        findViewCached<EditText>(R.id.featureTypeName)!!.requestFocus()
    }

    /**
     * Same caching as elsewhere: hits are stored, misses are retried, and the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }
}

/*
 * Picker for a crop and a map colour, inflated into this vertical LinearLayout. A crop comes from
 * a suggestion click, from the validator accepting "Other", or from setSelectedCrop, and each path
 * emits on cropSelections. Colour swatches form a grid whose renderer reports long presses to
 * onItemLongClick, which keeps one selection and emits on colourSelections. Typed names of three
 * or more characters go to callbackInterface, which also supplies the replacement text when
 * validation rejects a name.
 */
package com.welrozo.ui.views.fieldusage

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.MultiTypeAdapter
import app.recycler.OnItemLongClickListener
import app.util.KeyboardUtils
import com.welrozo.R
import com.welrozo.data.model.crop.CropModel
import com.welrozo.data.model.map.MapShapeColour
import com.welrozo.ui.home.renderers.ColorRenderer
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.subjects.PublishSubject

class CreateFieldUsageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes), OnItemLongClickListener<MapShapeColour> {

    // A quick view cache
    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Every use is a safe call, so without a callback names are not reported and fixText falls
     * back to an empty string.
     */
    var callbackInterface: CropPickerCallbacks? = null

    private var layoutManager: GridLayoutManager? = null
    private var colourAdapter: MultiTypeAdapter<MapShapeColour>? = null

    private var cropAdapter: SubstringArrayAdapter? = null

    /**
     * PublishSubjects do not replay, so a selection made before a subscriber attaches never
     * reaches it.
     */
    private val colourSelectedSubject = PublishSubject.create<MapShapeColour>()
    private val cropSelectedSubject = PublishSubject.create<CropModel>()

    private var selectedColour: MapShapeColour? = null

    private val argbColourLength = 9

    private val spanCount = 4
    private val minNameLength = 3

    /**
     * The property initialisers above run first, which matters because inflating with attachToRoot
     * calls onViewAdded, and that already reads viewCache. The setup calls come after inflation
     * because they look up the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_crop_type_and_colour_picker, this, true)
        orientation = VERTICAL

        setupRecycler()
        setupNameInput()
    }

    /**
     * Only a different colour that is already selected gets cleared, with its row redrawn;
     * pressing the same swatch again leaves it selected.
     */
    private fun deselectPrevious(pressedColour: MapShapeColour) {
        if (selectedColour != null && selectedColour != pressedColour) {
            val selectedPos = colourAdapter!!.indexOfItem(selectedColour!!)
            val previousItem = colourAdapter?.getItem(selectedPos) as MapShapeColour
            previousItem.selected = false
            colourAdapter!!.notifyItemChanged(selectedPos)
        }
    }

    private fun setupNameInput() {
        (findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)
                ?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // Do nothing
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Do nothing
                    }

                    // Fires on every edit once the text is long enough: typing "Whea" reports
                    // "Whe", then "Whea".
                    override fun afterTextChanged(s: Editable?) {
                        if (s != null && s.length >= minNameLength) {
                            callbackInterface?.onNameEntered(s.toString())
                        }
                    }
                })


        (findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)
                ?.setValidator(object : AutoCompleteTextView.Validator {
                    // AutoCompleteTextView calls this when validating and calls fixText if it
                    // returns false. "Other", in any letter case, is accepted and emits a new
                    // "Other" crop on every validation; any other text is valid only if the
                    // adapter holds a crop with that name.
                    override fun isValid(text: CharSequence?): Boolean {
                        if (text != null) {
                            return if (text.toString().equals("Other", ignoreCase = true)) {
                                cropSelectedSubject.onNext(CropModel(null, "Other"))
                                true
                            } else {
                                cropAdapter!!.hasCropNamed(text.toString())
                            }
                        }

                        return false
                    }

                    override fun fixText(invalidText: CharSequence?): CharSequence {
                        return callbackInterface?.getCurrentCrop()?.name?.toString() ?: ""
                    }
                })


        cropAdapter = SubstringArrayAdapter(context, android.R.layout.simple_dropdown_item_1line)

        (findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)
                ?.setAdapter(cropAdapter)

        (findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)
                ?.setOnItemClickListener { parent, view, position, id ->
                    onCropSuggestionClicked(parent, view, position, id)
                }
    }

    private fun onCropSuggestionClicked(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position refers to the adapter's filtered items, so the crop is read from the
        // adapter rather than parsed from the text.
        val crop = (parent?.adapter as SubstringArrayAdapter).getItem(position)

        cropSelectedSubject.onNext(crop)
    }

    fun setEmptyHintVisible(visible: Boolean) {
        if(visible) {
            (findCachedView(R.id.create_crop_empty_hint) as TextView).visibility = VISIBLE
        } else {
            (findCachedView(R.id.create_crop_empty_hint) as TextView).visibility = GONE
        }
    }

    /**
     * RxTextView.textChanges emits the current text on subscription, then every change after it.
     */
    fun descriptionChanges(): Observable<CharSequence> = RxTextView.textChanges(findCachedView(R.id.create_crop_description_input) as EditText)

    /**
     * If the input is not found, the safe call yields null and toString() turns it into the text
     * "null"; getName works the same way.
     */
    fun getCropNameString() = (findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)?.text.toString()

    fun getDescription() = (findCachedView(R.id.create_crop_description_input) as EditText).text.toString()

    fun setDescription(description: String) {
        (findCachedView(R.id.create_crop_description_input) as EditText).setText(description)
    }

    /**
     * A 9-character string keeps only index 3 onwards, so "#80FF0000" becomes "FF0000"; a string
     * of any other length is returned unchanged.
     */
    fun getFeatureTypeColorWithoutAlpha(): String? {
        if(selectedColour == null) { return null }

        var colour = selectedColour!!.colour

        if(colour!!.length == argbColourLength) {
            colour = colour.substring(3)
        }

        return colour
    }

    fun getName(): String {
        return (findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)?.text.toString()
    }

    fun setName(name: String) {
        (findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)?.setText(name)
    }

    /**
     * The crop is added to the adapter so the validator accepts its name from then on.
     */
    fun setSelectedCrop(cropModel: CropModel) {
        val input = findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?

        // Move the cursor to the end of the input
        input?.setSelection(input.text.toString().trim().length)

        cropAdapter?.addItem(cropModel)
        cropSelectedSubject.onNext(cropModel)
    }

    /**
     * Each match goes through onItemLongClick, so the earlier selection is cleared and the new one
     * emitted as if pressed; this acts on the old adapter list before setColours replaces it. A
     * null colour is compared as an empty string.
     */
    fun setSelectedColour(colour: String?) {
        val crops = MapShapeColour.colourList()
        crops.forEach {
            it.selected = it.isSameCode(colour ?: "")

            if (it.selected) {
                this.onItemLongClick(it)
            }
        }

        setColours(crops)
    }

    override fun onItemLongClick(item: MapShapeColour?) {
        if (item != null) {
            deselectPrevious(item)

            selectedColour = item

            // Tell the subscriber to update the feature's colour
            colourSelectedSubject.onNext(item)
        }
    }

    fun colourSelections(): Observable<MapShapeColour> = colourSelectedSubject

    fun cropSelections(): Observable<CropModel> = cropSelectedSubject

    fun setupRecycler() {
        layoutManager = GridLayoutManager(context, spanCount)

        colourAdapter = MultiTypeAdapter(context, ColorRenderer(this))

        (findCachedView(R.id.colour_recycler) as RecyclerView)
                .setLayoutManager(layoutManager)

        (findCachedView(R.id.colour_recycler) as RecyclerView)
                .setAdapter(colourAdapter)

        (findCachedView(R.id.colour_recycler) as RecyclerView)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Scrolling the grid hides the keyboard only while the description input has
                    // focus.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        if((findCachedView(R.id.create_crop_description_input) as EditText).hasFocus()) {
                            KeyboardUtils.hideKeyboard(context)
                        }
                    }
                })
    }

    // Focus the crop name input whenever a child view is added
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Runs for each child during inflation; before the name input exists the lookup returns
        // null, which is not kept, so a later call finds it.
        findCachedView(R.id.create_crop_name_input)?.requestFocus()
    }

    fun setColours(colors: MutableList<MapShapeColour>) {
        colourAdapter?.clearItems()
        colourAdapter?.addItems(colors)
    }

    fun setCropTypes(cropType: MutableList<CropModel>) {
        // Appends rather than replaces; running the filter again with the current text refreshes
        // the dropdown so new crop types appear without more typing.
        cropAdapter?.addItems(cropType)

        val adapterFilter = cropAdapter?.filter

        // Make sure we refresh the autocomplete if we added a crop type
        adapterFilter?.filter((findCachedView(R.id.create_crop_name_input) as AutoCompleteTextView?)?.getText(), null)
    }

    fun View.findCachedView(@IdRes id: Int) = viewCache.getOrPut(id, { findViewById(id) })
}

/*
 * Builds a screen for creating or editing a livestock herd, with a type tab bar, a name field, a
 * size field with minus and plus buttons, a colour grid and a toolbar save button. The fragment is
 * the passive view of PresenterCreateLivestock: it exposes user actions as Observables, from
 * PublishSubjects for save and close and from RxBinding streams for clicks and text. The presenter
 * reads values back through getType, getColour, getSize and getName. When the arguments carry a
 * herd UUID, the toolbar title uses the edit wording and populate fills the fields from a
 * HerdModel.
 */
package com.welrozo.ui.home.onemap.livestock.create

import app.recycler.MultiTypeAdapter
import app.recycler.OnItemLongClickListener
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseFragment
import com.welrozo.R
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.map.MapShapeColour
import com.welrozo.ui.home.renderers.ColorRenderer
import com.welrozo.ui.views.ToolbarButton
import com.welrozo.ui.views.tabbar.TabItem
import com.jakewharton.rxbinding.view.RxView.clicks
import com.jakewharton.rxbinding.widget.RxTextView.textChanges
import kotlinx.android.synthetic.main.fragment_livestock_create.*
import app.mvp.BasePresenter
import app.util.OptionCatalog
import rx.Observable
import rx.subjects.PublishSubject
import app.views.tabbar.LivestockTabView

class CreateLivestockFragment : BaseFragment(),
    CreateLivestockView {

    /**
     * Must be assigned before initViews runs, because loadData reads isInputValid from it and an
     * unassigned lateinit throws.
     */
    lateinit var mPresenter: PresenterCreateLivestock
    private lateinit var mAdapter: MultiTypeAdapter<MapShapeColour>
    /**
     * Nullable because the button only exists once loadData has inflated the toolbar; until then
     * setSaveEnabled does nothing.
     */
    private var saveButton: ToolbarButton? = null

    /**
     * These subjects carry no payload, so null is emitted as the Void value; this one is fed by
     * both the toolbar close icon and isRefreshing.
     */
    private val mCloseScreenRequested: PublishSubject<Void> = PublishSubject.create()

    private val mSaveClick: PublishSubject<Void> = PublishSubject.create()

    private val positionSubject: PublishSubject<Void> = PublishSubject.create()

    private val fieldsSubject: PublishSubject<Void> = PublishSubject.create()

    /**
     * Every call emits a close request to observers of observeCloseClicks and reports true.
     */
    override fun isRefreshing(): Boolean {
        mCloseScreenRequested.onNext(null)
        return true
    }

    override fun getMvpComponentName() = "create_livestock"

    /**
     * Tabs are built before the colours, and setupColours preselects the first colour, so the
     * preview is filled before populate can override it.
     */
    override fun initViews() {
        loadData()
        setupTabs()
        setupColours()
    }

    override fun showOfflineState() {
        presenter.inject(this)
    }

    /**
     * Replaces whatever is in the shared map toolbar with this screen's toolbar layout; clearing
     * it first keeps views from earlier screens from stacking up. Nothing happens while the
     * fragment has no context.
     */
    override fun loadData() {
        context?.let { context ->
            val mapToolbar = listDataSource?.mapToolbar
            mapToolbar?.removeAllViewsInLayout()

            val v = LayoutInflater.from(context)
                .inflate(R.layout.toolbar_fragment_one_map, mapToolbar, false)
            mapToolbar?.addView(v)

            (v.findViewById<View>(R.id.toolbar_title) as? TextView)?.setText(
                if (getHerdUuid() != null) R.string.livestock_create_title_edit
                else R.string.livestock_create_title
            )

            saveButton = v.findViewById<View>(R.id.toolbar_far_right_bttn) as? ToolbarButton
            saveButton?.setPrimary(true)
            saveButton?.text = getString(R.string.create_note_save)
            // Sets only the starting state; later changes arrive through setSaveEnabled.
            saveButton?.setEnabledAndStyle(mPresenter.isInputValid)
            saveButton?.setOnClickListener { mSaveClick.onNext(null) }

            mapToolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
            mapToolbar?.setNavigationOnClickListener { mCloseScreenRequested.onNext(null) }
        }
    }

    override fun close() {
        listDataSource?.closeFragment(this)
    }

    override fun hideLoading2() {
        setLoadingVisible(false)
    }

    /**
     * Adds one tab per livestock type name, in catalog order, so getType and populate can turn a
     * tab index into a name and back. A missing title falls back to the "other" string and a
     * missing icon to the poultry icon.
     */
    private fun setupTabs() {
        val tabs = mutableListOf<TabItem>()

        for (gt in OptionCatalog.livestockTypes().getNames()) {
            // Throws if the fragment has no context.
            val loggerView = LivestockTabView(viewContext!!)

            loggerView.setTitle(OptionCatalog.livestockTypes().getTitle(gt, getString(
                R.string.operation_type_other)))
            loggerView.setIcon(
                OptionCatalog.livestockTypes().getIconResId(
                    gt, R.drawable.ic_livestock_poultry
                )
            )

            tabs.add(loggerView)
        }

        // the local list shadows the tab bar view, so the view is reached through this
        this.tabs?.initializeTabs(tabs.toTypedArray(), false)
    }

    /**
     * Fills a four-column grid in which a long press selects a colour. Preselecting the first
     * entry means getColour has a selection from the start; first() throws if the list is empty.
     */
    private fun setupColours() {

        mAdapter = MultiTypeAdapter(
            context,
            ColorRenderer(
                OnItemLongClickListener {
                    selectColour(it.colour)
                }
            )
        )

        val coloursRecyclerView: RecyclerView = colour_list

        coloursRecyclerView.layoutManager = GridLayoutManager(context, 4)
        coloursRecyclerView.adapter = mAdapter
        mAdapter.addItems(MapShapeColour.colourListLivestock())
        selectColour(mAdapter.items.first().colour)

        // Toggles the grid: tapping while it is open closes it.
        listExpander.setOnClickListener {
            setColourListVisible(coloursRecyclerView.visibility != View.VISIBLE)
        }
    }

    /**
     * Sets selected on every item whose code matches and clears it on the others; the preview icon
     * and name show the last match. If nothing matches, no item is selected and the preview keeps
     * its old content.
     */
    private fun selectColour(code: String) {
        mAdapter.items.forEach {
            it.selected = it.isSameCode(code)
            if (it.selected) {
                icon_color

                    .setImageDrawable(it.drawable)

                icon_name

                    .text = it.getName()
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * While the grid is open, the preview icon and name are INVISIBLE, so they keep their space,
     * and the arrow is turned 180 degrees; when it closes they show again.
     */
    private fun setColourListVisible(visible: Boolean) {
        val coloursRecyclerView: RecyclerView = colour_list

        coloursRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE

        val img: ImageView = icon_color

        img.visibility = if (coloursRecyclerView.visibility == View.VISIBLE) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        val expandName: TextView = icon_name

        expandName.visibility = img.visibility
        imageView22.rotation = if (visible) 180f else 0f
    }

    /**
     * Relies on the tab order from setupTabs to map the selected index back to a catalog name.
     */
    override fun getType(): String? =
        OptionCatalog.livestockTypes().getNameAt(tabs.selectedTabIndex)

    override fun observeTypeChanges() = tabs.observeTabPosition()
    /**
     * first with a predicate throws when nothing is selected, so the first colour is returned in
     * that case.
     */
    override fun getColour() = try {
        mAdapter.items.first { it.selected }.colour
    } catch (e: Exception) {
        mAdapter.items.first().colour
    }

    /**
     * The minus button feeds this stream; showTypeSelector then decrements the size.
     */
    override fun observeTypeClicks(): Observable<Void> = clicks(button_minus)

    /**
     * Empty or non-numeric text counts as 0, and the value only drops while it is above zero: "3"
     * becomes "2", "0" stays "0", and "abc" is left unchanged.
     */
    override fun showTypeSelector() {
        var herdSize = 0
        try {
            herdSize = sizeField.text.toString().toInt()
        } catch (ex: NumberFormatException) {
        }

        if (herdSize > 0) {
            sizeField.setText((--herdSize).toString())
        }
    }

    override fun observeColourClicks(): Observable<Void> = clicks(button_plus)

    /**
     * Parses the text the same way but always increments, so empty or "abc" becomes "1" and "4"
     * becomes "5".
     */
    override fun showColourSelector() {
        var herdSize = 0
        try {
            herdSize = sizeField.text.toString().toInt()
        } catch (ex: NumberFormatException) {
        }
        sizeField.setText((++herdSize).toString())
    }

    override fun observeSaveClicks(): Observable<Void> = mSaveClick
    override fun observeCloseClicks(): Observable<Void> = mCloseScreenRequested
    override fun getSize() = sizeField.text.toString()
    override fun observeSizeChanges(): Observable<CharSequence> = textChanges(sizeField)
    /**
     * Choosing the discard button closes the screen through close.
     */
    override fun showMessage(res: Int) {
        AlertDialog.Builder(context)
            .setMessage(getString(res))
            .setPositiveButton(getString(R.string.create_note_discard)) { dialog, id ->
                if (id == DialogInterface.BUTTON_POSITIVE) {
                    close()
                }
            }
            .setNegativeButton(getString(R.string.create_note_continue)) { dialog, id ->
                if (id == DialogInterface.BUTTON_POSITIVE) {
                    close()
                }
            }
            .show()
    }

    override fun setSaveEnabled(value: Boolean) {
        saveButton?.setEnabledAndStyle(value)
    }

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun getViewContext() = context

    override fun getLayoutResId() = R.layout.fragment_livestock_create
    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("livestock_create")
    }

    /**
     * Acts only when a type is selected and the name is empty or equals some type title. It then
     * writes the current type's title into the name, so an automatic name follows tab changes
     * while a name the user typed is kept.
     */
    override fun clearValidationError() {
        if (!TextUtils.isEmpty(getType()) && (TextUtils.isEmpty(getName()) || OptionCatalog.livestockTypes().indexOfTitle(getName()) >= 0)) {
            titleField?.setText(OptionCatalog.livestockTypes().getTitle(getType()!!, getString(R.string.operation_type_other)))
        }
    }

    /**
     * Null when the screen is creating a new herd.
     */
    override fun getHerdUuid() = arguments?.getString(EXTRA_HERD_UUID)
    override fun getName() = titleField.text.toString()
    override fun observeNameChanges(): Observable<CharSequence> = textChanges(titleField)
    /**
     * Selects the tab at the index of the herd's type name, fills the fields, then selects the
     * herd's colour and collapses the grid so the preview shows it.
     */
    override fun populate(herd: HerdModel) {
        tabs?.selectTab(OptionCatalog.livestockTypes().indexOfName(herd.liveStockType), false)

        titleField?.setText(herd.name)
        sizeField?.setText(herd.size.toString())

        selectColour(herd.colour)
        setColourListVisible(false)
    }

    companion object Factory {
        const val EXTRA_HERD_UUID = "EXTRA_HERD_UUID"

        /**
         * Only the herd's UUID goes into the arguments; a Properties2 without a herd gives a null
         * UUID, which puts the screen in create mode.
         */
        @JvmStatic
        fun newInstance(properties: Properties2): CreateLivestockFragment {
            val args = Bundle()
            args.putString(EXTRA_HERD_UUID, properties.herd?.uuid)
            val fragment = CreateLivestockFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * withHerd returns the same instance for chaining, and the private setter means herd can
         * only be set through it.
         */
        class Properties2 {
            fun withHerd(herd: HerdModel): Properties2 {
                this.herd = herd
                return this
            }

            var herd: HerdModel? = null
                private set
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

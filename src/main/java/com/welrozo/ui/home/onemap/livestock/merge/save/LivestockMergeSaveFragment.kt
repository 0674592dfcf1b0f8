/*
 * Shows one editable group that stands for the merged herd, inside the map screen's toolbar and
 * layout. onViewCreated reads the main herd uuid and the selected uuids from the arguments and
 * passes them to the presenter, which calls back showGroupView with a suggested name, size and
 * colour. Toolbar clicks and group edits are pushed into PublishSubjects that the presenter
 * subscribes to through the observe methods. After a successful save, the screen posts a fragment
 * result and closes itself. Create it through newInstance, because onViewCreated requires the
 * selected-herds argument to be present.
 */
package com.welrozo.ui.home.onemap.livestock.merge.save

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.welrozo.R
import com.welrozo.ui.base.onemap.pro.BaseOneMapProFragment
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.views.ToolbarButton
import com.welrozo.ui.views.livestock.CreateGroupView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_livestock_merge_save.*
import rx.Observable
import rx.subjects.PublishSubject

class LivestockMergeSaveFragment
    : BaseOneMapProFragment(), LivestockMergeSaveView {


    // Keys for the fragment result. A caller registers a listener under getRequestKey and reads a
    // boolean under getResultSuccessKey, which is only ever set to true, in onSaveSucceeded.
    companion object {
        private val REQUEST_KEY = "LIVESTOCK_MERGE_SAVE"
        private val RESULT_SUCCESS_KEY = "LIVESTOCK_MERGE_SAVE_SUCCESS"
        @JvmStatic
        fun newInstance(herdUuid: String, herds: ArrayList<String>): LivestockMergeSaveFragment {
            val args = Bundle()
            val fragment = LivestockMergeSaveFragment()
            args.putString("EXTRA_HERD_UUID", herdUuid)
            args.putStringArrayList("EXTRA_HERDS_SELECTED", herds)
            fragment.arguments = args
            return fragment
        }
        fun getRequestKey() = REQUEST_KEY
        fun getResultSuccessKey() = RESULT_SUCCESS_KEY
    }


    @Inject
    lateinit var mPresenter: PresenterLivestockMergeSave

    private var toolbarButton: ToolbarButton? = null
    private var groupView: CreateGroupView? = null
    // These subjects bridge view events to the presenter. A PublishSubject does not replay, so an
    // event emitted before the presenter subscribes in start is lost.
    private var mCloseScreenRequested = PublishSubject.create<Void>()
    private var mSaveClicked = PublishSubject.create<Void>()
    private var textEvents = PublishSubject.create<String>()

    private var backClicked = PublishSubject.create<Void>()
    // Each pair holds the group id given to createGroupView and the new value.
    private var nameOfGroupChanged = PublishSubject.create<Pair<String, String>>()
    private var sizeOfGroupChanged = PublishSubject.create<Pair<String, Int>>()

    private var colourOfGroupChanged = PublishSubject.create<Pair<String, String>>()


    override fun initViews() {
        super.initViews()
    }

    override fun showOfflineState() {
        presenter.inject(this) }

    override fun getMvpComponentName(): String = "livestock_merge_save"

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("livestock_merge_save")
    }

    override fun getLayoutResId() = R.layout.fragment_livestock_merge_save

    // Runs only while a context is attached. The existing toolbar children are removed so that
    // only this screen's title and button remain. The button is kept in toolbarButton so that
    // setSaveButtonState can restyle it later.
    override fun loadData() {
        context?.also { context ->

            listDataSource.mapToolbar.apply {
                removeAllViewsInLayout()
                val view = LayoutInflater.from(context).inflate(
                    R.layout.toolbar_fragment_one_map,
                    this,
                    false
                )
                addView(view)
                (view.findViewById<View>(R.id.toolbar_title) as TextView).apply {


                    setText(R.string.livestock_merge_title)

                }
                (view.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton).apply {
                    toolbarButton = this
                    setOnClickListener { emitSaveClick() }
                }


                setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)

                // The back arrow only emits an event; the presenter decides whether to close.
                setNavigationOnClickListener {
                    mCloseScreenRequested.onNext(null)
                }
            }

            mPresenter.onViewReady2()
        }

    }



    override fun createPresenter()
            : BasePresenterOneMapProFragment<*>  = mPresenter

    override fun observeSaveClicked()
            : Observable<Void> = mSaveClicked

    override fun observeNameOfGroupChanged()
            : Observable<Pair<String, String>> = nameOfGroupChanged

    override fun observeCloseRequested()
            : Observable<Void> = mCloseScreenRequested

    override fun observeColourOfGroupChanged()
            : Observable<Pair<String, String>> = colourOfGroupChanged

    override fun getViewContext()
            : Context? = context

    override fun close() {
        listDataSource?.closeFragment(this)
    }




    // Does nothing until loadData has stored the toolbar button.
    override fun setSaveButtonState(visibility: Int, styled: Boolean) {
        toolbarButton?.also {
            it.visibility = visibility
            it.setStyled(styled)
        }
    }

    // The fixed id "herd-group" becomes the first element of every name and colour pair. The size
    // is locked and delete is hidden because the presenter computes the size as the sum of the
    // merged herds. Each call adds a new view to create_group_root.
    override fun showGroupView(name : String, size : Int, colour : String) {
        val groupId = "herd-group"
        groupView = createGroupView(groupId, 0, colour = colour)
        groupView?.apply {
            setGroupName(name)
            setGroupSize(size)
            hideDeleteButton()
            lockGroupSize()
            this@LivestockMergeSaveFragment.create_group_root.addView(this)
        }
    }

    override fun hideLoading2() { }

    private fun emitSaveClick() {
        mSaveClicked.onNext(null)
    }




    // The callbacks tag each change with uuid before emitting it. Removal is ignored, and the size
    // argument is passed on as the view's index.
    fun createGroupView(uuid: String, size: Int, colour: String) : CreateGroupView {

        val callbacks = object : CreateGroupView.GroupCallbacks {

            override fun onNameChanged(name: String) {
                nameOfGroupChanged.onNext(Pair(uuid, name))
            }

            override fun onSizeChanged(newSize: Int) {
                sizeOfGroupChanged.onNext(Pair(uuid, newSize))
            }

            override fun onRemoveGroup(uuid: String) {
            }
            override fun onColourSelected(colour: String) {
                colourOfGroupChanged.onNext(Pair(uuid, colour))
            }
        }

        return CreateGroupView(
            requireContext(),
            uuid = uuid,
            index = size,
            colour = colour,
            callbacks = callbacks
        )
    }


    // The result is set on the activity's fragment manager, so a listener registered there under
    // REQUEST_KEY receives it. The fragment closes afterwards.
    override fun onSaveSucceeded() {
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_SUCCESS_KEY to true)
        )
        close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // The herd id falls back to an empty string when it is missing. loadHerds runs synchronously
    // and may call showGroupView, which needs create_group_root. That view exists once
    // super.onViewCreated has run.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val herdId = this.requireArguments().getString("EXTRA_HERD_UUID", "")
        val herdsSelectedUuids: ArrayList<String> = arrayListOf<String>().apply {
            requireArguments().getStringArrayList("EXTRA_HERDS_SELECTED")!!.let {
                addAll(it.toList())
            }
        }
        mPresenter.loadHerds(herdId, herdsSelectedUuids)

    }



}

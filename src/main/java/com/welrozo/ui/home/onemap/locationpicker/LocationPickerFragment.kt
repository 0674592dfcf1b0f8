/*
 * Shows a picker over the shared map where the user pans until the map centre marks a note, task
 * or manual sensor location, chosen by the picking type given to newInstance. The fragment builds
 * the toolbar, tooltip and button streams, and PresenterLocationPicker subscribes to those streams
 * and reads the camera centre when Done is tapped. On layout it saves the map's padding and pads
 * the top by the container height. onDestroyView puts that padding back and re-centres the camera
 * so the map returns as it was. An optional starting point travels as latitude and longitude
 * arguments and is exposed as currentLocation.
 */
package com.welrozo.ui.home.onemap.locationpicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.welrozo.R
import com.welrozo.R.id as Ids
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.welrozo.ui.views.ToolbarButton
import it.sephiroth.android.library.tooltip.Tooltip
import kotlinx.android.synthetic.main.fragment_location_picker.*
import app.ui.base2.BaseFragment
import app.ui.base2.BasePresenterImpl
import rx.Observable
import rx.subjects.PublishSubject

class LocationPickerFragment : BaseFragment(), LocationPickerView {

  companion object {

    /**
     * Latitude and longitude are stored only when both are non-null, so a lone coordinate is
     * dropped and currentLocation stays null.
     */
    fun newInstance(pickingType: Int, latitude: Double?, longitude: Double?): LocationPickerFragment {
      val bundle = Bundle()
      bundle.putInt("EXTRA_LOCATION_PICKING_TYPE", pickingType)
      if (latitude != null && longitude != null) {
        bundle.putDouble("EXTRA_LATITUDE", latitude)
        bundle.putDouble("EXTRA_LONGITUDE", longitude)
      }
      val fragment = LocationPickerFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  lateinit var mPresenter: PresenterLocationPicker


  private var pickingType = 0
  override var currentLocation: Location? = null


  /**
   * Map padding captured in the posted block of initMapOnLayout and written back in onDestroyView;
   * they stay 0 if the view is destroyed before that block runs.
   */
  private var savedLeft = 0
  private var savedTop = 0
  private var savedRight = 0
  private var savedBottom = 0
  /**
   * Emits once per Done tap; the presenter receives it through saveClicks.
   */
  private val mPublishSaveClick = PublishSubject.create<Void>()


  override fun getLayoutResId() = R.layout.fragment_location_picker
  override fun getMvpComponentName() = "location_picker"

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // A successful result asks the map for a location, and the location stream's emission later
      // hides the spinner through the presenter; any other result hides the spinner here instead.
      203 -> if (resultCode == Activity.RESULT_OK) {
        listDataSource.requestLocation()
      } else {
        setLocating(false)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    readArguments()
    // Arguments are read first so pickingType and currentLocation are already set when the base
    // class's onCreate runs.
    super.onCreate(savedInstanceState)
  }

  override fun onDestroyView() {
    // The centre is read before the padding is reset, then the camera is re-aimed at it so the
    // same point stays in view once the extra top padding is removed.
    val center = listDataSource.cameraCenter
    listDataSource.setPadding(savedTop, savedLeft, savedRight, savedBottom)
    val area = Location("provider")
    area.latitude = center.latitude
    area.longitude = center.longitude
    listDataSource.animateToLocation(area, false, listDataSource.cameraPosition.b)
    Tooltip.b(activity)
    super.onDestroyView()
  }

  override fun initViews() {
    showTooltipOnLayout()
    initMapOnLayout()
    keep_last_location.visibility = View.VISIBLE
  }

  override fun onFirstVisible() {
    super.onFirstVisible()
    listDataSource?.setMapMode(DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.EMPTY))
  }

  override fun showOfflineState() {
    presenter.inject(this)
  }

  override fun loadData() {
    val c = context ?: return
    val toolbar = listDataSource.mapToolbar
    toolbar.removeAllViewsInLayout()
    val parent = LayoutInflater.from(c).inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
    toolbar.addView(parent)
    val toolbarTitle = parent.findViewById<View>(Ids.toolbar_title) as TextView
    val doneBttn = parent.findViewById<View>(Ids.toolbar_far_right_bttn) as ToolbarButton
    doneBttn.primary = false
    doneBttn.text = getString(R.string.other_done)
    // Types other than 0, 1 and 2 keep whatever title the inflated layout has.
    when (pickingType) {
      0 -> toolbarTitle.text = getString(R.string.create_note_location_picker)
      1 -> toolbarTitle.text = getString(R.string.create_task_location_picker)
      2 -> toolbarTitle.text = getString(R.string.create_manual_sensor_location_picker)
    }
    // Void has no instance, so null is the only value that can be emitted.
    doneBttn.setOnClickListener { mPublishSaveClick.onNext(null) }
    toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
    toolbar.setNavigationOnClickListener { close() }
  }

  override fun hideLoading2() {}

  override fun getPresenter(): BasePresenterImpl<*> {
    return mPresenter
  }

  override fun getViewContext(): Context {
    // Throws if called while the fragment is not attached to a context.
    return context!!
  }

  override fun saveClicks(): Observable<Void> {
    return mPublishSaveClick
  }

  override fun close() {
    Tooltip.b(activity)
    listDataSource.closeFragment(this)
  }

  override fun locateMeClicks(): Observable<Void> {
    return RxView.clicks(locateMeBtn)
  }

  override fun setLocating(loading: Boolean) {
    // The button and spinner swap places, so exactly one of them is visible.
    locateMeBtn.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    current_location_spinner.visibility = if (loading) View.VISIBLE else View.INVISIBLE
  }

  override fun fitBoundsClicks(): Observable<Void> {
    return RxView.clicks(fitMapBoundsBtn)
  }

  private fun readArguments() {
    if (arguments != null) {
      // A missing type reads as 0, which picks the note title and message.
      pickingType = arguments!!.getInt("EXTRA_LOCATION_PICKING_TYPE")
      if (arguments!!.containsKey("EXTRA_LATITUDE") && arguments!!.containsKey("EXTRA_LONGITUDE")) {
        val lat = arguments!!.getDouble("EXTRA_LATITUDE")
        val lon = arguments!!.getDouble("EXTRA_LONGITUDE")
        currentLocation = Location("provider")
        currentLocation?.latitude = lat
        currentLocation?.longitude = lon
      }
    }
  }

  // Remembers the map padding so onDestroyView can restore it, then pads the map below the view.
  private fun initMapOnLayout() {
    // Posting defers the work until the container has been laid out, so its height is no longer 0.
    fragment_container3.post {
      val lat = fragment_container3.height
      val center = listDataSource.cameraCenter
      val area = Location("provider")
      savedLeft = listDataSource.paddingLeft
      savedTop = listDataSource.paddingTop
      savedRight = listDataSource.paddingRight
      savedBottom = listDataSource.paddingBottom
      // Top padding equals the container height, e.g. a 200 px container gives 200 px; the camera
      // is then re-aimed at the old centre so the padding change does not move the picked point.
      listDataSource.setPadding(lat, 0, 0, 0)
      area.latitude = center.latitude
      area.longitude = center.longitude
      listDataSource.animateToLocation(area, false, listDataSource.cameraPosition.b)
    }
  }

  // Anchors the tooltip horizontally centred on the view, one and a half view heights below its top.
  private fun showTooltipOnLayout() {
    Tooltip.b(activity)
    fragment_container3.post {
      val temp = IntArray(2)
      fragment_container3.getLocationOnScreen(temp)
      temp[0] += fragment_container3.width / 2
      // Example: a container at screen y 300 and 80 px tall anchors the tooltip at y 300 + 120 =
      // 420.
      temp[1] = (temp[1] + fragment_container3.height * 1.5).toInt()
      showTooltipAt(temp)
    }
  }

  private fun showTooltipAt(nums: IntArray) {
    val offset = resources.getDimension(R.dimen.create_farm_tooltip_width)
    val screenPosition = Point()
    screenPosition.set(nums[0], nums[1])
    val message: String
    // Unknown types fall back to the note message, while the toolbar title is left unset for them.
    when (pickingType) {
      0 -> message = getString(R.string.message_create_note_info)
      1 -> message = getString(R.string.create_task_location_prompt)
      2 -> message = getString(R.string.create_manual_sensor_location_prompt)
      else -> message = getString(R.string.message_create_note_info)
    }
    val tooltip = context!!.let {
      Tooltip.a(it, Tooltip.a_2(101)
        .a(screenPosition, Tooltip.Gravity.BOTTOM)
        .g(false)
        .c(Tooltip.c_2.b, 0)
        .e(message)
        .d(offset.toInt())
        .h(false)
        .i(R.style.ToolTipLayoutCustomStyle)
        .b())
    }
    tooltip.a()
  }
}

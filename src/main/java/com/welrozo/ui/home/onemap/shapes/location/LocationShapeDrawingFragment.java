/*
 * Shows the screen for recording a line or area shape from the device's location on the shared
 * map, acting as the passive view for LocationShapeDrawingPresenter. Button clicks are exposed as
 * RxView observables, and back presses go through a PublishSubject, so the presenter subscribes to
 * all user input. The presenter in turn calls the show and set methods here to switch which of the
 * start, stop, resume and save buttons is visible. The optional shape type passed to newInstance
 * is read back from the arguments to pick the title, the analytics label and the presenter's shape
 * type. Destroying the fragment stops the recording service.
 */
package com.welrozo.ui.home.onemap.shapes.location;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.ui.base2.BaseFragment;
import app.ui.base2.BasePresenterImpl;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.services.location.tracking.RecordShapesBasedOnLocationService;
import com.welrozo.ui.views.ToolbarButton;

import rx.Observable;
import rx.subjects.PublishSubject;

import shapedrawing.LocationShapeView;

import app.util.AppUtils;

import com.jakewharton.rxbinding.view.RxView;

public class LocationShapeDrawingFragment
  extends BaseFragment
  implements LocationShapeView
{
  /**
   * Bound by LocationShapeDrawingFragment_ViewBinding and set back to null by its unbind, so these
   * views are only usable between bind and unbind.
   */
  @BindView(R.id.startBtn)
  View mStartBtn;
  @BindView(R.id.resumeBtn)
  View mResumeBtn;
  @BindView(R.id.saveBtn)
  View mSaveBtn;
  @BindView(R.id.controls)
  View mControls;
  @BindView(R.id.fitMapBoundsBtn)
  View mFitMapBoundsBtn;
  @BindView(R.id.stopBtn)
  View mStopBtn;
  @BindView(R.id.controlsTitleField)
  TextView mControlsTitleField;
  /**
   * Both toolbar back clicks and isRefreshing push into this subject, and backClicks hands it to
   * the presenter as its single back stream.
   */
  private PublishSubject<Void>  backClicks = PublishSubject.create();
  private PublishSubject<Float> heightChanges = PublishSubject.create();
  @BindView(R.id.locateMeBtn)
  View mCurrentLocation;
  /**
   * Set by LocationShapeDrawingFragmentInjector; loadData guards against it still being null.
   */
  LocationShapeDrawingPresenter presenter;
  private TextView toolbarTitle;
  /**
   * The type-specific title chosen in loadData, kept so it can be shown again after the recording
   * label has replaced it.
   */
  private String   title;
  
  /**
   * Only the positive button (DialogInterface.BUTTON_POSITIVE, -1) closes the screen, and it
   * passes no shape; either button dismisses the dialog.
   */
  private void onCloseDialogClicked(DialogInterface dialog, int which)
  {
    if (which == -1) {
      finishDrawing(null);
    }
    dialog.dismiss();
  }
  
  /**
   * Pads the bottom of the map by the controls' height so the map's lower edge sits above the
   * controls panel. It returns early when the fragment is no longer alive, because it runs from a
   * posted callback.
   */
  private void applyControlsPeek()
  {
    if (!AppUtils.isFragmentAlive(this)) {
      return;
    }
    getListDataSource().setPadding(0, 0, 0, mControls.getHeight());
  }
  
  private void onBackClicked(View view)
  {
    backClicks.onNext(null);
  }
  
  /**
   * The positive button replays a click on the resume button, so the presenter's resumeClicks
   * subscription resumes recording exactly as a tap would.
   */
  private void onResumeDialogClicked(DialogInterface dialog, int which)
  {
    if (which == -1) {
      mResumeBtn.performClick();
    }
    dialog.dismiss();
  }
  
  /**
   * Only a non-empty type is stored. When it is absent, the title and analytics fall back to
   * generic values. For example, newInstance("Polygon") later gives the area title and the "area"
   * label.
   */
  public static LocationShapeDrawingFragment newInstance(String type)
  {
    LocationShapeDrawingFragment f = new LocationShapeDrawingFragment();
    Bundle bundle = new Bundle();
    if (!TextUtils.isEmpty(type)) {
      bundle.putString("EXTRA_EDIT_PRESELECTED_SHAPE", type);
    }
    f.setArguments(bundle);
    return f;
  }
  
  /**
   * Posted to the controls view so the height is read after layout rather than before the view has
   * been measured.
   */
  private void postControlsPeekUpdate()
  {
    mControls.post(new Runnable()
    {
      public void run()
      {
        applyControlsPeek();
      }
    });
  }
  
  /**
   * Always reports true and routes the call into backClicks, so the presenter decides whether to
   * close the screen or show the discard dialog.
   */
  @Override
  public boolean isRefreshing()
  {
    backClicks.onNext(null);
    return true;
  }
  
  /**
   * The "discard" button closes without a shape through onCloseDialogClicked; "continue" only
   * dismisses the dialog.
   */
  @Override
  public void showDiscardDialog()
  {
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        onCloseDialogClicked(dialog, which);
      }
    };
    new AlertDialog.Builder(getActivity()).
      setMessage(
        getString(R.string.message_prompt_create_shapes_close)).setPositiveButton(
        getString(R.string.create_note_discard), listener).setNegativeButton(getString(R.string.create_note_continue), listener).show();
  }
  
  @Override
  protected void onFirstVisible()
  {
    super.onFirstVisible();
    postControlsPeekUpdate();
  }
  
  @Override
  public void showOfflineState()
  {
    // Passes this fragment to the presenter field declared in BaseFragment, not to the presenter
    // field declared in this class.
    super.presenter.inject(this);
  }
  
  @Override
  protected void logScreenEvent()
  {
    // Maps "Polygon" to "area" and "LineString" to "line"; a missing or unknown type logs an empty
    // string.
    String shapeType = getArguments().getString("EXTRA_EDIT_PRESELECTED_SHAPE");
    String param = "";
    if (shapeType != null) {
      if (shapeType.equals("Polygon")) {
        param = "area";
      } else if (shapeType.equals("LineString")) {
        param = "line";
      }
    }
    presenter.trackEventWithProperty("draw_location", "type", param);
  }
  
  @Override
  public Observable<Void> resumeClicks()
  {
    return RxView.clicks(mResumeBtn);
  }
  
  @Override
  protected void attachPresenter()
  {
    super.attachPresenter();
    // Only a non-empty type is forwarded; otherwise the presenter keeps its own default shape
    // type.
    String shapeType = getArguments().getString("EXTRA_EDIT_PRESELECTED_SHAPE");
    if (!TextUtils.isEmpty(shapeType)) {
      presenter.setShapeType(shapeType);
    }
  }
  
  @Override
  protected void loadData()
  {
    // Returns early when there is no context, since inflation and getString both need one.
    Context context = getContext();
    if (context == null) {
      return;
    }
    Toolbar toolbar = getListDataSource().getMapToolbar();
    // Clears whatever the shared map toolbar held before inflating this screen's toolbar row into
    // it.
    toolbar.removeAllViewsInLayout();
    View rowView = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false);
    toolbar.addView(rowView);
    // Uses the generic title unless the argument names Polygon or LineString.
    title = getString(R.string.title_screen_record_shape);
    String toolbarTitleType = getArguments().getString("EXTRA_EDIT_PRESELECTED_SHAPE");
    if (!TextUtils.isEmpty(toolbarTitleType)) {
      if (toolbarTitleType.equals("Polygon")) {
        title = getString(R.string.title_screen_record_area);
      } else if (toolbarTitleType.equals("LineString")) {
        title = getString(R.string.title_screen_record_line);
      }
    }
    toolbarTitle = ((TextView)rowView.findViewById(R.id.toolbar_title));
    toolbarTitle.setText(title);
    ((ToolbarButton)rowView.findViewById(R.id.toolbar_far_right_bttn)).setVisibility(View.GONE);
    ((ImageView)rowView.findViewById(R.id.toolbar_save_icon)).setVisibility(View.GONE);
    // The back arrow feeds backClicks, the same path isRefreshing uses.
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        onBackClicked(view);
      }
    });
    // Shows the save button if the presenter already holds a shape with enough points.
    if (presenter != null) {
      setSaveEnabled(presenter.hasEditableShape());
    }
  }
  
  // Showing the save button hides the recording controls
  @Override
  public void setSaveEnabled(boolean shouldEnable)
  {
    int visibility;
    if (shouldEnable) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    mSaveBtn.setVisibility(visibility);
    // Disabling only hides the save button and leaves the start, stop and resume buttons as they
    // were.
    if (shouldEnable)
    {
      mStartBtn.setVisibility(View.GONE);
      mStopBtn.setVisibility(View.GONE);
      mResumeBtn.setVisibility(View.GONE);
    }
  }
  
  @Override
  public BasePresenterImpl getPresenter()
  {
    return presenter;
  }
  
  @Override
  public int getLayoutResId()
  {
    return R.layout.fragment_shape_drawing_location;
  }
  
  @Override
  public String getMvpComponentName()
  {
    return "LocationShapeDrawingFragment";
  }
  
  @Override
  public Observable<Void> startClicks()
  {
    return RxView.clicks(mStartBtn);
  }
  
  @Override
  public void showRecordingResumed()
  {
    mStartBtn.setVisibility(View.GONE);
    mStopBtn.setVisibility(View.VISIBLE);
    mResumeBtn.setVisibility(View.GONE);
    toolbarTitle.setText(R.string.location_draw_recording);
  }
  
  @Override
  public Observable<Void> saveClicks()
  {
    return RxView.clicks(mSaveBtn);
  }
  
  @Override
  public Observable<Void> locateMeClicks()
  {
    return RxView.clicks(mCurrentLocation);
  }
  
  @Override
  public Observable<Void> stopClicks()
  {
    return RxView.clicks(mStopBtn);
  }
  
  /**
   * Sets the same visibility as showRecordingResumed: only stop is visible, and the toolbar shows
   * the recording label.
   */
  @Override
  public void showRecordingStarted()
  {
    mStartBtn.setVisibility(View.GONE);
    mStopBtn.setVisibility(View.VISIBLE);
    mResumeBtn.setVisibility(View.GONE);
    toolbarTitle.setText(R.string.location_draw_recording);
  }
  
  @Override
  public Context getViewContext()
  {
    return getContext();
  }
  
  @Override
  public void setControlsTitle(String controlsTitle)
  {
    // An empty title shows the draw prompt in normal style (Typeface style 0), while a measurement
    // text is shown in bold (style 1). The padding is then refreshed, because the new text can
    // change the controls' height.
    TextView titleField = mControlsTitleField;
    String text = controlsTitle;
    if (TextUtils.isEmpty(text)) {
      text = getString(R.string.location_draw_prompt);
    }
    titleField.setText(text);
    titleField = mControlsTitleField;
    int style;
    if (TextUtils.isEmpty(controlsTitle)) {
      style = 0;
    } else {
      style = 1;
    }
    titleField.setTypeface(null, style);
    postControlsPeekUpdate();
  }
  
  @Override
  public Observable<Void> backClicks()
  {
    return backClicks;
  }
  
  @Override
  public Observable<Void> fitMapBoundsClicks()
  {
    return RxView.clicks(mFitMapBoundsBtn);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    presenter.handleActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public void onDestroy()
  {
    // Stops the recording service that the presenter started, so leaving the screen ends location
    // recording.
    getViewContext().stopService(new Intent(getViewContext(), RecordShapesBasedOnLocationService.class));
    super.onDestroy();
  }
  
  @Override
  public void finishDrawing(AreaGeoJson json)
  {
    // A non-null shape is passed to the map's notifyArea before the fragment is closed; null only
    // closes the fragment.
    if (json != null) {
      getListDataSource().notifyArea(json, true);
    }
    getListDataSource().closeFragment(this);
  }
  
  @Override
  public void showRecordingStopped()
  {
    mStartBtn.setVisibility(View.GONE);
    mStopBtn.setVisibility(View.GONE);
    mResumeBtn.setVisibility(View.VISIBLE);
    // Restores the type-specific title chosen in loadData.
    toolbarTitle.setText(title);
  }
  
  /**
   * The positive button replays a resume click through onResumeDialogClicked; cancel only
   * dismisses the dialog.
   */
  @Override
  public void showShapeNotFinishableDialog()
  {
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        onResumeDialogClicked(dialog, which);
      }
    };
    new AlertDialog.Builder(getActivity()).
      setMessage(
        getString(R.string.message_prompt_shape_not_finishable)).setPositiveButton(getString(R.string.location_draw_resume), listener).setNegativeButton(
      getString(R.string.dialog_action_cancel), listener).show();
  }
  
  @Override
  protected void initViews() {}
  
  @Override
  public void hideLoading2() {}

  @Override
  public boolean canUseLocation()
  {
    // True only when fine location permission is granted; the presenter checks this before
    // starting the service. requireContext throws when the fragment is detached.
    return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }
}

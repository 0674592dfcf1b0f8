/*
 * Hosts the shape-drawing map screen that edits a farm's offline area. It opens with fixed edit
 * arguments, passes the farm's saved area to the base editor as previous shapes, and leaves
 * drawing and saving to the injected CalriVikPresenter. The presenter must be set before the view
 * is initialised, because initViews and requirePresenter both read it.
 */
package calrivik;

import android.os.Bundle;
import android.widget.Toast;

import com.welrozo.R;
import com.welrozo.ui.base.onemap.shapes.BaseDrawShapesPresenter;
import com.welrozo.ui.base.onemap.shapes.BaseShapeDrawingFragment;

public class CalriVikFragment extends BaseShapeDrawingFragment
    implements CalriVikView {

    /**
     * Set through CalriVikInjector.setPresenter; it must be set before initViews runs.
     */
    CalriVikPresenter presenter;

    /**
     * initViews later adds the saved area to this same Bundle, so the factory has to attach
     * arguments even though it only fixes edit mode 2 and the "Polygon" preselection.
     */
    public static CalriVikFragment newInstance() {
        CalriVikFragment fragment = new CalriVikFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_EDIT_MODE", 2);
        arguments.putString("EXTRA_EDIT_PRESELECTED_SHAPE", "Polygon");
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shape_drawing;
    }

    @Override
    protected void initViews() {
        // The saved area goes into the arguments before super.initViews, so it is already there
        // when the base setup runs. When the farm has no area, the key is left out.
        if(presenter.getFarm20().getAreaGeoJson()!= null) {
            getArguments().putSerializable("EXTRA_PREVIOUS_SHAPES", presenter.getFarm20().getAreaGeoJson());
        }
        super.initViews();
    }

    @Override
    public String getMvpComponentName() {
        return "CalriVikFragment";
    }

    @Override
    protected BaseDrawShapesPresenter requirePresenter() {
        return presenter;
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    protected void logScreenEvent() {
        super.logScreenEvent();
        presenter.trackEventName("farm_offline_area");
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.farm_settings_offline_area);
    }

    @Override
    protected void loadData() {
        super.loadData();
        getListDataSource().getMapToolbar().setNavigationIcon(R.drawable.ic_close_white_24dp);
    }

    @Override
    public int getTabIndex() {
        return 2;
    }

    @Override
    public void showSaveSuccess() {
        Toast.makeText(getContext(), R.string.farm_settings_offline_area_saved, Toast.LENGTH_LONG).show();
    }
}

/*
 * Fragment for drawing shapes that takes its presenter from field injection and hands it to the
 * base class through requirePresenter(). newInstance packs an optional edit mode, preselected
 * shape and previous shapes into the arguments bundle.
 */
package app.shapes;

import android.os.Bundle;
import android.text.TextUtils;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.ui.base.onemap.shapes.BaseDrawShapesPresenter;
import com.welrozo.ui.base.onemap.shapes.BaseShapeDrawingFragment;

import javax.inject.Inject;

public class ShapeDrawingFragment extends BaseShapeDrawingFragment {

    /**
     * Package-private so ShapeDrawingFragmentInjector can set it; it stays null until injected.
     */
    @Inject
    ShapeDrawingPresenter presenter;

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments go
     * through newInstance instead.
     */
    public ShapeDrawingFragment() {
    }


    /**
     * Each key is written only when its value is present, so a reader must treat a missing key as
     * absent. A null or empty preSelectedShape is left out, and areaFeatures is stored as a
     * Serializable.
     */
    public static ShapeDrawingFragment newInstance(Integer editMode, String preSelectedShape, AreaGeoJson areaFeatures) {
        ShapeDrawingFragment fragment = new ShapeDrawingFragment();
        Bundle bundle = new Bundle();
        if (editMode != null) {
            bundle.putInt("EXTRA_EDIT_MODE", editMode);
        }
        if (!TextUtils.isEmpty(preSelectedShape)) {
            bundle.putString("EXTRA_EDIT_PRESELECTED_SHAPE", preSelectedShape);
        }
        if (areaFeatures != null) {
            bundle.putSerializable("EXTRA_PREVIOUS_SHAPES", areaFeatures);
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showOfflineState() {
        // Passes this fragment to the base class's presenter field, not to the injected one.
        super.presenter.inject(this);
    }


    @Override
    protected BaseDrawShapesPresenter requirePresenter() {
        return presenter;
    }


    @Override
    public String getMvpComponentName() {
        return "ShapeDrawingFragment";
    }
}

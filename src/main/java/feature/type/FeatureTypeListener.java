/*
 * Callback for a chosen feature type and its position, plus a label.
 */
package feature.type;

import com.welrozo.data.model.feature.FeatureTypeModel;

public interface FeatureTypeListener {

    void onFeatureTypeSelected(FeatureTypeModel featureType, int position);

    String getLabel();
}

/*
 * Predicate over feature types that also receives long-click callbacks for feature type items.
 */
package app.feature.type;

import com.welrozo.data.model.feature.FeatureTypeModel;

import app.recycler.OnItemLongClickListener;

public interface FeatureTypeMatcher extends OnItemLongClickListener<FeatureTypeModel> {
    boolean matches(FeatureTypeModel item);
}

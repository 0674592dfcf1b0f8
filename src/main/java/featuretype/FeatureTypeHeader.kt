package featuretype

import com.welrozo.data.model.feature.FeatureTypeModel

/**
 * A titled group of feature types (unarchived or archived) in the feature types list; its row
 * can be expanded to show the types.
 */
class FeatureTypeHeader(val title: String, val children: List<FeatureTypeModel>) {
    var expanded = false
}

/*
 * Wraps a feature type with a score, a sort order and visible, selected and disabled flags for a
 * selectable list. Equality and hashing use only the type and the score.
 */
package feature.type;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;

import feature.tree.SelectableItem;

public class FeatureTypeItem implements SelectableItem {

    public FeatureTypeModel featureType;
    public float score;
    public float sortOrder;
    public boolean visible = true;
    public boolean selected;
    public boolean disabled;

    public FeatureTypeItem(FeatureTypeModel featureType, float score, float sortOrder, boolean disabled) {
        this.featureType = featureType;
        this.score = score;
        this.sortOrder = sortOrder;
        this.disabled = disabled;
    }

    @Override
    public FeatureModel getItem() {
        // Always null; this item carries a type, not a feature.
        return null;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeatureTypeItem that = (FeatureTypeItem) o;

        // Float.compare counts NaN equal to NaN but 0.0f different from -0.0f.
        if (Float.compare(that.score, score) != 0) return false;
        return featureType != null ? featureType.equals(that.featureType) : that.featureType == null;

    }

    @Override
    public int hashCode() {
        int result = featureType != null ? featureType.hashCode() : 0;
        // Both 0.0f and -0.0f contribute 0, since -0.0f == +0.0f holds.
        result = 31 * result + (score != +0.0f ? Float.floatToIntBits(score) : 0);
        return result;
    }
}

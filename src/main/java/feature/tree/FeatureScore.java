/*
 * Pairs a feature with a float score. Equality and hashing use only the feature, so two scores for
 * the same feature count as the same entry in sets and maps.
 */
package feature.tree;

import com.welrozo.data.model.feature.FeatureModel;

public class FeatureScore {
    public FeatureModel feature;
    public float score;



    public FeatureScore(FeatureModel feature, float score) {
        this.feature = feature;
        this.score = score;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeatureScore that = (FeatureScore) o;

        // The score is ignored here: (f, 0.2) and (f, 0.9) are equal.
        return feature != null ? feature.equals(that.feature) : that.feature == null;
    }

    @Override
    public int hashCode() {
        return feature != null ? feature.hashCode() : 0;
    }
}

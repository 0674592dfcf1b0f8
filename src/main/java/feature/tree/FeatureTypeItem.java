/*
 * Tree node for a feature type whose children are feature scores. Its expanded or collapsed state
 * is not stored in the node but in a static map keyed by the type's uuid. All instances share that
 * map, so a newly built node for the same type picks up the state set through an earlier node.
 * Equality and hashing depend only on the feature type.
 */
package feature.tree;

import com.welrozo.data.model.feature.FeatureTypeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatureTypeItem implements expandable.ExpandableNode  {

    // Maps the uuid of the FeatureType to its expanded state
    private static Map<String, Boolean> expandedStates = new HashMap<>();

    public FeatureTypeModel featureType;
    public List<FeatureScore> children;

    public String title;

    public FeatureTypeItem(FeatureTypeModel featureType, String title, List<FeatureScore> children) {
        this.featureType = featureType;
        this.children = children;
        this.title = title;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeatureTypeItem that = (FeatureTypeItem) o;

        return featureType != null ? featureType.equals(that.featureType) : that.featureType == null;
    }

    @Override
    public List<?> getChildItemList() {
        return children;
    }

    @Override
    public int hashCode() {
        return featureType != null ? featureType.hashCode() : 0;
    }


    @Override
    public boolean isExpanded() {
        // Starts false so that a node with a null feature type reads as collapsed.
        Boolean isExpanded = false;

        if (featureType != null) {
            // Map.get returns null for a uuid that was never set, and the check below turns that
            // into false.
            isExpanded = expandedStates.get(featureType.getUuid());

            if (isExpanded == null) {
                isExpanded = false;
            }
        }

        return isExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // A node without a feature type has no key to store under, so the call does nothing and
        // the node stays collapsed.
        if (featureType != null) {
            expandedStates.put(featureType.getUuid(), expanded);
        }
    }
}

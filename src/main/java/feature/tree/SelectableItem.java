package feature.tree;

import com.welrozo.data.model.feature.FeatureModel;

/**
 * A list entry backed by a FeatureModel that may be shown as disabled.
 */
public interface SelectableItem {

    /**
     * @return true if it is disabled
     */
    boolean isDisabled();

    FeatureModel getItem();
}

/*
 * Callbacks for a field usage being added, updated or removed. Each callback receives the model
 * paired with two strings in a Triplet.
 */
package app.usage;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.touples.Triplet;

public interface FieldUsageListener {
    void onAdded(Triplet<FieldUsageModel, String, String> triplet);

    void onUpdated(Triplet<FieldUsageModel, String, String> triplet);

    void onRemoved(Triplet<FieldUsageModel, String, String> triplet);
}

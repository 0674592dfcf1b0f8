/*
 * Callback for when a field usage is selected, given as a Triplet.
 */
package app.usage;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.touples.Triplet;

public interface FieldUsageSelectionListener {
    void onSelected(Triplet<FieldUsageModel, String, String> triplet);
}

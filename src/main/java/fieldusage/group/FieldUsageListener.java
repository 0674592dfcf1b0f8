package fieldusage.group;

import com.welrozo.data.model.field.FieldUsageModel;

/**
 * Rows of the field usages list (FieldUsageMultiTypeAdapter) report clicks here and ask whether
 * their usage is the selected one.
 */
public interface FieldUsageListener {

    void onUsageClick(FieldUsageModel usage);

    boolean isUsageSelected(FieldUsageModel usage);
}

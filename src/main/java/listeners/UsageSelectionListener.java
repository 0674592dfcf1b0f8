package listeners;

import com.welrozo.data.model.field.FieldUsageModel;

/**
 * The field selector's usage header rows (SelectFieldAdapter) report a tap on a usage group here,
 * and ask for the search text to highlight.
 */
public interface UsageSelectionListener {

    void onFieldUsageClicked(FieldUsageModel item, int position);

    String getSearchText();
}

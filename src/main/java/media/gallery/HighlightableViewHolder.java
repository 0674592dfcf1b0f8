/*
 * Base view holder that colours the first case-insensitive occurrence of the current search text
 * in a string. It asks an optional provider for the query on every call.
 */
package media.gallery;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.recycler.BaseViewHolder;
import com.welrozo.R;

public abstract class HighlightableViewHolder<T> extends BaseViewHolder<T> {

    public interface SearchTextProvider {
        String getSearchText();
    }

    private SearchTextProvider searchTextProvider;

    public HighlightableViewHolder(int viewId, SearchTextProvider searchTextProvider) {
        super(viewId);
        this.searchTextProvider = searchTextProvider;
    }

    /**
     * Returns an unstyled span when there is no provider or the query is empty. For example,
     * source "North Field" with query "field" lowercases to "north field", finds index 6, and
     * colours 6 to 11 in the accent colour.
     */
    protected Spannable highlightMatch(String source) {
        String searchText = null;
        Spannable spannable = new SpannableString(source);

        if (searchTextProvider != null) {
            searchText = searchTextProvider.getSearchText();
        }

        if (!TextUtils.isEmpty(searchText)) {
            String text = source.toLowerCase();
            String word = searchText.toLowerCase();

            // Only the first match is coloured; later occurrences stay plain.
            if (text.contains(word)) {
                final int idx = text.indexOf(word);
                final int wordLen = word.length();

                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getItemView().getContext(),
                        R.color.accent)), idx, idx + wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
}

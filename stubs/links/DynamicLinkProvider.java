package links;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links (Firebase is not served here). Resolves a long dynamic link
 * offline: the deep link is its "link" query parameter. An intent without such a link resolves to
 * null data, as the SDK does for a link that is not a dynamic one; short links, which need the
 * service, resolve to null too.
 */
public class DynamicLinkProvider {

    private static final DynamicLinkProvider INSTANCE = new DynamicLinkProvider();

    public static DynamicLinkProvider getInstance() {
        return INSTANCE;
    }

    public Task<DynamicLinkData> resolveLink(Intent intent) {
        final Uri data = intent != null ? intent.getData() : null;
        final String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(link != null ? new DynamicLinkData(Uri.parse(link)) : null);
    }
}

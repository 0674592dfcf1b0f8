package links;

import android.net.Uri;

/**
 * Stand-in for Firebase Dynamic Links' resolved link data (Firebase is not served here): the deep
 * link that a dynamic link carries.
 */
public class DynamicLinkData {

    private final Uri uri;

    public DynamicLinkData(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}

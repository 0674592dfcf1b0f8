/*
 * Resolves a MIME type for a Uri. Content URIs ask the ContentResolver, and any other scheme uses
 * MimeTypeMap on the path's extension; the result is null when neither finds one.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public class MimeTypeResolver {

    public static String getMimeType(Context context, Uri uri) {
        String result = null;
        if(ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()))
            result = context.getContentResolver().getType(uri);
        else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
            if(extension != null)
                result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return result;
    }
}

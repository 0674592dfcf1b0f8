package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a file of the app to another app (the camera) as a content:// uri, granted to every app
 * that can handle the intent. The provider is the manifest's "<package>.fileprovider".
 */
public class FileUriProvider {

    private final Context context;

    public FileUriProvider(Context context) {
        this.context = context;
    }

    public Uri getUri(File file, Intent intent) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        UriGrants.grantUriPermissions(context, uri, intent);
        return uri;
    }
}

package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class UriGrants {
    // when using the media store or FileProvider, the file is described as "content://" instead of "file://"
    // because of this, activities started outside your own process won't have permission to access the file.
    
    public static void grantUriPermissions(Context context, Uri fileUri, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the list to activities that accept CATEGORY_DEFAULT, the ones
        // an implicit startActivity can resolve to.
        List<ResolveInfo> resolvedIntentActivities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        
        // Every matching package gets read and write access, because which one will handle the
        // intent is not known here.
        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;
    
            context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

    }
}

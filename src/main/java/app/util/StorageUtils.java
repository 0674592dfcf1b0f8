/*
 * Reads free space on the data partition and a device-type flag from resources.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.welrozo.R;

public final class StorageUtils {

    public static double getAvailableStorageMb() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // For example, 4096-byte blocks times 262144 free blocks is 1073741824 bytes, and dividing
        // by 1048576 gives 1024.0 MB. The division is done in float precision.
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / (1024f * 1024f);
    }

    public static boolean isTablet(Context context) {
        // The value comes from a boolean resource, so it follows the resource qualifiers that
        // match the device's configuration.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public static boolean isSupported() {
        return true;
    }
}

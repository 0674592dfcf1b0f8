/*
 * Takes a snapshot of device, memory, storage, locale and app version details and renders it as
 * one line of text. The Builder gathers every value in its constructor, while the caller still
 * holds the context. build then copies the values into an immutable DeviceInfo, whose describe
 * method formats them. Sizes become human-readable strings at collection time, so the snapshot
 * never refreshes.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class DeviceInfo {
    private final String device;
    private final String androidVersion;
    private final String usedRam;
    private final String totalRam;
    private final String availableStorage;
    private final String diskCapacity;
    private final String region;
    private final String language;
    private final String appVersion;
    private final String network;

    private DeviceInfo(Builder builder) {
        device = builder.device;
        androidVersion = builder.androidVersion;
        usedRam = builder.usedRam;
        totalRam = builder.totalRam;
        availableStorage = builder.availableStorage;
        diskCapacity = builder.diskCapacity;
        region = builder.region;
        language = builder.language;
        appVersion = builder.appVersion;
        network = builder.network;
    }

    /**
     * The argument order must match the placeholders: disk capacity is printed before available
     * storage, the reverse of the field order.
     */
    public String describe() {
        String deviceInfo = String.format(
                Locale.getDefault(),
                "Device %s / Android Version %s / RAM: Used %s of %s / Disk Capacity: %s / Available: %s / Region: %s / Language: %s / App: %s - Net: %s",
                device, androidVersion, usedRam, totalRam, diskCapacity, availableStorage, region, language, appVersion,network);
        return deviceInfo;
    }

    public static final class Builder {
        /**
         * Held weakly; every lookup happens in collectInfo during construction, while the caller
         * still holds the context.
         */
        private WeakReference<Context> contextRef;
        private String device;
        private String androidVersion;
        private String usedRam;
        private String totalRam;
        private String availableStorage;
        private String diskCapacity;
        private String region;
        private String language;
        private String appVersion;
        private String network;

        public Builder(Context context) {
            this.contextRef = new WeakReference<>(context);
            // All values are fixed here, so calling build later does not refresh them.
            collectInfo();
        }

        private String getSdkVersion() {
            return String.valueOf(Build.VERSION.SDK_INT);
        }

        private String getVersionString() {
            return app.util.VersionInfo.getVersionString();
        }

        private String getFreeStorage() {
            long freeSpace;
            // Reads the free space, in bytes, of the partition holding the app's private files
            // directory.
            File path = contextRef.get().getFilesDir();
            freeSpace = path.getFreeSpace(); // free disk space in bytes
            return Formatter.formatFileSize(contextRef.get(), freeSpace);
        }

        private String getLanguage2() {
            return Locale.getDefault().getLanguage();
        }

        private String getDeviceName() {
            String model = android.os.Build.MODEL;
            String manufacturer = android.os.Build.MANUFACTURER;
            // Puts the manufacturer first, then the model, separated by one space.
            return String.format("%s %s", manufacturer, model);
        }

        private String getRegion() {
            return Locale.getDefault().getCountry();
        }

        private String getDiskCapacity() {
            File internalStorage = Environment.getDataDirectory();
            File externalStorage = Environment.getRootDirectory();
            File secondaryStorage = Environment.getDownloadCacheDirectory();
            // Sums the total sizes of the data, system and download cache partitions.
            long totalSpaceBytes = internalStorage.getTotalSpace() + externalStorage.getTotalSpace() + secondaryStorage.getTotalSpace();
            return Formatter.formatFileSize(contextRef.get(), totalSpaceBytes);
        }

        private ActivityManager.MemoryInfo getMemoryInfo2() {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // The system fills totalMem and availMem into the object passed in.
            ActivityManager activityManager = (ActivityManager) contextRef.get().getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            return mi;
        }

        private String getNetworkType() {
            // Always returns the fixed label "rest"; no connectivity is queried.
            return "rest";
        }

        private void collectInfo() {
            ActivityManager.MemoryInfo mi = getMemoryInfo2();

            // The short format rounds more coarsely than the full format used for the storage
            // figures.
            totalRam = Formatter.formatShortFileSize(contextRef.get(), mi.totalMem);

            {
                // Used memory is derived as total minus currently available.
                usedRam = Formatter.formatShortFileSize(contextRef.get(), mi.totalMem - mi.availMem);
            }


            androidVersion = getSdkVersion();
            device = getDeviceName();
            language = getLanguage2();
            region = getRegion();

            diskCapacity = getDiskCapacity();
            availableStorage = getFreeStorage();
            appVersion = getVersionString();

            network = getNetworkType();

        }

        /**
         * Can be called more than once, and every DeviceInfo built gets the same collected values.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}

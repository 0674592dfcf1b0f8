package com.welrozo.ui.home.onemap.activity.navigationdrawer.options;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hypertrack.hyperlog.HyperLog;
import com.welrozo.data.model.touples.Touple;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.files.FileUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import rx.Observable;

/**
 * Writes the device log and a copy of the database to files other apps can read, as a pair of
 * uris (first the log, second the database); either is null when there is nothing to write.
 */
public class LogFileGenerator {

    public static Observable<Touple<Uri, Uri>> generateLogFiles(Context context) {
        return Observable.fromCallable(() -> new Touple<>(toUri(context, writeLog(context)), toUri(context, copyDatabase(context))));
    }

    private static File writeLog(Context context) throws IOException {
        File file = FileUtils.createTempDocument(context, ".txt");
        if (file == null) {
            return null;
        }
        try (FileWriter writer = new FileWriter(file)) {
            for (String line : HyperLog.getDeviceLogsAsStringList(context)) {
                writer.write(line);
                writer.write('\n');
            }
        }
        return file;
    }

    private static File copyDatabase(Context context) throws IOException {
        RealmConfiguration configuration = Realm.getDefaultConfiguration();
        File database = configuration == null ? null : new File(configuration.getPath());
        File file = database != null && database.exists() ? FileUtils.createTempDocument(context, ".realm") : null;
        if (file == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(database); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static Uri toUri(Context context, File file) {
        return file == null ? null : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}

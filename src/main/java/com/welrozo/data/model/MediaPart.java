package com.welrozo.data.model;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A local media file ready to be sent as the "file" part of a multipart upload.
 */
public class MediaPart {

    private final Context context;
    private final File file;

    public MediaPart(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public MultipartBody.Part build() {
        String type = context.getContentResolver().getType(Uri.fromFile(file));
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(file.getName());
        }
        RequestBody body = RequestBody.create(type != null ? MediaType.parse(type) : null, file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}

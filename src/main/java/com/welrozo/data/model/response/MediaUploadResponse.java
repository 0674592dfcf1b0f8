package com.welrozo.data.model.response;

/**
 * The server's answer to a media upload.
 */
public class MediaUploadResponse {
}

/*
 * Resumable-upload request that sends a query command by POST to a given upload URI; it matches
 * the cancel request except for the command header and the static flag.
 */
package app.upload;

import android.net.Uri;

import app.storage.UploadStorage;

public class ResumableQueryRequest extends ResumableUploadRequest {

  private final Uri uploadUri;

  public ResumableQueryRequest(UploadStorage storage, com.google.firebase.e_2 firebase, Uri uploadUri) {
    super(storage, firebase);
    this.uploadUri = uploadUri;
    super.addHeader("X-Goog-Upload-Protocol", "resumable");
    super.addHeader("X-Goog-Upload-Command", "query");
  }

  @Override
  public Uri getUploadUri() {
    return uploadUri;
  }

  @Override
  protected String getMethod() {
    return "POST";
  }
}

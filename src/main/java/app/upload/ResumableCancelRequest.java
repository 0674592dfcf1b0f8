/*
 * Resumable-upload request that sends a cancel command by POST to a given upload URI.
 */
package app.upload;

import android.net.Uri;

import app.storage.UploadStorage;

public class ResumableCancelRequest extends ResumableUploadRequest {

  /**
   * Set to true by the constructor and shared by all instances; nothing in this class sets it
   * back.
   */
  public static boolean cancelRequested = false;
  private final Uri uploadUri;

  public ResumableCancelRequest(UploadStorage storage, com.google.firebase.e_2 firebase, Uri uploadUri) {
    super(storage, firebase);
    cancelRequested = true;
    this.uploadUri = uploadUri;
    super.addHeader("X-Goog-Upload-Protocol", "resumable");
    super.addHeader("X-Goog-Upload-Command", "cancel");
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

/*
 * Package-private base that passes storage and firebase unchanged to ResumableRequest.
 */
package app.upload;

import app.storage.UploadStorage;

abstract class ResumableUploadRequest extends ResumableRequest {

  ResumableUploadRequest(UploadStorage storage, com.google.firebase.e_2 firebase) {
    super(storage, firebase);
  }
}

package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's exception type (Firebase is not served): what a snapshot listener
 * receives when its query fails.
 */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }

    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}

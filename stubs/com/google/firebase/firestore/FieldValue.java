package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's FieldValue sentinels (not served), under the shortened member names the
 * callers use: b() is serverTimestamp, replaced by the write time when the document is written.
 */
public final class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    /** serverTimestamp */
    public static FieldValue b() {
        return SERVER_TIMESTAMP;
    }
}

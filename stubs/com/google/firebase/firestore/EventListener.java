package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's snapshot listener interface (not served).
 */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}

package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's Query (not served): here the whole of one collection, listened to with
 * addSnapshotListener.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(path, true, listener);
    }
}

package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's CollectionReference (not served), with the shortened member name the
 * callers use: x(id) is document(id).
 */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** document */
    public DocumentReference x(String id) {
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(path + "/" + id, false));
    }
}

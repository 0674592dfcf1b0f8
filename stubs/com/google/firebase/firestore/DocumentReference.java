package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for Firestore's DocumentReference (not served), with the shortened member name the
 * callers use: m(data) is set(data), which replaces the document in the in-memory database and
 * notifies its listeners.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** set */
    public Task<Void> m(Map<String, Object> data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, false, listener);
    }
}

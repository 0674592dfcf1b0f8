package com.google.firebase.firestore;

import java.util.List;

/**
 * Stand-in for Firestore's QuerySnapshot (not served): the changes since the listener's last
 * snapshot (the first snapshot lists every document as added).
 */
public class QuerySnapshot {
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentChange> changes) {
        this.changes = changes;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}

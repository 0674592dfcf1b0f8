package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Cloud Firestore (Firebase is not served; Firestore is a server), with the member
 * names the callers use (h/getInstance, a/collection, c/document, b/disableNetwork,
 * d/enableNetwork). The database is in memory, shared by the process: documents are kept by path
 * ("col/doc/col/doc"), and every write is sent to the snapshot listeners of the document and of
 * its collection, on the main thread, as Firestore delivers them. A listener first receives the
 * current state (every document of a collection as added).
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** getInstance */
    public static FirebaseFirestore h() {
        return getInstance();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, checkPath(path, true));
    }

    /** collection */
    public CollectionReference a(String path) {
        return collection(path);
    }

    /** document */
    public DocumentReference c(String path) {
        return new DocumentReference(this, checkPath(path, false));
    }

    /**
     * disableNetwork. The database lives in this process, so local listeners keep getting every
     * write, as Firestore's own cache gives them while offline.
     */
    public Task<Void> b() {
        return Tasks.forResult(null);
    }

    /** enableNetwork; see b(). */
    public Task<Void> d() {
        return Tasks.forResult(null);
    }

    static String checkPath(String path, boolean collection) {
        String p = path.replaceAll("^/+|/+$", "");
        int segments = p.isEmpty() ? 0 : p.split("/").length;
        if (segments == 0 || (segments % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference: " + path);
        }
        return p;
    }

    static String parent(String documentPath) {
        return documentPath.substring(0, documentPath.lastIndexOf('/'));
    }

    static String id(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    void write(String documentPath, Map<String, Object> data) {
        Map<String, Object> stored = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            stored.put(e.getKey(), e.getValue() == FieldValue.SERVER_TIMESTAMP ? new Date() : e.getValue());
        }
        boolean existed;
        synchronized (documents) {
            existed = documents.put(documentPath, stored) != null;
        }
        DocumentSnapshot snapshot = new DocumentSnapshot(id(documentPath), stored);
        for (Watch watch : watches) {
            if (watch.collection && watch.path.equals(parent(documentPath))) {
                List<DocumentChange> changes = new ArrayList<>();
                changes.add(new DocumentChange(existed ? DocumentChange.Type.MODIFIED : DocumentChange.Type.ADDED, snapshot));
                watch.deliver(new QuerySnapshot(changes));
            } else if (!watch.collection && watch.path.equals(documentPath)) {
                watch.deliver(snapshot);
            }
        }
    }

    ListenerRegistration listen(String path, boolean collection, EventListener<?> listener) {
        Watch watch = new Watch(path, collection, listener);
        Object first;
        synchronized (documents) {
            if (collection) {
                List<DocumentChange> changes = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
                    if (parent(e.getKey()).equals(path)) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, new DocumentSnapshot(id(e.getKey()), e.getValue())));
                    }
                }
                first = new QuerySnapshot(changes);
            } else {
                first = new DocumentSnapshot(id(path), documents.get(path));
            }
            watches.add(watch);
        }
        watch.deliver(first);
        return watch;
    }

    private final class Watch implements ListenerRegistration {
        final String path;
        final boolean collection;
        final EventListener<?> listener;
        volatile boolean removed;

        Watch(String path, boolean collection, EventListener<?> listener) {
            this.path = path;
            this.collection = collection;
            this.listener = listener;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void deliver(Object value) {
            mainThread.post(() -> {
                if (!removed) ((EventListener) listener).onEvent(value, null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            watches.remove(this);
        }
    }
}

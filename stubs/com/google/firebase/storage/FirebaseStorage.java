package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Storage (not served): the bucket is a map in memory from object path to
 * the uploaded bytes.
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}

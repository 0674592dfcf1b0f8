package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (not served), with the shortened member names the callers
 * use. No FCM server is reachable: the registration token is made here (a random id, kept until it
 * is deleted) and topic subscriptions are kept in memory.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    private String token;

    /** getInstance */
    public static synchronized FirebaseMessaging q() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** getToken */
    public synchronized Task<String> t() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    /** deleteToken */
    public synchronized Task<Void> n() {
        token = null;
        return Tasks.forResult(null);
    }

    /** subscribeToTopic */
    public Task<Void> M(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** unsubscribeFromTopic */
    public Task<Void> P(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}

/*
 * Tracks subscribed messaging topics in a thread-safe FIFO queue so the oldest can be dropped when
 * a new one arrives; unsubscribing removes one matching entry.
 */
package com.welrozo.common.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;

public class TopicManager {
    private static final Queue<String> pendingTopics = new ConcurrentLinkedQueue<>();

    public static void subscribe(String topic) {
        if (topic != null) {
            FirebaseMessaging.q().M(topic);
            // A topic subscribed twice is queued twice and needs two unsubscribes to leave the
            // queue.
            pendingTopics.add(topic);

            Timber.tag("FirebaseTopicManager").d("Subscribed to topic %s", topic);
        }
    }

    /**
     * Replaces the oldest topic with the new topic.
     */
    public static void replaceTopic(String topic) {
        // Example: after subscribing a then b, replaceTopic(c) unsubscribes a, leaving b, c.
        unsubscribeOldest();
        subscribe(topic);
    }

    public static void unsubscribeAll() {
        if (pendingTopics.size() > 0) {
            // ConcurrentLinkedQueue's iterator tolerates the removals unsubscribe makes during
            // this loop.
            for (String topic : pendingTopics) {
                unsubscribe(topic);
            }
        }
    }

    private static void unsubscribeOldest() {
        if (pendingTopics.size() > 0) {
            unsubscribe(pendingTopics.peek());
        }
    }

    private static void unsubscribe(String topic) {
        if (topic != null) {
            FirebaseMessaging.q().P(topic);
            pendingTopics.remove(topic);

            Timber.tag("FirebaseTopicManager").d("Unsubscribed from topic %s", topic);
        }
    }
}

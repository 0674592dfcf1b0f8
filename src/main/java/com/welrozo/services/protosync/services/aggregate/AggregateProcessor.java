/*
 * Holds the data manager, farm preferences, a status subject and an insertion-ordered event set
 * for aggregation. It reports an aggregation start to the listener passed at construction.
 */
package com.welrozo.services.protosync.services.aggregate;

import android.content.Context;

import com.welrozo.data.DataManager;

import app.prefs.FarmPreferences;

import app.sync.events.SyncEvent;

import java.util.LinkedHashSet;

import rx.subjects.PublishSubject;

public class AggregateProcessor {

    DataManager dataManager;
    FarmPreferences syncHelper;
    PublishSubject<Boolean> statusSubject;
    private AggregateListener listener;

    Context context;

    public boolean running = false;

    /**
     * A LinkedHashSet drops events equal to one already held and keeps first-insertion order.
     */
    LinkedHashSet<SyncEvent> events;


    public AggregateProcessor(DataManager dataManager, FarmPreferences syncHelper, AggregateListener listener, Context context) {
        this.dataManager = dataManager;
        this.syncHelper = syncHelper;
        this.listener = listener;
        this.context = context;

        statusSubject = PublishSubject.create();

        events = new LinkedHashSet<>();
    }

    /**
     * Forwards to the listener given at construction, which must be non-null.
     */
    void notifyAggregateStarted() {
        listener.onAggregateStarted();
    }

    public void aggregate() {
    }

    /**
     * Implemented by AggregateService, which turns the start notification into a broadcast.
     */
    interface AggregateListener {
        void onAggregateStarted();
    }
}

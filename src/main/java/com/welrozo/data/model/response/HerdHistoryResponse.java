/*
 * Holds a herd's history entries and locations, and turns each entry's raw JSON payload into a
 * typed model for display. Gson fills the raw fields first. A caller then runs resolveAuxModels
 * with a DataManager, which picks a note aggregate, a split, a merge or a plain herd model by
 * category and action. It caches that model in a transient field, which Gson and Java
 * serialization both skip. summary reads the cached model, so it must run after resolution has
 * succeeded; otherwise a herd entry's payload is null.
 */
package com.welrozo.data.model.response;

import android.content.Context;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdMergeModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.livestock.HerdSplitModel;
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class HerdHistoryResponse implements Serializable {

    /**
     * The empty default stays when the key is missing, because the default constructor runs this
     * initializer; an explicit JSON null still replaces it.
     */
    @Expose
    @SerializedName("herdHistories")
    private List<HerdHistoryEntry> herdHistory = new ArrayList<>();

    @Expose
    @SerializedName("herdLocations")
    private List<HerdLocationModel> herdLocations = new ArrayList<>();

    public List<HerdHistoryEntry> getHerdHistory() {
        return herdHistory;
    }

    public List<HerdLocationModel> getHerdLocations() {
        return herdLocations;
    }

    public static class HerdHistoryEntry implements Serializable {
        @Expose
        @SerializedName("action")
        private String action;
        @Expose
        @SerializedName("category")
        private String category;
        @Expose
        @SerializedName("herdUUID")
        private String herdUuid;
        /**
         * Declared as Object, so Gson leaves it as generic maps, lists and Double numbers;
         * getPayload(DataManager) writes it back to JSON and parses it again as the typed model.
         */
        @Expose
        @SerializedName("payload")
        private Object payloadJson;
        @Expose
        @SerializedName("timestamp")
        private long timestamp;

        /**
         * Cache for the typed payload; it stays null until resolveAuxModels runs and also when
         * parsing fails.
         */
        private transient Object resolvedPayload;
        /**
         * Set by the caller; summary subtracts it from the herd's size, and left at 0 the whole
         * size shows as a gain.
         */
        private transient int prevHerdSize;
        private transient boolean archived;

        public String getAction() {
            return action;
        }

        /**
         * Upper-cases before lookup, so "herd_notes" maps to HERD_NOTES; a null or unknown
         * category throws here.
         */
        public Category getCategory() {
            return Category.valueOf(category.toUpperCase());
        }

        /**
         * Unchecked cast chosen by the caller's target type; a wrong type fails as
         * ClassCastException where the result is assigned.
         */
        public <T> T getPayload() {
            return (T) resolvedPayload;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * True only when a raw payload arrived and resolution turned it into a model, so entries
         * that failed to resolve report false.
         */
        public boolean isSupported() {
            return payloadJson != null && resolvedPayload != null;
        }

        /**
         * Resolves the given entry, not this one; a null argument is returned unchanged.
         */
        public <T extends HerdHistoryEntry> T resolveAuxModels(T o, DataManager manager) {
            if (o != null) o.resolveAuxModels(manager);
            return o;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setHerdUuid(String herdUuid) {
            this.herdUuid = herdUuid;
        }

        public void setPayload(Object payloadJson) {
            this.payloadJson = payloadJson;
        }

        public void setPrevHerdSize(int prevHerdSize) {
            this.prevHerdSize = prevHerdSize;
        }

        public void setResolvedPayload(Object resolvedPayload) {
            this.resolvedPayload = resolvedPayload;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @SuppressWarnings("unchecked")
        public String summary(Context context) {
            // Compares against the raw string while ignoring case, so a null category falls
            // through to "--" instead of throwing.
            if (Category.HERD.name().equalsIgnoreCase(category)) {
                // Herd entries need a non-null action, since it is dereferenced before any branch
                // matches.
                if (action.equalsIgnoreCase("new_from_split")) {
                    return "Created from " + ((HerdSplitModel) getPayload()).getParentHerdModel().getName();

                } else if (action.equalsIgnoreCase("merge")) {
                    HerdMergeModel mergeModel = getPayload();
                    StringJoiner joiner = new StringJoiner(",");
                    mergeModel.getSourceHerds().forEach(h -> joiner.add(h.getName()));
                    // Names are joined with a bare comma: sources "A" and "B" give "A,B were
                    // merged with this herd".
                    return joiner + " were merged with this herd";
                } else if (action.equalsIgnoreCase("archived")) {
                    return context.getString(R.string.livestock_archived);
                } else if (action.equalsIgnoreCase("un_archived")) {
                    return context.getString(R.string.livestock_unarchived);
                } else {
                    // Any other herd action shows the size change: a size of 12 after 10 gives
                    // "+2", 7 after 10 gives "-3", and an unchanged size gives "+0".
                    HerdModel herdModel = getPayload();
                    int sizeDiff = herdModel.getSize() - prevHerdSize;
                    return context.getString(R.string.livestock_details_history_updated_to,
                            (sizeDiff >= 0 ? "+" : "") + sizeDiff);
                }
            }

            return "--";
        }

        /**
         * Round-trips the generic payload through Gson into the model class for this category and
         * action. Any exception, including an unknown or null category, is printed and turned into
         * null.
         */
        private Object getPayload(DataManager dm) {
            try {
                Gson gson = new Gson();
                switch (Category.valueOf(category.toUpperCase())) {
                    case HERD_NOTES:
                        NoteHerdAggregate aggregate = gson.fromJson(gson.toJson(payloadJson), NoteHerdAggregate.class);
                        // The entry's herd uuid is set first, so it is already in place when
                        // resolution runs on the aggregate.
                        aggregate.setHerdUuid(herdUuid);
                        new NoteHerdAggregate().resolveAuxModels(aggregate, dm);
                        // A note whose note or herd could not be resolved yields null, which makes
                        // isSupported false.
                        if (aggregate.getNote() == null || aggregate.getHerd() == null) return null;
                        return aggregate;

                    case HERD:
                        // Exact, case-sensitive match here, unlike the comparison in summary.
                        if (action.equals("new_from_split")) {
                            HerdSplitModel herdSplitModel = gson.fromJson(gson.toJson(payloadJson), HerdSplitModel.class);
                            herdSplitModel.resolveAuxModels(dm);
                            return herdSplitModel;
                        } else if (action.equals("merge")) {
                            HerdMergeModel herdMergeModel = gson.fromJson(gson.toJson(payloadJson), HerdMergeModel.class);
                            // Merge resolution also receives this entry's herd uuid.
                            herdMergeModel.resolveAuxModels(this.herdUuid, dm);
                            return herdMergeModel;
                        }
                        // Every other herd action is read as a plain herd model.
                        HerdModel herdModel = gson.fromJson(gson.toJson(payloadJson), HerdModel.class);
                        herdModel.resolveAuxModels(dm);
                        return herdModel;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Resolves each element in place and returns the same list; null comes back as null.
         */
        public <T extends HerdHistoryEntry> List<T> resolveAuxModels(List<T> list, DataManager dm) {
            if (list != null) {
                for (T o : list) {
                    resolveAuxModels(o, dm);
                }
            }
            return list;
        }

        /**
         * Runs only while nothing is cached, so a failed attempt (null) is tried again on the next
         * call, while a success is never recomputed.
         */
        public void resolveAuxModels(DataManager dm) {
            if (resolvedPayload == null)
                resolvedPayload = getPayload(dm);
        }

        public enum Action {
            NEW, DELETE
        }

        /**
         * Constants must equal the upper-cased category strings, or getCategory and getPayload
         * fail.
         */
        public enum Category {
            HERD, HERD_NOTES
        }
    }
}

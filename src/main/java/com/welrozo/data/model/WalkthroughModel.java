/*
 * Tracks which of five walkthroughs a user has completed as five boolean flags.
 * getCompletedWalkthroughs counts the set flags, and the completion checks and percentage compare
 * that count against the fixed total of five. asMap exposes the flags under string keys.
 */
package com.welrozo.data.model;

import com.welrozo.data.model.sync.Syncable;

import java.util.HashMap;
import java.util.Map;

public class WalkthroughModel extends Syncable {

    /**
     * The flags default to false, so a new model reports zero completed and 0 progress.
     */
    private boolean farmShare, field, fieldJob, fieldUsage, note;
    private Integer userId;

    public WalkthroughModel() {
    }

    public boolean allWalkthroughsComplete() {
        // This is true only when every flag is set, since the count tops out at the total.
        return getCompletedWalkthroughs() == getTotalWalkthroughs();
    }

    public boolean anyWalkthroughsComplete() {
        return field || fieldJob || fieldUsage || farmShare || note;
    }

    public Map<String, Object> asMap() {
        // The keys match the field names, and userId is left out. Each call returns a new map, so
        // editing the map does not change this model.
        Map<String, Object> walkthroughMap = new HashMap<>();
        walkthroughMap.put("field", field);
        walkthroughMap.put("fieldJob", fieldJob);
        walkthroughMap.put("fieldUsage", fieldUsage);
        walkthroughMap.put("farmShare", farmShare);
        walkthroughMap.put("note", note);

        return walkthroughMap;
    }

    public int getCompletedWalkthroughs() {
        int returnValue = 0;

        if (field) {
            returnValue++;
        }

        if (fieldJob) {
            returnValue++;
        }

        if (fieldUsage) {
            returnValue++;
        }

        if (farmShare) {
            returnValue++;
        }

        if (note) {
            returnValue++;
        }

        return returnValue;
    }

    public int getProgress() {
        // The float casts avoid integer division, which would give 0 for anything short of 5 of 5.
        // The final cast truncates; for example, 2 of 5 gives 0.4 * 100 = 40.
        return (int) (((float) getCompletedWalkthroughs() / (float) getTotalWalkthroughs()) * 100);
    }

    public int getTotalWalkthroughs() {
        // This must equal the number of flags counted in getCompletedWalkthroughs, or
        // allWalkthroughsComplete and getProgress give wrong answers.
        return 5;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isFarmShare() {
        return farmShare;
    }

    public boolean isField() {
        return field;
    }

    public boolean isFieldJob() {
        return fieldJob;
    }

    public boolean isFieldUsage() {
        return fieldUsage;
    }

    public boolean isNote() {
        return note;
    }

    public void setFarmShare(boolean farmShare) {
        this.farmShare = farmShare;
    }

    public void setField(boolean field) {
        this.field = field;
    }

    public void setFieldJob(boolean fieldJob) {
        this.fieldJob = fieldJob;
    }

    public void setFieldUsage(boolean fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    public void setNote(boolean note) {
        this.note = note;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "WalkthroughModel{" +
                "userId=" + userId +
                ", field=" + field +
                ", fieldJob=" + fieldJob +
                ", fieldUsage=" + fieldUsage +
                ", farmShare=" + farmShare +
                ", note=" + note +
                '}';
    }
}

/*
 * Builds herd and herd-location sync requests from local data and applies the server's sync
 * response back to the local store for one farm. Each request pairs a list of deleted uuids with
 * the records not yet synced, read by blocking on the data manager's observables.
 * applySyncResponse handles locations first and herds second. For each, it merges the server's
 * saved entities with its failed ones, removes what the server reports as deleted, and saves the
 * merged list alongside the farm's existing records. Finally it reattaches the merged herds to
 * note links that lack them. The loads block the calling thread until the first list arrives.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteHerdModel;
import com.welrozo.data.model.request.sync.SyncModelRequest;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HerdSyncHelper {

    private static List<String> emptyHerdList() {
        return new ArrayList<>();
    }

    /**
     * Collects the uuids of locally deleted herds from the first list the observable emits.
     */
    private static List<String> getHerdUuids(DataManager dataManager, String farmUuid) {
        List<String> list = new ArrayList<>();
        for (HerdModel herdModel : dataManager.observeDeletedHerds(farmUuid).toBlocking().first()) {
            list.add(herdModel.getUuid());
        }
        return list;
    }

    /**
     * Linear scan by uuid that returns the first match's position, or -1, which callers treat as
     * absent from the saved list.
     */
    private static int indexOfLocation(HerdLocationModel locationModel, List<HerdLocationModel> list) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(locationModel.getUuid())) {
                return i;
            }
        }
        return index;
    }

    /**
     * Same scan as indexOfLocation, applied to herds.
     */
    private static int indexOfHerd(HerdModel herdModel, List<HerdModel> herds) {
        int index = -1;
        for (int i = 0; i< herds.size(); i++) {
            if (herds.get(i).getUuid().equals(herdModel.getUuid())) {
                return i;
            }
        }
        return index;
    }

    private static List<HerdLocationModel> loadHerdLocations(DataManager dataManager, String farmUuid) {
        return dataManager.observeNotSyncedHerdLocations(farmUuid).toBlocking().first();
    }

    private static List<HerdModel> loadHerds(DataManager dataManager, String farmUuid) {
        return dataManager.observeNotSyncedHerds(farmUuid).toBlocking().first();
    }

    /**
     * Locations are never sent as deletions here, so the deleted list is always empty.
     */
    static SyncModelRequest<HerdLocationModel, String> buildLocationRequest(DataManager dataManager, String farmUUID) {
        return new SyncModelRequest<>(emptyHerdList(), loadHerdLocations(dataManager, farmUUID));
    }

    /**
     * Sends locally deleted herd uuids together with the herds not yet synced.
     */
    static SyncModelRequest<HerdModel, String> buildHerdRequest(DataManager dataManager, String farmUUID) {
        return new SyncModelRequest<>(getHerdUuids(dataManager, farmUUID), loadHerds(dataManager, farmUUID));
    }

    private static int compareHerdsByCreatedDate(HerdModel first, HerdModel other) {
        return first.compareToByCreatedDate(other);
    }

    /**
     * Each merge runs before its delete and save. The herd list passed to linkNoteHerds is the
     * merged server list, not the full farm list.
     */
    static void applySyncResponse(SyncRelatedEntitiesResponse response, DataManager dataManager, String farmUuid) {
        List<HerdLocationModel> mergedLocations = mergeLocations(response, dataManager, farmUuid);
        deleteLocations(response, dataManager);
        saveLocations(mergedLocations, dataManager, farmUuid);
        List<HerdModel> herds = mergeHerds(response, dataManager);
        deleteHerds(response, dataManager);
        saveHerds(herds, dataManager, farmUuid);
        linkNoteHerds(herds, dataManager, farmUuid);
    }

    /**
     * Copies the server's failure reason onto the stored herd and sets server state 2; a herd
     * unknown locally is ignored.
     */
    private static void markHerdFailed(HerdModel herdModel, DataManager dataManager) {
        HerdModel herdModel1 = dataManager.getHerd(herdModel.getUuid());
        if (herdModel1 != null) {
            herdModel1.setFailedSyncReason(herdModel.getFailedSyncReason());
            herdModel1.setServerState(2);
            dataManager.saveHerd(herdModel1);
        }
    }

    /**
     * Same as markHerdFailed, applied to a stored location looked up by uuid.
     */
    private static void markLocationFailed(HerdLocationModel locationModel, DataManager dataManager) {
        HerdLocationModel herdLocationModel = dataManager.getHerdLocationById(locationModel.getUuid());
        if (herdLocationModel != null) {
            herdLocationModel.setFailedSyncReason(locationModel.getFailedSyncReason());
            herdLocationModel.setServerState(2);
            dataManager.saveHerdLocation(herdLocationModel);
        }
    }

    /**
     * Starts from the server's saved locations, or none when that list is null, and stamps each
     * with the farm uuid.
     */
    private static List<HerdLocationModel> mergeLocations(SyncRelatedEntitiesResponse response, DataManager dataManager, String farmUuid) {
        List<HerdLocationModel> merged = new ArrayList<>();
        List<HerdLocationModel> savedTo = response.herdLocationEntities;
        List<HerdLocationModel> error = response.herdLocationEntitiesFailed;
        merged.addAll(savedTo == null? new ArrayList<HerdLocationModel>() : savedTo);
        for (HerdLocationModel locationModel : merged) {
            locationModel.setFarmUuid(farmUuid);
        }
        // A failed entry replaces the saved one with the same uuid only if its version is set and
        // not lower. Against saved version 3, failed version 3 or 4 is swapped in with state 2,
        // while failed version 2 leaves the saved one. A failed entry with no saved twin only
        // updates the stored record.
        if (error != null && !error.isEmpty()) {
            for (HerdLocationModel errorHerdLocation : error) {
                int index = indexOfLocation(errorHerdLocation, merged);
                if (index != -1) {
                    HerdLocationModel current = merged.get(index);
                    if (errorHerdLocation.getVersion() != null && current.getVersion().intValue() <= errorHerdLocation.getVersion().intValue()) {
                        errorHerdLocation.setServerState(2);
                        // The swapped-in entry missed the farm-uuid loop above, so it keeps the
                        // farm uuid it arrived with.
                        merged.set(index, errorHerdLocation);
                    }
                } else {
                    markLocationFailed(errorHerdLocation, dataManager);
                }
            }
        }
        return merged;
    }

    /**
     * Same merge as mergeLocations, for herds, without setting a farm uuid.
     */
    private static List<HerdModel> mergeHerds(SyncRelatedEntitiesResponse response, DataManager dataManager) {
        List<HerdModel> merged = new ArrayList<>();
        List<HerdModel> savedTo = response.herdEntities;
        List<HerdModel> error = response.herdEntitiesFailed;
        merged.addAll(savedTo == null? new ArrayList<HerdModel>() : savedTo);
        if (error != null && !error.isEmpty()) {
            for (HerdModel errorHerd : error) {
                int index = indexOfHerd(errorHerd, merged);
                if (index != -1) {
                    HerdModel current = merged.get(index);
                    if (errorHerd.getVersion() != null && current.getVersion().intValue() <= errorHerd.getVersion().intValue()) {
                        errorHerd.setServerState(2);
                        merged.set(index, errorHerd);
                    }
                } else {
                    markHerdFailed(errorHerd, dataManager);
                }
            }
        }
        return merged;
    }

    /**
     * The deleted list is iterated directly, so the response must carry it, even if empty; the
     * same holds in deleteHerds.
     */
    private static void deleteLocations(SyncRelatedEntitiesResponse response, DataManager dataManager) {
        for (String deletedUuid : response.herdLocationEntitiesDeleted) {
            dataManager.deleteHerdLocationByUuid(deletedUuid);
        }
    }

    /**
     * FarmSync.removeLocalHerd receives a bare model carrying only the uuid.
     */
    private static void deleteHerds(SyncRelatedEntitiesResponse response, DataManager dataManager) {
        for (String deletedUuid : response.herdEntitiesDeleted) {
            HerdModel herdModel = new HerdModel();
            herdModel.setUuid(deletedUuid);
            FarmSync.removeLocalHerd(dataManager, herdModel, false);
        }
    }

    /**
     * Extends the loaded farm locations in place with the merged ones and saves them all in a
     * single batch.
     */
    private static void saveLocations(List<HerdLocationModel> merged, DataManager dataManager, String farmUuid) {
        List<HerdLocationModel> locations = dataManager.observeFarmHerdLocations(farmUuid).toBlocking().first();
        locations.addAll(merged);
        Map<String, FieldModel> fields = new HashMap<>();
        for (FieldModel fieldModel : dataManager.listFieldsByFarm(farmUuid)) {
            fields.put(fieldModel.getUuid(), fieldModel);
        }
        // Locations with a field uuid but no field object get the field from this farm's fields; a
        // uuid not among them sets null.
        for (HerdLocationModel location : locations) {
            if (location.getFieldUuid() != null && location.getField() == null) {
                location.setField(fields.get(location.getFieldUuid()));
            }
        }
        dataManager.saveHerdLocationsBatch(locations.toArray(new HerdLocationModel[locations.size()]));
    }

    /**
     * Sorts existing and merged herds together by created date, so the lock rule below depends on
     * age order.
     */
    private static void saveHerds(List<HerdModel> merged, DataManager dataManager, String farmUuid) {
        Farm farm = dataManager.getFarm(farmUuid);
        List<HerdModel> herds = dataManager.observeFarmHerds(farmUuid).toBlocking().first();
        herds.addAll(merged);
        Collections.sort(herds, (first, second) -> HerdSyncHelper.compareHerdsByCreatedDate(first, second));
        for (int i = 0; i < herds.size(); i++) {
            HerdModel herd = herds.get(i);
            // all but the last proMaxHerds() herds (by created date) are locked
            herd.setLocked(i < herds.size() - farm.proMaxHerds());
            // Each herd's location is looked up by the herd's uuid.
            herd.setLocation(dataManager.getHerdLocation(herd.getUuid()));
            dataManager.deleteHerd(herd);
        }
    }

    /**
     * Maps merged herds by uuid, a later duplicate overwriting an earlier one. It then saves each
     * note link that has a herd uuid found in the map but no herd object; links already holding a
     * herd are left alone.
     */
    static void linkNoteHerds(List<HerdModel> merged, DataManager dataManager, String farmUuid) {
        List<NoteHerdModel> noteHerds = dataManager.observeNoteHerdsByFarm(farmUuid).toBlocking().first();
        HashMap<String, HerdModel> mapping = new HashMap<>();
        for (HerdModel herdModel : merged) {
            mapping.put(herdModel.getUuid(), herdModel);
        }
        for (NoteHerdModel noteHerdModel : noteHerds) {
            if (noteHerdModel.getHerd() == null
                && noteHerdModel.getHerdUuid() != null
                && mapping.containsKey(noteHerdModel.getHerdUuid())) {
                noteHerdModel.setHerd(mapping.get(noteHerdModel.getHerdUuid()));
                dataManager.saveNoteHerds(noteHerdModel);
            }
        }
    }
}

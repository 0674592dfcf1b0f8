/*
 * Groups field health maps by calendar month while also indexing them by id, and exposes the
 * grouped holder as the single child of this integration. Each addMap call formats the map's
 * timestamp with the "yyyy-MM" pattern, puts the map at the front of that month's list and records
 * it under its id. The FieldHealthMaps holder is an inner class that shares the outer date
 * formatter, so every month key is built the same way. isEmpty and getMaps both read the holder's
 * maps rather than the inherited list.
 */
package com.welrozo.data.model.integrations.maps;

import android.content.Context;

import com.welrozo.R;
import com.welrozo.data.model.map.BriroLioModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldHealthMapFarmIntegration extends MapFarmIntegration {
    public static final String FIELD_HEALTH_MONTH_FORMAT_KEY = "yyyy-MM";

    private FieldHealthMaps mMaps = new FieldHealthMaps();

    /**
     * Built with the default locale and time zone, so a map near a month boundary falls into the
     * month seen on this device.
     */
    private SimpleDateFormat mDateFormat;

    public FieldHealthMapFarmIntegration(Context context, String farmUUID) {
        mDateFormat = new SimpleDateFormat(FIELD_HEALTH_MONTH_FORMAT_KEY);

        setIntegrationUUID("field_health");
        setUuid("field_health");
        setName(context.getString(R.string.farm_maps_field_health));
        setActive(true);
        setFarmUUID(farmUUID);
    }

    @Override
    public void addMap(BriroLioModel briroLioModel) {
        mMaps.addMap(briroLioModel);
    }

    @Override
    public List<?> getChildItemList() {
        // The child list always holds exactly one element, the whole holder, rather than one entry
        // per map.
        List<Object> child = new ArrayList<>();
        child.add(mMaps);
        return child;
    }

    @Override
    public List<BriroLioModel> getMaps() {
        // Returns a fresh copy in HashMap order, so edits to it do not reach the holder and no
        // month or time order is kept.
        return new ArrayList<>(mMaps.maps.values());
    }

    @Override
    public boolean isEmpty() {
        // Reads the month index; any added map creates a month entry, so this is false after the
        // first addMap.
        return mMaps.days.isEmpty();
    }

    public class FieldHealthMaps {
        private Map<String, List<BriroLioModel>> days = new HashMap<>();

        private Map<String, BriroLioModel> maps = new HashMap<>();

        public FieldHealthMaps() {
        }

        void addMap(BriroLioModel briroLioModel) {
            // Month key such as "yyyy-MM" text; maps from the same month share one list.
            String month = mDateFormat.format(new Date(briroLioModel.getTimestamp()));

            List<BriroLioModel> farmMaps = days.get(month);
            if (farmMaps == null) {
                farmMaps = new ArrayList<>();
            }

            // Inserting at index 0 puts the most recently added map first within its month.
            farmMaps.add(0, briroLioModel);
            days.put(month, farmMaps);
            // A second map with the same id replaces the first here, while the month list keeps
            // both entries.
            maps.put(briroLioModel.getId(), briroLioModel);
        }

        public BriroLioModel getMap(String key) {
            return maps.get(key);
        }

        public List<BriroLioModel> getMaps(String key) {
            return days.get(key);
        }
    }

}

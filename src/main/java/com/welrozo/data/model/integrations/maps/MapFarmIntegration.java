/*
 * Keeps a farm integration's maps in one plain list that serves as both its child items and its
 * map list. getChildItemList and getMaps hand out that same live list, and setMaps swaps the
 * reference, detaching lists returned before.
 */
package com.welrozo.data.model.integrations.maps;

import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.map.BriroLioModel;

import java.util.ArrayList;
import java.util.List;

public class MapFarmIntegration extends FarmIntegrationModel {
    private List<BriroLioModel> maps = new ArrayList<>();

    public void addMap(BriroLioModel briroLioModel) {
        maps.add(briroLioModel);
    }

    @Override
    public List<?> getChildItemList() {
        return maps;
    }

    public List<BriroLioModel> getMaps() {
        return maps;
    }

    public boolean isEmpty() {
        return maps.isEmpty();
    }

    public void setMaps(List<BriroLioModel> maps) {
        this.maps = maps;
    }

}

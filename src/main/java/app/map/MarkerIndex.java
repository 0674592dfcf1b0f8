package app.map;

import app.map.shape.MapShape;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import geodesy.GeodesyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

//Groups map shapes under the bounds they fall in
public class MarkerIndex {

    /**
     * Each key is a cell's bounds, and each value holds the shapes grouped in that cell.
     * ConcurrentHashMap lets add and remove change entries while iterating keySet without a
     * ConcurrentModificationException.
     */
    private Map<LatLngBounds, Set<MapShape>> entries = new ConcurrentHashMap<>();
    
    /**
     * True when the path SW → (south, east) → (north, west) → NE measures under 1000 by
     * GeodesyUtils.calculateLength. A square cell of side 250 m gives 250 + 354 + 250 = 854 and
     * passes. A side of 300 m gives about 1024 and fails.
     */
    private boolean isWithinDistance(LatLngBounds cellBounds) {
        //the path through all four corners must be shorter than 1km
        float maxDistance = 1000;
        //get other corners
        LatLng otherSw = new LatLng(cellBounds.northeast.latitude, cellBounds.southwest.longitude);
        LatLng otherNe = new LatLng(cellBounds.southwest.latitude, cellBounds.northeast.longitude);

        List<LatLng> distanceTest = new ArrayList<>();
        distanceTest.add(cellBounds.southwest);
        distanceTest.add(otherNe);
        distanceTest.add(otherSw);
        distanceTest.add(cellBounds.northeast);
        
        return GeodesyUtils.calculateLength(distanceTest) < maxDistance;
    }
    
    
    public void clear() {
        entries.clear();
    }

    /**
     * Live key view of the map, not a copy.
     */
    public Set<LatLngBounds> getBounds(){
        return entries.keySet();
    }

    public Set<MapShape> getItems(LatLngBounds bounds){
        // Returns null for bounds that are not a current key.
        return entries.get(bounds);
    }

    /**
     * A shape with no coordinates makes LatLngBounds.Builder.build throw IllegalStateException.
     */
    public void add(MapShape shape){
        //grab the borders of the shape and widen them by 1km on each side
        LatLngBounds.Builder shapeBuilder = new LatLngBounds.Builder();
        for(LatLng point : shape.getCoordinates())
            shapeBuilder.include(point);
        
        LatLngBounds shapeBounds = shapeBuilder.build();
        LatLng newNe = BoundsUtils.offset(shapeBounds.northeast, 1000, 1000);
        LatLng newSw = BoundsUtils.offset(shapeBounds.southwest, -1000, -1000);
        // The builder still holds the shape's points, so adding the offset corners grows the box
        // by the offsets on every side.
        shapeBuilder.include(newSw).include(newNe);
        LatLngBounds expandedBounds = shapeBuilder.build();

        boolean found = false;
        //look for existing bounds that intersect and pass the distance check
        for(LatLngBounds bounds : entries.keySet()){
            // Every qualifying cell receives the shape, so one shape can sit in several sets. A
            // missing set ends the search early.
            if((BoundsUtils.intersects(expandedBounds, bounds)) && (isWithinDistance(bounds))){
                //grab the set to do manipulation
                Set<MapShape> markers = entries.get(bounds);

                //stop if the set is missing
                if(markers == null)
                    break;

                //add marker
                markers.add(shape);

                //create bounds using the shape's points
                LatLngBounds.Builder newBounds = new LatLngBounds.Builder();
                for(LatLng coordinate : shape.getCoordinates())
                    newBounds.include(coordinate);
                
                //add original bounds and build to fill up the area
                newBounds.include(bounds.southwest);
                newBounds.include(bounds.northeast);
                
                //re-key the set under the widened bounds when it differs from the stored one
                found = true;
                LatLngBounds grownBounds = newBounds.build();
                if(!grownBounds.equals(bounds)) {
                    entries.remove(bounds);
                    entries.put(grownBounds, markers);
                }
            }
        }

        //if there is no matching bounds found
        if(!found){
            //create a new set & put in the entry
            Set<MapShape> markers = Collections.newSetFromMap(new ConcurrentHashMap<MapShape, Boolean>());
            // Concurrent set backed by a ConcurrentHashMap. MapShape equals and hashCode decide
            // duplicates.
            markers.add(shape);

            // Keyed by the widened bounds, so a later shape within the margin can intersect this
            // cell.
            entries.put(expandedBounds, markers);
        }
    }

    /**
     * Removes the shape from every set. Emptied sets and their bounds stay in the map until clear.
     */
    public void remove(MapShape shape) {

        for(LatLngBounds bounds : entries.keySet()) {
            entries.get(bounds).remove(shape);
        }
    }
}

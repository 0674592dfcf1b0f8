/*
 * Groups one farm's features by feature type for display. organize() loads the farm's feature
 * types into a uuid map and the farm's features sorted by name. It drops features whose action
 * state is 4 or that have no type uuid, attaches each remaining feature's type, then sorts by type
 * name. It buckets features by type uuid and turns each bucket into a FeatureTypeItem with
 * per-feature scores and a summary text. Each call resets the instance fields, fills them again
 * and returns them together.
 */
package com.welrozo.services.protosync.events.organizers;

import android.content.Context;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.user.AccountPreferences;

import feature.tree.FeatureScore;
import feature.tree.FeatureTypeItem;

import units.MeasurementFormatter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeatureOrganizer {

    private DataManager dataManager;
    private String farmUuid;
    private Context context;
    private AccountPreferences preferences;

    /**
     * These three fields are replaced at the start of, or during, every organize() call and
     * returned by reference in OrganizedFeatures; featureTypes keeps the order in which the types
     * were loaded.
     */
    private List<FeatureModel> features = new ArrayList<>();
    private List<Object> typeItems = new ArrayList<>();
    private LinkedHashMap<String, FeatureTypeModel> featureTypes = new LinkedHashMap<>();

    public FeatureOrganizer(DataManager dataManager, String farmUuid, Context context, AccountPreferences preferences) {
        this.dataManager = dataManager;
        this.farmUuid = farmUuid;
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Accumulators for one type bucket: points counts Point geometries, lineLength sums LineString
     * sizes and area sums Polygon sizes, while scores gets one entry per feature whatever its
     * geometry.
     */
    private static class GroupTotals<T> {
        int points;
        float lineLength, area;
        List<T> scores;
    }

    /**
     * Computes calculateSize() once per feature and uses it for both the score and the totals;
     * e.g. polygons of 10 and 5 plus one point give area 15, points 1 and three scores.
     */
    private GroupTotals<Object> groupTotals(List<FeatureModel> features) {
        GroupTotals<Object> totals = new GroupTotals<>();
        List<Object> scores = new ArrayList<>();
        float measurement;
        for (FeatureModel feature : features) {
            measurement = feature.calculateSize();
            scores.add(new FeatureScore(feature, measurement));
            addToTotals(totals, feature.getGeometry(), measurement);
        }
        totals.scores = scores;
        return totals;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Joins only the non-zero parts with " / ", in the order points, length, area, so 3 points and
     * no line but an area give "<points> / <area>"; returns an empty string when the context is
     * null or all three values are zero.
     */
    private String formatSummary(int points, float lineLength, float area) {
        StringBuilder sb = new StringBuilder();
        if (getContext() != null) {
            if (points > 0) {
                // The count is used both to choose the plural form and as the format argument.
                sb.append(String.format(
                        getContext().getResources().getQuantityString(R.plurals.label_points_counter, points),
                        points
                ));
            }
            if (lineLength > 0f) {
                if (sb.length() > 0) sb.append(" / ");
                sb.append(MeasurementFormatter.formatLengthWithUnit(
                        lineLength,
                        getContext(),
                        preferences.getLengthMeasurementUnits()
                ));
            }
            if (area > 0f) {
                if (sb.length() > 0) sb.append(" / ");
                sb.append(MeasurementFormatter.formatAreaWithUnit(
                        area,
                        getContext(),
                        preferences.getAreaMeasurementUnits()
                ));
            }
        }
        return sb.toString();
    }

    /**
     * Sorts the data manager's list in place by name; because the later type sort is stable, this
     * name order survives inside each type group.
     */
    private List<FeatureModel> loadFeatures() {
        List<FeatureModel> featureModels = dataManager.listFeaturesByFarm(farmUuid);

        Collections.sort(featureModels, FeatureOrganizer::compareByName);

        return featureModels;
    }

    /**
     * A null geometry or any type other than the three listed adds nothing; a Point adds 1
     * regardless of its measurement.
     */
    private void addToTotals(GroupTotals<Object> totals, GeometryModel geometry, float measurement) {
        if (geometry != null) {
            switch (geometry.getType()) {
                case "Point":
                    totals.points += 1;
                    break;
                case "Polygon":
                    totals.area += measurement;
                    break;
                case "LineString":
                    totals.lineLength += measurement;
                    break;
            }
        }
    }

    private static int compareByName(FeatureModel a, FeatureModel b) {
        return a.compareToByName(b);
    }

    /**
     * Resolves both types through featureTypes, so it is only meaningful after organize() has
     * filled that map.
     */
    private int compareByFeatureType(FeatureModel a, FeatureModel b) {
        return FeatureTypeModel.compareToByName(
                featureTypes.get(a.getFeatureTypeUuid()),
                featureTypes.get(b.getFeatureTypeUuid())
        );
    }

    /**
     * Result bundle whose members are the same objects held in the organizer's fields after
     * organize().
     */
    public static class OrganizedFeatures {
        public List<FeatureModel> features;
        public List<Object> typeItems;
        public Map<String, FeatureTypeModel> featureTypes;
    }

    /**
     * Blocks on the first emission of the feature-type observable, so callers must run it on a
     * thread that may wait.
     */
    public OrganizedFeatures organize() {
        OrganizedFeatures result = new OrganizedFeatures();
        long time = System.currentTimeMillis();
        featureTypes = new LinkedHashMap<>();
        features = new ArrayList<>();

        List<FeatureTypeModel> feMods = dataManager.observeFeatureTypes(farmUuid).toBlocking().first();

        for (FeatureTypeModel ft : feMods) {
            featureTypes.put(ft.getUuid(), ft);
        }

        List<FeatureModel> loaded = loadFeatures();

        if (loaded != null) {
            for (FeatureModel feature : loaded) {
                // Features with action state 4 are left out of every output list.
                if (feature.getActionState().intValue() == 4) {
                    continue;
                }

                // Skipping features without a type uuid guarantees each kept feature has a
                // non-empty grouping key below.
                if (feature.getFeatureTypeUuid() == null || feature.getFeatureTypeUuid().isEmpty()) {
                    Timber.tag(logTag()).e("Error: Feature has no featureType uuid. ");
                    continue;
                }

                // The attached type is null if the uuid has no loaded type with that key.
                feature.setFeatureType(featureTypes.get(feature.getFeatureTypeUuid()));

                features.add(feature);
            }
        }

        // Collections.sort is stable, so features of the same type stay in name order from
        // loadFeatures.
        Collections.sort(features, this::compareByFeatureType);

        // Insertion order of this map follows the sorted list, so buckets come out in type-name
        // order.
        Map<String, List<FeatureModel>> mappedByType = new LinkedHashMap<>();

        for (FeatureModel feature : features) {
            List<FeatureModel> featuresForType = mappedByType.get(feature.getFeatureTypeUuid());
            if (featuresForType == null) {
                featuresForType = new ArrayList<>();
                mappedByType.put(feature.getFeatureTypeUuid(), featuresForType);
            }
            featuresForType.add(feature);
        }

        FeatureTypeModel ftModel;
        List<FeatureModel> typeFeatures;

        typeItems = new ArrayList<>();

        for (String uuid : mappedByType.keySet()) {
            ftModel = featureTypes.get(uuid);
            typeFeatures = mappedByType.get(uuid);
            GroupTotals<Object> totals = groupTotals(typeFeatures);
            // The raw double cast is sound because groupTotals fills scores only with FeatureScore
            // objects.
            typeItems.add(
                    new FeatureTypeItem(
                            ftModel,
                            formatSummary(totals.points, totals.lineLength, totals.area),
                            (List<FeatureScore>) (List) totals.scores
                    )
            );
        }

        features.isEmpty();

        Timber.tag(logTag()).d("Processing Features took " + (System.currentTimeMillis() - time) + "ms");

        result.features = features;
        result.featureTypes = featureTypes;
        result.typeItems = typeItems;

        return result;
    }

    private String logTag() {
        return "KitchenSync";
    }
}

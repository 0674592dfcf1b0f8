/*
 * Builds the list of map layer toggles for a farm: sensors, livestock, team, notes, tasks, fields
 * and features. createLayers defers the work with Observable.fromCallable. It also passes the
 * factory itself into the companion's createLayerIcons, so that static builder can use the
 * instance's private indexing, grouping and note-checking helpers. A layer kind is added only when
 * its source data calls for it, and the list keeps a fixed order: livestock, sensors, team, notes,
 * tasks, completed tasks, the fields group, then the features group. Each entry's starting on/off
 * state comes from FarmPreferences, keyed by a PreferenceKey name or by a field usage or feature
 * type uuid.
 */
package app.layers

import android.content.Context
import androidx.core.content.ContextCompat
import app.prefs.FarmPreferences
import app.util.DimensionUtils
import com.welrozo.R
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.feature.FeatureTypeModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.layer.BaseLayer
import com.welrozo.data.model.layer.LayerColor
import com.welrozo.data.model.layer.LayerIcon
import com.welrozo.data.model.layer.LayerIconGroup
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.map.MapShapeColour
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.sensor.Sensor
import com.welrozo.data.model.user.UserModel
import com.welrozo.data.preferences.PreferenceKey
import rx.Observable

class FarmLayerFactory {

    companion object {

        /**
         * Top-level entries are added straight to the result. Entries inside a group get the
         * shared indentation and a parent link to that group. Each group then sets its own value
         * from its sub-layers once all of them are added.
         */
        private fun createLayerIcons(
            herds: List<HerdModel>?, context: Context, farmStore: FarmPreferences,
            sensors: List<Sensor>?, users: List<UserModel>?, layerFactory: FarmLayerFactory,
            notes: List<Any>?, fields: List<FieldModel>?, fieldUsages: List<FieldUsageModel>?,
            features: List<FeatureModel>?, featureTypes: List<FeatureTypeModel>?, farm: Farm
        ): List<BaseLayer> {
            val icons = ArrayList<BaseLayer>()
            // Converted to pixels once and reused for the completed-tasks entry and every field
            // and feature sub-layer.
            val indentation = DimensionUtils.dpToPx(45)

            if (herds != null && !herds.isEmpty()) {
                val icon = LayerIcon(
                    PreferenceKey.LAYER_LIVESTOCK.name,
                    context.getString(R.string.livestock_title),
                    farmStore.isLayerLivestock(),
                    R.drawable.ic_livestock
                ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                    .setIconPadding(DimensionUtils.dpToPx(2))

                icons.add(icon)
            }

            if (sensors != null && !sensors.isEmpty()) {
                val icon = LayerIcon(
                    PreferenceKey.LAYER_SENSORS.name,
                    context.getString(R.string.sensors_title),
                    farmStore.isLayerSensors(),
                    R.drawable.ic_menu_data
                ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                    .setIconPadding(DimensionUtils.dpToPx(6))

                icons.add(icon)
            }

            // Shown only when the farm has at least two users: a null list counts as 0 and a
            // single user gives 1 > 1, which is false.
            if ((users?.size ?: 0) > 1) {
                val icon = LayerIcon(
                    PreferenceKey.LAYER_TEAM.name,
                    context.getString(R.string.title_settings_farm_team),
                    farmStore.isLayerTeam(),
                    R.drawable.ic_team_tracking
                ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                icons.add(icon)
            }

            // A mixed list can satisfy both this check and the taskable check below, so the notes
            // and tasks layers can appear together.
            if (layerFactory.hasUntaskableNotes(notes)) {
                val icon = LayerIcon(
                    PreferenceKey.LAYER_NOTES.name,
                    context.getString(R.string.header_notes),
                    farmStore.isLayerNotes(),
                    R.drawable.ic_activity_note
                ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                    .setIconPadding(DimensionUtils.dpToPx(2))

                icons.add(icon)
            }

            if (layerFactory.hasTaskableNotes(notes)) {
                // Declared as BaseLayer and var so the same variable can hold the completed-tasks
                // entry next. That entry appears only alongside the tasks entry, indented beneath
                // it and tinted with the note_author colour instead of accent_dark.
                var icon: BaseLayer = LayerIcon(
                    PreferenceKey.LAYER_TASKS.name,
                    context.getString(R.string.layers_tasks),
                    farmStore.isLayerTasks(),
                    R.drawable.ic_action_task
                ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                    .setIconPadding(DimensionUtils.dpToPx(2))

                icons.add(icon)

                icon = LayerIcon(
                    PreferenceKey.LAYER_TASKS_COMPLETED.name,
                    context.getString(R.string.layers_tasks_completed),
                    farmStore.isLayerTasksCompleted(),
                    R.drawable.ic_action_task
                ).setIconTintColor(
                    ContextCompat.getColor(context, R.color.note_author)
                ).setIconPadding(DimensionUtils.dpToPx(2))
                    .setIndentation(indentation)

                icons.add(icon)
            }

            if (fields != null && !fields.isEmpty()) {
                val group = layerFactory.createFieldGroup(context)

                group.addSubLayer(
                    LayerIcon(
                        PreferenceKey.LAYER_FIELD_FILL.name,
                        context.getString(R.string.layers_fields_fill),
                        farmStore.isLayerFieldFill(),
                        R.drawable.ic_field_fill
                    ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                        .setIconPadding(DimensionUtils.dpToPx(3))
                        .setIndentation(indentation)
                        .setParent(group)
                )

                group.addSubLayer(
                    LayerIcon(
                        PreferenceKey.LAYER_FIELD_TITLES.name,
                        context.getString(R.string.layers_fields_titles),
                        farmStore.isLayerFieldTitles(),
                        R.drawable.ic_text_format
                    ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                        .setIconPadding(DimensionUtils.dpToPx(2))
                        .setIndentation(indentation)
                        .setParent(group)
                )

                // Covers fields without a usage, drawn in the default field colour; it is added
                // ahead of the per-usage entries.
                group.addSubLayer(
                    LayerColor(
                        PreferenceKey.LAYER_FIELDS_WITH_NO_USAGE.name,
                        context.getString(R.string.layers_fields_with_no_usage),
                        farmStore.isLayerFieldsWithNoUsage(),
                        MapShapeColour.defaultFieldColor
                    ).setIconPadding(DimensionUtils.dpToPx(3))
                        .setIndentation(indentation)
                        .setParent(group)
                )

                // Used only as a set of uuids already given a sub-layer. This adds one colour
                // entry per distinct usage, in the order each usage first appears. For example,
                // fields with usages A, B, A yield sub-layers A then B.
                val usagesUsedOnFarm = HashMap<String, String>()
                val indexedFieldUsages = layerFactory.indexFieldUsages(fieldUsages)

                for (field in fields) {
                    // The usage is looked up for the farm's defaultedFarmYear. A field with no
                    // usage in that year adds no sub-layer.
                    val fieldUsageUuid = field.getFieldUsageUUID(farm.defaultedFarmYear)
                    if (fieldUsageUuid != null && !usagesUsedOnFarm.containsKey(fieldUsageUuid)) {
                        usagesUsedOnFarm[fieldUsageUuid] = fieldUsageUuid
                        // A uuid missing from fieldUsages gives null here, so the entry gets a
                        // null name and colour. getFlag defaults to true, so a usage with no
                        // stored flag starts visible.
                        val usage = indexedFieldUsages[fieldUsageUuid]
                        group.addSubLayer(
                            LayerColor(
                                fieldUsageUuid,
                                usage?.formattedName,
                                farmStore.getFlag(fieldUsageUuid, true),
                                usage?.colour
                            ).setIconPadding(DimensionUtils.dpToPx(3))
                                .setIndentation(indentation)
                                .setParent(group)
                        )
                    }
                }

                // Must run after every sub-layer is added, because the group was created with
                // value false.
                group.setValueBaseOnSublayers()

                icons.add(group)
            }

            if (features != null && !features.isEmpty()) {
                val featureGroup = layerFactory.createFeatureGroup(context)

                featureGroup.addSubLayer(
                    LayerIcon(
                        PreferenceKey.LAYER_FEATURE_TITLES.name,
                        context.getString(R.string.layers_features_titles),
                        farmStore.isLayerFeatureTitles(),
                        R.drawable.ic_text_format
                    ).setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
                        .setIconPadding(DimensionUtils.dpToPx(2))
                        .setIndentation(indentation)
                        .setParent(featureGroup)
                )

                // Same de-duplication as for fields, keyed by feature type uuid. Unlike the field
                // loop, there is no null check before adding.
                val usagesUsedOnFarm = HashMap<String, String>()
                val indexedFeatureTypes = layerFactory.indexFeatureTypes(featureTypes)

                for (feature in features) {
                    // Converted to a string so it matches the keys built by indexFeatureTypes.
                    val featureTypeUuid = feature.getFeatureTypeUuid().toString()
                    if (!usagesUsedOnFarm.containsKey(featureTypeUuid)) {
                        usagesUsedOnFarm[featureTypeUuid] = featureTypeUuid
                        val featureType = indexedFeatureTypes[featureTypeUuid]
                        featureGroup.addSubLayer(
                            LayerColor(
                                featureTypeUuid,
                                featureType?.name,
                                farmStore.getFlag(featureTypeUuid, true),
                                featureType?.color
                            ).setIconPadding(DimensionUtils.dpToPx(3))
                                .setIndentation(indentation)
                                .setParent(featureGroup)
                        )
                    }
                }

                featureGroup.setValueBaseOnSublayers()

                icons.add(featureGroup)
            }

            return icons
        }
    }

    /**
     * Keys each type by the string form of its uuid. When two types share a uuid, the later one
     * wins. A null list gives an empty map.
     */
    private fun indexFeatureTypes(featureTypes: List<FeatureTypeModel>?): Map<String, FeatureTypeModel> {
        val indexed = LinkedHashMap<String, FeatureTypeModel>()
        if (featureTypes != null) {
            for (type in featureTypes) {
                indexed["" + type.uuid] = type
            }
        }
        return indexed
    }

    /**
     * Same indexing as for feature types, except the uuid is used directly as the key. A null list
     * gives an empty map.
     */
    private fun indexFieldUsages(fieldUsages: List<FieldUsageModel>?): Map<String, FieldUsageModel> {
        val indexed = LinkedHashMap<String, FieldUsageModel>()
        if (fieldUsages != null) {
            for (usage in fieldUsages) {
                indexed[usage.uuid] = usage
            }
        }
        return indexed
    }

    /**
     * Creates the parent entry with no preference key of its own and value false. It starts
     * expanded so its sub-layers are listed at once.
     */
    private fun createFeatureGroup(context: Context): LayerIconGroup {
        val group = LayerIconGroup(
            null,
            context.getString(R.string.layers_features),
            false,
            R.drawable.ic_features
        )

        group.setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
        group.setIconPadding(DimensionUtils.dpToPx(2))
        group.isExpanded = true
        return group
    }

    /**
     * Same shape as the feature group, with the fields title and icon.
     */
    private fun createFieldGroup(context: Context): LayerIconGroup {
        val group = LayerIconGroup(
            null,
            context.getString(R.string.layers_fields),
            false,
            R.drawable.ic_fields
        )

        group.setIconTintColor(ContextCompat.getColor(context, R.color.accent_dark))
        group.setIconPadding(DimensionUtils.dpToPx(2))
        group.isExpanded = true
        return group
    }

    /**
     * Returns true at the first NoteModel or NoteAggregate that is not taskable. Elements of any
     * other type are skipped, and a null or empty list gives false.
     */
    private fun hasUntaskableNotes(notes: List<Any>?): Boolean {
        if (notes != null) {
            for (note in notes) {
                if (note is NoteModel && !note.isTaskable) {
                    return true
                }
                if (note is NoteAggregate && !note.isTaskable) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Mirror of hasUntaskableNotes: true at the first taskable NoteModel or NoteAggregate.
     */
    private fun hasTaskableNotes(notes: List<Any>?): Boolean {
        if (notes != null) {
            for (note in notes) {
                if (note is NoteModel && note.isTaskable) {
                    return true
                }
                if (note is NoteAggregate && note.isTaskable) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * All lists may be null; a null or empty list simply leaves its layers out.
     */
    fun createLayers(
        context: Context,
        farm: Farm,
        farmStore: FarmPreferences,
        users: List<UserModel>?,
        notes: List<Any>?,
        features: List<FeatureModel>?,
        featureTypes: List<FeatureTypeModel>?,
        fields: List<FieldModel>?,
        fieldUsages: List<FieldUsageModel>?,
        sensors: List<Sensor>?,
        herds: List<HerdModel>?
    ): Observable<List<BaseLayer>> {
        // Nothing is built until subscription, and an exception thrown while building reaches the
        // subscriber as onError.
        return Observable.fromCallable {
            createLayerIcons(
                herds, context, farmStore, sensors, users, this,
                notes, fields, fieldUsages, features, featureTypes, farm
            )
        }
    }
}

/*
 * Keeps map point markers for herds in step with the latest list of herds. reloadHerds starts a
 * LoadShapesTask: its doInBackground picks the herds that have features and either have no shapes
 * yet or have changed since their shapes were built, and its drawItems rebuilds those herds'
 * shapes, then drops shapes for herds no longer listed. Three maps share the state and are always
 * updated together: shapeModels and pointsById keyed by shape id, and shapesByUuid keyed by herd
 * uuid. Selection and settings changes re-run updateShapeVisibility over every shape.
 */
package livestock.map

import app.map.shape.MapShape
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.Feature
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.livestock.HerdShapeModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber
import map.shapes.ShapeDrawer

class LivestockDrawingHelper(drawService: DrawFenneLiaService) : ShapeDrawer(drawService) {

    /**
     * One entry per point shape, so a herd with several point features has several entries
     * wrapping the same herd.
     */
    private val shapeModels: MutableMap<String, HerdShapeModel> = HashMap()
    /**
     * Only the first shape of each list is read back, in findFirstShape, to test staleness.
     */
    private val shapesByUuid: MutableMap<String, List<LivestockPointShape>> = HashMap()
    private val pointsById: MutableMap<String, List<LatLng>> = HashMap()
    /**
     * At most one load is kept; reloadHerds and clear cancel the previous one.
     */
    private var loadTask: LoadShapesTask? = null

    /**
     * Compares the live herd with the herd copy stored when its shapes were built; two null
     * location uuids count as equal.
     */
    private fun isShapeStale(model: HerdModel, herdShape: HerdShapeModel): Boolean {
        return model.lastModifiedDate != herdShape.herd.lastModifiedDate
            || !model.location?.uuid.equals(herdShape.herd.location?.uuid)
            || model.isVisibleInLayers != herdShape.herd.isVisibleInLayers
    }

    private fun removeMissingShapes(list: List<HerdModel>) {
        val toRemove = mutableSetOf<String>()
        // Keys are gathered first so the map is not changed while it is iterated.
        for (entry in shapeModels.entries) {
            val herdShape = entry.value
            if (!containsHerd(herdShape.herd, list))
                toRemove.add(entry.key)
        }

        for (id in toRemove) {
            // Every entry is added by createShapes after its mapShape is set.
            val herdShape = shapeModels[id]!!
            pointsById.remove(herdShape.mapShape!!.id)
            shapesByUuid.remove(herdShape.herd.uuid)
            herdShape.mapShape?.detachService(drawService)
            shapeModels.remove(id)
        }

        if (toRemove.size > 0) {
            Timber.tag(getLogTag()).d("Cleaned up missing items: count=%s", toRemove.size)
        }
    }

    private fun createShapes(factory: LivestockPointShapeFactory, model: HerdModel) {
        val areaGeoJson = model.locationShapes as AreaGeoJson<Feature<*>>
        val shapes = factory.buildShapes(areaGeoJson, drawService)
        // Replaces any earlier list for this herd, even with an empty one.
        shapesByUuid[model.uuid] = shapes as List<LivestockPointShape>
        for (mapShape in shapes) {
            // Each shape gets its own model holding the herd as of this build, which isShapeStale
            // later compares against.
            val shapeModel = HerdShapeModel(model)
            shapeModel.mapShape = mapShape
            shapeModels[mapShape.id] = shapeModel
            pointsById[mapShape.id] = mapShape.coordinates
            updateShapeVisibility(mapShape, model.uuid)
        }
    }
    /**
     * Returns null when the herd has no list or an empty one, e.g. a herd whose features are all
     * non-Point, so partitionHerds re-adds it on every load.
     */
    private fun findFirstShape(model: HerdModel): HerdShapeModel? {
        val shapes = shapesByUuid[model.uuid]
        return shapes?.takeIf { it.isNotEmpty() }?.let { shapeModels[it[0].id] }
    }

    // Pairs the herds whose shapes must be (re)drawn with the full list of herds.
    private fun partitionHerds(list: List<HerdModel>): Touple<List<HerdModel>, List<HerdModel>> {
        val drawList = mutableListOf<HerdModel>()
        for (model in list) {
            // Herds with null or empty features are never redrawn here, and containsHerd then
            // treats them as missing.
            if (model.locationShapes?.features?.isNotEmpty() == true) {
                // Runs before the staleness check so the isVisibleInLayers comparison uses the
                // current value.
                model.computeVisibleInLayers(mapDataStore)
                val herdShape = findFirstShape(model)
                if (herdShape == null || isShapeStale(model, herdShape))
                    drawList.add(model)
            }
        }
        return Touple(drawList, list)
    }
    private fun refreshHerdShapes(model: HerdModel) {
        // Old shapes are detached and their ids dropped before new ones are built, so no id stays
        // mapped to a removed shape.
        shapesByUuid[model.uuid]?.forEach { shape ->
            shape.detachService(drawService)
            pointsById.remove(shape.id)
            shapeModels.remove(shape.id)
        }
        shapesByUuid.remove(model.uuid)
        val shapeFactory = LivestockPointShapeFactory(model)
        createShapes(shapeFactory, model)
    }

    private fun containsHerd(model: HerdModel?, list: List<HerdModel>?): Boolean {
        return model != null && list != null && list.any { it.uuid == model.uuid && it.locationShapes?.features?.isNotEmpty() == true }
    }

    override fun updateSelection(objectIds: Set<String>, notify: Boolean) {
        super.updateSelection(objectIds, notify)
        // Reapplying the settings refreshes every shape's visibility for the new selection.
        setShapeSettings(shapeSettings)
    }

    override fun setShapeSettings(mode: DrawFenneLiaService.MapModeOptions) {
        super.setShapeSettings(mode)
        for (entry in shapeModels.entries) {
            val herdShape = entry.value
            updateShapeVisibility(herdShape.mapShape, herdShape.herd.uuid)
        }
    }

    /**
     * Visibility starts from the herd's layer flag, or true when the shape is unknown. Example: in
     * HIGHLIGHT mode a herd hidden in layers but in initialSelection ends visible; a herd in
     * neither set gets show() but stays invisible.
     */
    fun updateShapeVisibility(shape: MapShape?, herdUuid: String?) {
        val herd = shape?.let { shapeModels[it.id] }?.herd
        var visible = herd?.isVisibleInLayers ?: true
        val isInitial = initialSelection?.contains(herdUuid) ?: false
        val isSelected = selection?.contains(herdUuid) ?: false

        when (shapeSettings.mode) {
            DrawFenneLiaService.ModeType.DASHBOARD -> shape?.resetStyle()
            DrawFenneLiaService.ModeType.HIGHLIGHT -> {
                if (isInitial || isSelected) {
                    shape?.resetStyle()
                    if (isSelected)
                        shape?.hide()
                    // Highlighted herds are shown regardless of layer visibility
                    visible = true
                } else {
                    shape?.show()
                }
            }
            else -> shape?.show()
        }
        shape?.isVisible = visible
    }

    fun isShapeClickable(shapeId: String): Boolean {
        val herdShape = findShape(shapeId)
        Timber.tag(getLogTag()).d("Checking click: shape=%s, visible=%s", herdShape, herdShape?.mapShape?.isVisible)
        // Unknown ids and invisible shapes are not clickable.
        return herdShape?.mapShape?.isVisible == true
    }

    fun clear() {
        shapeModels.clear()
        shapesByUuid.clear()
        pointsById.clear()
        loadTask?.cancel()
    }

    override fun getLogTag(): String = "LivestockDrawingHelper"

    fun reloadHerds(herds: List<HerdModel>) {
        loadTask?.cancel()
        // The task receives the whole list, which is also used to find herds to remove.
        loadTask = LoadShapesTask(herds)
        loadTask?.start()
    }

    fun findShape(s: String?): HerdShapeModel? =
        shapeModels[s]

    fun getLocationShapeFeatures(): List<Feature<*>> {
        val result = mutableListOf<Feature<*>>()
        val seenHerdUuids = mutableSetOf<String?>()

        // A herd with three point shapes contributes its features once, and only if it is visible
        // in layers.
        for (model in shapeModels.values) {
            val herd = model.herd
            if (!herd.isVisibleInLayers) continue
            if (seenHerdUuids.contains(herd.uuid)) continue
            seenHerdUuids.add(herd.uuid)
            result.addAll(herd.getLocationShapesList())
        }

        return result
    }

    /**
     * Inner class so it can use the helper's maps; rebuilding runs before removal, both with the
     * same herd list.
     */
    private inner class LoadShapesTask(items: List<HerdModel>) : DrawTask<HerdModel>(items) {
        override fun doInBackground(): Touple<List<HerdModel>, List<HerdModel>> {
            return partitionHerds(items)
        }

        override fun drawItems(result: Touple<List<HerdModel>, List<HerdModel>>) {
            for (herd in result.first) {
                refreshHerdShapes(herd)
            }
            removeMissingShapes(result.second)
        }
    }
}

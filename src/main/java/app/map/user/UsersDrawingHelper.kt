/*
 * Draws users' point locations on the map and keeps them current. loadUsers starts a task whose
 * background step picks out users whose shapes are new or changed. Its draw step then rebuilds
 * those users' shapes and drops the shapes of users no longer listed with location shapes. Each
 * shape's visibility follows the mode, the initial and current selection and the user's layer
 * visibility, and it is reapplied whenever the settings or the selection change.
 */
package app.map.user

import timber.log.Timber
import app.map.shape.MapShape
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.Feature
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.UserModel
import com.welrozo.data.model.user.UserShapeModel
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.welrozo.ui.home.map.DrawFenneLiaService.ModeType.DASHBOARD
import com.welrozo.ui.home.map.DrawFenneLiaService.ModeType.HIGHLIGHT
import com.google.android.gms.maps.model.LatLng
import map.shapes.ShapeDrawer

/**
 * Keeps three maps in step: userShapes and pointsByShape by shape id, and fenneLiaByUser by user
 * id as a string. Every add or removal updates all three, or findShapeForUser and getPointsForUser
 * read stale entries.
 */
class UsersDrawingHelper(drawService: DrawFenneLiaService) : ShapeDrawer(drawService) {

    /**
     * Maps each shape id to the model that pairs the user with its map shape, and holds one entry
     * per shape rather than per user.
     */
    private val userShapes: MutableMap<String, UserShapeModel> = HashMap()
    /**
     * Maps each user's shapes in build order, and findShapeForUser reads only the first of them.
     */
    private val fenneLiaByUser: MutableMap<String, List<UserPointShape>> = HashMap()
    /**
     * Holds the coordinates captured when each shape was added, which hasShapeChanged compares
     * against the user's current location shapes.
     */
    private val pointsByShape: MutableMap<String, List<LatLng>> = HashMap()
    /**
     * Only one load is kept, and loadUsers cancels it before replacing it.
     */
    private var loadTask: UsersLoadTask? = null

    /**
     * Returns true if the stored points differ from the current location shapes, or if the active
     * flag, the initials or the layer visibility differ from the copy stored with the shape. The
     * safe cast passes null when locationShapes is not an AreaGeoJson.
     */
    private fun hasShapeChanged(user: UserModel, shape: UserShapeModel): Boolean {
        val points = getPointsForUser(user.id.toString())
        return differsFrom(points, user.locationShapes as? AreaGeoJson<Feature<*>>)
                || user.isActive != shape.user.active
                || user.initials != shape.user.initials
                || user.isVisibleInLayers != shape.user.isVisibleInLayers
    }

    /**
     * An explicit iterator lets entries be removed during the loop without a
     * ConcurrentModificationException. The points and the per-user list go too, and the shape is
     * detached from the service.
     */
    private fun cleanupMissingUsers(users: List<UserModel>) {
        val iterator = userShapes.iterator()
        var count = 0
        while (iterator.hasNext()) {
            val userShape = iterator.next()
            if (!containsUserWithShapes(userShape.value.user, users)) {
                val mapShape = userShape.value.mapShape
                // The !! relies on addShapesForUser setting mapShape on every model it stores.
                pointsByShape.remove(mapShape!!.id)
                fenneLiaByUser.remove(userShape.value.user.id.toString())
                userShape.value.mapShape?.detachService(drawService)
                iterator.remove()
                count++
            }
        }
        if (count > 0) {
            Timber.tag(getLogTag()).d("Cleaned up missing items: count=%s", count)
        }
    }

    /**
     * Each shape gets its own UserShapeModel even when one user has several. The cast holds
     * because the factory builds only UserPointShape.
     */
    private fun addShapesForUser(factory: UserShapeFactory, user: UserModel) {
        val shapes: List<UserPointShape> = factory.buildShapes(user.locationShapes as AreaGeoJson<Feature<*>>, drawService) as List<UserPointShape>
        fenneLiaByUser[user.id.toString()] = shapes
        for (shape in shapes) {
            val userShape = UserShapeModel(user)
            userShape.mapShape = shape
            userShapes[shape.id] = userShape
            pointsByShape[shape.id] = shape.coordinates
            // Visibility is applied at once so that new shapes match the current mode and
            // selection.
            updateShapeVisibility(shape, user.id.toString())
        }
    }

    /**
     * Returns null when no shapes are recorded or the list is empty, and filterUsers treats that
     * as a changed user.
     */
    private fun findShapeForUser(user: UserModel): UserShapeModel? {
        val shapes = fenneLiaByUser[user.id.toString()] ?: return null
        return if (shapes.isEmpty()) {
            null
        } else userShapes[shapes[0].id]
    }

    /**
     * Returns one coordinate list per shape, skips shapes with no stored points, and returns an
     * empty list for an unknown user.
     */
    private fun getPointsForUser(userId: String): List<List<LatLng>> {
        val shapes = fenneLiaByUser[userId]
        return if (shapes != null) {
            val result: MutableList<List<LatLng>> = ArrayList()
            for (shape in shapes) {
                val points = pointsByShape[shape.id]
                points?.let { result.add(it) }
            }
            result
        } else {
            mutableListOf()
        }
    }

    /**
     * Users without location shapes are left out of the changed list but kept in the full list.
     * For example, given A (new), B (unchanged) and C (null shapes), the result is ([A], [A, B,
     * C]), and cleanup then removes C's old shapes because containsUserWithShapes needs location
     * shapes.
     */
    private fun filterUsers(users: List<UserModel>): Touple<List<UserModel>, List<UserModel>> {
        val changedUsers: MutableList<UserModel> = ArrayList()
        for (user in users) {
            if (user.locationShapes == null) {
                continue
            }
            // Layer visibility is recomputed before the comparison so that hasShapeChanged sees
            // its current value.
            user.computeVisibleInLayers(mapDataStore)
            val shape = findShapeForUser(user)
            if (shape == null || hasShapeChanged(user, shape)) {
                changedUsers.add(user)
            }
        }
        return Touple(changedUsers, users)
    }

    /**
     * Old shapes are detached and forgotten before the rebuild so that the service and all three
     * maps drop the previous markers.
     */
    private fun updateUserShapes(user: UserModel) {
        val shapes = fenneLiaByUser[user.id.toString()]
        shapes?.forEach { shape ->
            shape.detachService(drawService)
            pointsByShape.remove(shape.id)
            userShapes.remove(shape.id)
        }
        fenneLiaByUser.remove(user.id.toString())

        // Create map shapes
        val factory = UserShapeFactory(user)
        addShapesForUser(factory, user)
    }

    /**
     * Matches by id and is true only if the matching entry has location shapes. A null argument
     * gives false.
     */
    private fun containsUserWithShapes(user: UserModel?, users: List<UserModel>?): Boolean {
        if (user != null && users != null) {
            for (item in users) {
                if (user.id == item.id) {
                    if (item.locationShapes != null) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun updateSelection(objectIds: Set<String>, selected: Boolean) {
        super.updateSelection(objectIds, selected)
        // Reapplies the current settings so that every shape picks up the new selection.
        setShapeSettings(shapeSettings)
    }

    override fun setShapeSettings(mode: DrawFenneLiaService.MapModeOptions) {
        super.setShapeSettings(mode)
        for ((_, value) in userShapes) {
            updateShapeVisibility(value.mapShape, value.user.id.toString())
        }
    }

    /**
     * In HIGHLIGHT mode, an initial or selected user's shape has its style reset (and is hidden if
     * selected), and visible stays true. Every other user is shown and follows layer visibility.
     * DASHBOARD resets the style, other modes show the shape, and both follow layer visibility,
     * which is true for an untracked shape.
     */
    fun updateShapeVisibility(mapShape: MapShape?, userId: String?) {
        val shape = if (mapShape != null) userShapes[mapShape.id] else null
        val layerVisible = shape?.user?.isVisibleInLayers ?: true
        val isInitial = if (initialSelection == null) false else initialSelection!!.contains(userId)
        val isSelected = if (selection == null) false else selection!!.contains(userId)
        var visible = true
        when (shapeSettings.mode) {
            HIGHLIGHT -> {
                if (isInitial || isSelected) {
                    mapShape?.resetStyle()
                    if (isSelected) {
                        mapShape?.hide()
                    }
                } else {
                    mapShape?.show()
                    visible = layerVisible
                }
            }
            DASHBOARD -> {
                mapShape?.resetStyle()
                visible = layerVisible
            }
            else -> {
                mapShape?.show()
                visible = layerVisible
            }
        }
        mapShape?.isVisible = visible
    }

    fun isClickableShape(shapeId: String): Boolean {
        val shape = getShape(shapeId)
        // Only tracked shapes with a map shape whose isVisible flag is true count as clickable.
        Timber.tag(getLogTag()).d("Checking click: shape=%s, visible=%s", shape, shape?.mapShape?.isVisible)
        return shape != null && shape.mapShape != null && shape.mapShape!!.isVisible
    }

    override fun getLogTag(): String {
        return "UsersDrawingHelper"
    }

    /**
     * Reset drawing helper and cancel load task if working
     */
    fun reset() {
        userShapes.clear()
        fenneLiaByUser.clear()
        pointsByShape.clear()
        loadTask?.cancel()
    }

    /**
     * Load users to map
     *
     * @param users Items to map
     */
    fun loadUsers(users: List<UserModel>) {
        // Any earlier load is cancelled first, so only the latest list is handled by this helper's
        // task.
        loadTask?.cancel()
        loadTask = UsersLoadTask(users)
        loadTask?.start()
    }

    fun getShape(id: String?): UserShapeModel? {
        return userShapes[id]
    }

    /**
     * Being an inner class lets the task read and change the helper's maps. The background step
     * only filters, and the draw step changes the maps and the draw service.
     */
    private inner class UsersLoadTask(items: List<UserModel>) : DrawTask<UserModel>(items) {
        override fun doInBackground(): Touple<List<UserModel>, List<UserModel>> {
            return filterUsers(items)
        }

        override fun drawItems(result: Touple<List<UserModel>, List<UserModel>>) {
            for (item in result.first) {
                updateUserShapes(item)
            }
            // Cleanup runs after the rebuilds and checks against the full list, so users who were
            // just rebuilt are kept.
            cleanupMissingUsers(result.second)
        }
    }

}

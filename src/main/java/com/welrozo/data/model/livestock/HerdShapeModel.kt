/*
 * Pairs a herd with an optional map shape; equality, hashing and text form all derive from both.
 */
package com.welrozo.data.model.livestock

import livestock.map.LivestockPointShape

class HerdShapeModel(var herd: HerdModel) {

    var mapShape: LivestockPointShape? = null

    /**
     * Equality needs the same runtime class, an equal herd and an equal (or both null) shape.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HerdShapeModel

        if (herd != other.herd) return false
        if (mapShape != other.mapShape) return false

        return true
    }

    /**
     * Both inputs are mutable vars, so changing either after insertion into a hashed collection
     * leaves the stored hash stale.
     */
    override fun hashCode(): Int {
        var result = herd.hashCode()
        result = 31 * result + (mapShape?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HerdShapeModel(herd=$herd, mapShape=$mapShape)"
    }
}

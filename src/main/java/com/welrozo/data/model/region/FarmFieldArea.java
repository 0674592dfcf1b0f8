/*
 * Describes one field as a BoundsArea box plus its full GeometryModel outline. FarmFieldAreas
 * tests the box for overlap and uses the geometry only for fields that overlap.
 */
package com.welrozo.data.model.region;

import app.geo.tiles.BoundsArea;

import com.welrozo.data.model.GeometryModel;

import java.io.Serializable;

public class FarmFieldArea implements Serializable
{
    private BoundsArea bounds;
    private GeometryModel geometry;

    /**
     * Leaves both fields null until the setters run; equals and hashCode treat two null fields as
     * matching.
     */
    public FarmFieldArea()
    {
    }

    public FarmFieldArea(BoundsArea bounds, GeometryModel geometry)
    {
        this.bounds = bounds;
        this.geometry = geometry;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final FarmFieldArea farmFieldAreas = (FarmFieldArea) o;

        // Null-safe comparison: two nulls match, while a null and a value do not.
        if (bounds != null ? !bounds.equals(farmFieldAreas.bounds) : farmFieldAreas.bounds != null)
        {
            return false;
        }
        return geometry != null ? geometry.equals(farmFieldAreas.geometry) : farmFieldAreas.geometry == null;

    }

    public BoundsArea getBounds()
    {
        return bounds;
    }

    public GeometryModel getGeometry()
    {
        return geometry;
    }

    @Override
    public int hashCode()
    {
        // Combines the field hashes as 31 * hash(bounds) + hash(geometry), with null counting as
        // 0, so an area whose fields are both null hashes to 0.
        int result = bounds != null ? bounds.hashCode() : 0;
        result = 31 * result + (geometry != null ? geometry.hashCode() : 0);
        return result;
    }

    public void setBounds(BoundsArea bounds)
    {
        this.bounds = bounds;
    }

    public void setGeometry(GeometryModel geometry)
    {
        this.geometry = geometry;
    }

    @Override
    public String toString()
    {
        return "FarmFieldArea{" +
            "bounds=" + bounds +
            ", geometry=" + geometry +
            '}';
    }
}

/*
 * Keeps the list of field areas for one farm and answers whether a tile touches any of them. Both
 * overlap and buildOverlappingAreasWKT take the tile's bounding box and test it against each
 * area's stored bounds. overlap returns at the first hit. buildOverlappingAreasWKT gathers the
 * geometries of every hit and wraps their polygon texts in a single MULTIPOLYGON WKT string.
 */
package com.welrozo.data.model.region;

import app.geo.tiles.BoundsArea;

import com.welrozo.common.kotlin.String_ExtensionKt;
import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.model.GeometryModel;
import com.google.common.collect.Collections2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FarmFieldAreas implements Serializable
{
    private String farmUuid;
    /**
     * Starts empty so addArea works at once; setAreas replaces it with the caller's own list, and
     * later addArea calls append to that list.
     */
    private List<FarmFieldArea> areas = new ArrayList<>();

    private String buildMultiPolygonWKT(List<GeometryModel> geometries)
    {
        // Each geometry gives its polygon text through toWKTPolygon; the texts are passed to
        // stringFrom with "," and the result is wrapped in "MULTIPOLYGON (" and ")".
        return "MULTIPOLYGON (" + String_ExtensionKt.stringFrom(new ArrayList<>(Collections2.transform(geometries, GeometryModel::toWKTPolygon)), ",") + ")";
    }

    public void addArea(FarmFieldArea area)
    {
        areas.add(area);
    }

    public String buildOverlappingAreasWKT(TileModel pointSpatial)
    {
        BoundsArea area = pointSpatial.boundingBox();

        // Guava's filter and transform return lazy views over areas; copying them into an
        // ArrayList before building the text fixes which geometries are used.
        Collection<FarmFieldArea> overlappingAreas = Collections2.filter(areas, ffa -> area.intersects(ffa.getBounds()));
        Collection<GeometryModel> geometries = Collections2.transform(overlappingAreas, FarmFieldArea::getGeometry);

        return buildMultiPolygonWKT(new ArrayList<>(geometries));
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

        final FarmFieldAreas that = (FarmFieldAreas) o;

        if (farmUuid != null ? !farmUuid.equals(that.farmUuid) : that.farmUuid != null)
        {
            return false;
        }
        // List equality depends on order, so the same areas added in a different order make two
        // objects unequal.
        return areas != null ? areas.equals(that.areas) : that.areas == null;

    }

    public List<FarmFieldArea> getAreas()
    {
        return areas;
    }

    public String getFarmUuid()
    {
        return farmUuid;
    }

    @Override
    public int hashCode()
    {
        int result = farmUuid != null ? farmUuid.hashCode() : 0;
        result = 31 * result + (areas != null ? areas.hashCode() : 0);
        return result;
    }

    public boolean overlap(TileModel pointSpatial)
    {
        BoundsArea area = pointSpatial.boundingBox();

        // Returns true at the first area whose bounds meet the tile box; an empty list gives
        // false.
        for (FarmFieldArea ffa : areas)
        {
            if (area.intersects(ffa.getBounds()))
            {
                return true;
            }
        }
        return false;
    }

    public void setAreas(List<FarmFieldArea> areas)
    {
        this.areas = areas;
    }

    public void setFarmUuid(String farmUuid)
    {
        this.farmUuid = farmUuid;
    }

    @Override
    public String toString()
    {
        return "FarmFieldAreas{" +
            "farmUuid='" + farmUuid + '\'' +
            ", areas=" + areas +
            '}';
    }
}

/*
 * Converts a point between geographic longitude/latitude and a Transverse Mercator grid in metres,
 * both on the GRS80 ellipsoid, using proj4j. The two systems are built once, and convert creates a
 * transform for the chosen pair and returns a new point.
 */
package geo;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

/**
 * Converts points between WGS84 longitude/latitude (GEO) and the Korean GRS80 TM grid (GRS80).
 */
public class CoordConverter {
    public static final int GEO = 0;
    /**
     * Only this value selects the grid; any other int selects longitude/latitude.
     */
    public static final int GRS80 = 3;

    private static final CRSFactory crsFactory = new CRSFactory();
    private static final CoordinateReferenceSystem geoCrs =
            crsFactory.createFromParameters("GEO", "+proj=longlat +ellps=GRS80 +no_defs");
    /**
     * The grid origin is 38°N, 127°E with false offsets, so that point maps to x 200000, y 500000
     * metres.
     */
    private static final CoordinateReferenceSystem grs80Crs =
            crsFactory.createFromParameters("GRS80", "+proj=tmerc +lat_0=38 +lon_0=127 +k=1 +x_0=200000 +y_0=500000 +ellps=GRS80 +units=m +no_defs");

    public static GeoPoint convert(int from, int to, GeoPoint point) {
        ProjCoordinate result = new ProjCoordinate();
        // For GEO, x is longitude and y is latitude. A new transform is built on every call.
        new CoordinateTransformFactory().createTransform(getCrs(from), getCrs(to))
                .transform(new ProjCoordinate(point.getX(), point.getY()), result);
        return new GeoPoint(result.x, result.y);
    }

    private static CoordinateReferenceSystem getCrs(int type) {
        return type == GRS80 ? grs80Crs : geoCrs;
    }
}

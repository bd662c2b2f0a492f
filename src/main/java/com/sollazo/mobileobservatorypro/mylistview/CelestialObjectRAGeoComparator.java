/*
 * Orders celestial objects by the x component of each object's equatorial position at the stored
 * DatePosition. The result is mapped to the inherited greaterResult or lesserResult.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

public class CelestialObjectRAGeoComparator extends CelestialObjectComparator {

    public CelestialObjectRAGeoComparator(Context context, int sort_order, DatePosition position) {
        super(context, sort_order, position);
    }

    @Override
    public final int compare(CelestialObject object1, CelestialObject object2) {
        // Both positions are recomputed on every call, so a sort works out each object's position
        // once per comparison it takes part in.
        Coordinates3D coords1 = object1.getEquatorialPosition(position);
        Coordinates3D coords2 = object2.getEquatorialPosition(position);
        if (coords1.x > coords2.x) {
            return greaterResult;
        } else if (coords1.x == coords2.x) {
            return 0;
        } else {
            return lesserResult;
        }
    }

}

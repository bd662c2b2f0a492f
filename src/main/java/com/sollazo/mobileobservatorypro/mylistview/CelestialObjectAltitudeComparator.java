/*
 * Orders celestial objects by altitude at the comparator's DatePosition. Each object's coordinates
 * at that position are converted to horizontal coordinates with the shared refraction calculator,
 * and the y components are compared. The sort direction comes from the base class.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.AltitudeFromRADecRefraction;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;

public class CelestialObjectAltitudeComparator extends CelestialObjectComparator {

    public CelestialObjectAltitudeComparator(Context context, int ascendOrDescend, DatePosition position) {
        super(context, ascendOrDescend, position);
    }

    @Override
    public final int compare(CelestialObject o1, CelestialObject o2) {
        DatePosition position = this.position;
        Coordinates3D modelXYZ1 = o1.getCoordinatesAt(position);
        Coordinates3D xyz = new Coordinates3D();
        AltitudeFromRADecRefraction refraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
        Ephemeris.setHorizontalFromCoords(position, modelXYZ1, xyz, refraction);
        // The altitude must be read now, because the same xyz object is reused and overwritten by
        // the second conversion below.
        double altU = xyz.y;

        Coordinates3D modelXYZ2 = o2.getCoordinatesAt(position);
        Ephemeris.setHorizontalFromCoords(position, modelXYZ2, xyz, refraction);
        double altV = xyz.y;

        // Example with ascending order (greaterResult 1): altitudes 30.0 and 10.0 return 1,
        // placing o1 after o2; equal altitudes return 0.
        if (altU > altV) return greaterResult;
        else if (altU == altV) return 0;
        return lesserResult;
    }

}

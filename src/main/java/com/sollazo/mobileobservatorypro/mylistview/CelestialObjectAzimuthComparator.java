/*
 * Orders celestial objects by the x component of their horizontal coordinates at the comparator's
 * DatePosition. Both objects are converted through Ephemeris.setHorizontalFromCoords with the
 * shared refraction calculator, and the direction comes from the base class.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.AltitudeFromRADecRefraction;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;

public class CelestialObjectAzimuthComparator extends CelestialObjectComparator {

    public CelestialObjectAzimuthComparator(Context context, int ascendOrDescend, DatePosition position) {
        super(context, ascendOrDescend, position);
    }

    @Override
    public final int compare(CelestialObject o1, CelestialObject o2) {
        DatePosition position = this.position;
        Coordinates3D modelXYZ1 = o1.getCoordinatesAt(position);
        Coordinates3D xyz = new Coordinates3D();
        AltitudeFromRADecRefraction refraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
        Ephemeris.setHorizontalFromCoords(position, modelXYZ1, xyz, refraction);
        // The value is taken before the second conversion, because that call writes into the same
        // xyz object and would replace it.
        double azU = xyz.x;


        Coordinates3D modelXYZ2 = o2.getCoordinatesAt(position);
        Ephemeris.setHorizontalFromCoords(position, modelXYZ2, xyz, refraction);
        double azV = xyz.x;
        // Example, descending (greaterResult -1): azU 5.0 and azV 1.0 return -1, so o1 sorts
        // before o2; equal values return 0.
        if (azU > azV) return greaterResult;
        else if (azU == azV) return 0;
        return lesserResult;
    }

}

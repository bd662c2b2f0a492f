/*
 * Orders objects by the y component of their equatorial position at the stored DatePosition. The
 * value is read straight from getEquatorialPosition without calling update; ties give 0 and the
 * direction comes from the base class.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

public class CelestialObjectDeclinationGeoComparator extends CelestialObjectComparator {

    public CelestialObjectDeclinationGeoComparator(Context context, int ascendOrDescend, DatePosition position) {
        super(context, ascendOrDescend, position);
    }

    @Override
    public final int compare(CelestialObject o1, CelestialObject o2) {
        DatePosition position = this.position;
        Coordinates3D modelXYZ1 = o1.getEquatorialPosition(position);
        double decU = modelXYZ1.y;
        Coordinates3D modelXYZ2 = o2.getEquatorialPosition(position);
        double decV = modelXYZ2.y;
        // Example, ascending: y values -20.5 and 15.0 return -1, so o1 sorts before o2.
        if (decU > decV) return this.greaterResult;
        else if (decU == decV) return 0;
        return this.lesserResult;
    }

}

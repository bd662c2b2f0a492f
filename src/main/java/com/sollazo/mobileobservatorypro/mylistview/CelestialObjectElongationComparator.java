/*
 * Orders objects by getDistance, with each object first updated to the stored DatePosition; the
 * direction follows the base class's greaterResult and lesserResult.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CelestialObjectElongationComparator extends CelestialObjectComparator {

    public CelestialObjectElongationComparator(Context context, int ascendOrDescend, DatePosition position) {
        super(context, ascendOrDescend, position);
    }

    @Override
    public final int compare(CelestialObject o1, CelestialObject o2) {
        DatePosition position = this.position;
        o1.update(position);
        double disU = o1.getDistance();
        o2.update(position);
        double disV = o2.getDistance();
        // Example, descending (greaterResult -1): distances 3.2 and 1.0 return -1, so the object
        // with the larger distance sorts first.
        if (disU > disV) return this.greaterResult;
        else if (disU == disV) return 0;
        return this.lesserResult;
    }

}

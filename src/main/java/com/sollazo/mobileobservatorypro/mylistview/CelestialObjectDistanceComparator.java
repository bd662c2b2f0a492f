/*
 * Orders objects by getSemiDiameter after updating each to the stored DatePosition. The larger
 * semi-diameter gets greaterResult, so ascending order puts the largest last.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CelestialObjectDistanceComparator extends CelestialObjectComparator {

    public CelestialObjectDistanceComparator(Context context, int ascendOrDescend, DatePosition position) {
        super(context, ascendOrDescend, position);
    }

    @Override
    public final int compare(CelestialObject o1, CelestialObject o2) {
        DatePosition position = this.position;
        o1.update(position);
        // The value is read before o2 is updated, so it reflects o1's state at position.
        double disU = o1.getSemiDiameter();
        o2.update(position);
        double disV = o2.getSemiDiameter();
        if (disU > disV) {
            return this.greaterResult;
        } else if (disU == disV)
            return 0;
        else
            return this.lesserResult;
    }


}

/*
 * Orders objects by getName using String.compareTo. It needs no DatePosition or context, so it is
 * built through the base constructor that takes only the direction.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CelestialObjectIDComparator extends CelestialObjectComparator {

    public CelestialObjectIDComparator(int ascendOrDescend) {
        super(ascendOrDescend);
    }

    @Override
    public final int compare(CelestialObject o1, CelestialObject o2) {
        int res = o1.getName().compareTo(o2.getName());
        if (res > 0) return this.greaterResult;
        else if (res == 0) return 0;
        return this.lesserResult;
    }

}

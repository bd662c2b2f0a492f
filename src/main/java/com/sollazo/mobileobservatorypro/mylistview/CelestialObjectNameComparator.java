/*
 * Orders celestial objects by display name with String.compareTo, which is case-sensitive and
 * compares char by char.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CelestialObjectNameComparator extends CelestialObjectComparator {

    public CelestialObjectNameComparator(Context context, int sort_order, DatePosition position) {
        super(context, sort_order, position);
    }

    @Override
    public final int compare(CelestialObject object1, CelestialObject object2) {

        int result = object1.getDisplayName(this.context).compareTo(object2.getDisplayName(this.context));
        // Only the sign of compareTo is kept: it maps to the inherited greaterResult or
        // lesserResult, and equal names give 0.
        if (result > 0) {
            return greaterResult;
        } else if (result == 0) {
            return 0;
        } else {
            return lesserResult;
        }

    }

}

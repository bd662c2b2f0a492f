/*
 * Orders celestial objects by the time of the culmination event calculated for the stored
 * DatePosition. The result is mapped to the inherited greaterResult or lesserResult, and equal
 * times give 0.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;

public class CelestialObjectTransitComparator extends CelestialObjectComparator {

    public CelestialObjectTransitComparator(Context context, int sort_order, DatePosition position) {
        super(context, sort_order, position);
    }

    @Override
    public final int compare(CelestialObject object1, CelestialObject object2) {
        // Both culmination events are recalculated on every comparison, so sorting repeats this
        // calculation for each pair compared.
        final RiseSetEvent erg1 = object1.calculateCulmination(this.position);
        final RiseSetEvent erg2 = object2.calculateCulmination(this.position);
        // Only the culmination time is compared.
        if (erg1.time > erg2.time) {
            return greaterResult;
        } else if (erg1.time == erg2.time) {
            return 0;
        } else {
            return lesserResult;
        }

    }

}

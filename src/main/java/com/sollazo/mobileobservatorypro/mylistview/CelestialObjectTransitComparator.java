package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

public class CelestialObjectTransitComparator extends CelestialObjectComparator {

    public CelestialObjectTransitComparator(Context context, int sort_order, DatePosition position) {
        super(context, sort_order, position);
    }

    @Override
    public final int compare(CelestialObject object1, CelestialObject object2) {
        // Culmination is recalculated for both objects on each comparison. Sorting 100 objects
        // takes on the order of a thousand calls.
        final Coordinates3D erg1 = object1.calculateCulmination(this.position);
        final Coordinates3D erg2 = object2.calculateCulmination(this.position);
        // Only the x component of the culmination result is compared.
        if (erg1.x > erg2.x) {
            return greaterResult;
        } else if (erg1.x == erg2.x) {
            return 0;
        } else {
            return lesserResult;
        }

    }

}

/*
 * Orders celestial objects by the localized name string of their type, looked up through context.
 * The order therefore follows the names of the current locale rather than the order of the types.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CelestialObjectTypeComparator extends CelestialObjectComparator {

    public CelestialObjectTypeComparator(Context context, int sort_order, DatePosition position) {
        super(context, sort_order, position);

    }

    @Override
    public final int compare(CelestialObject object1, CelestialObject object2) {

        String result1 = context.getString(object1.getType().nameResId);
        String result2 = context.getString(object2.getType().nameResId);
        // Only the sign of compareTo is used, and two objects of the same type compare as 0.
        int result = result1.compareTo(result2);
        if (result > 0) {
            return greaterResult;
        } else if (result == 0) {
            return 0;
        } else {
            return lesserResult;
        }

    }
}

/*
 * Orders celestial objects by their unitValue field, mapped to the inherited greaterResult or
 * lesserResult. It needs only a sort order, with no context or position, since the value is read
 * directly from each object.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CelestialObjectSortValueComparator extends CelestialObjectComparator {

    public CelestialObjectSortValueComparator(int sort_order) {
        super(sort_order);
    }

    @Override
    public final int compare(CelestialObject object1, CelestialObject object2) {
        double objectToSortAfterValue1  = object1.unitValue;
        double objectToSortAfterValue2  = object2.unitValue;
        if (objectToSortAfterValue1 > objectToSortAfterValue2) {
            return greaterResult;
        } else if (objectToSortAfterValue1 == objectToSortAfterValue2) {
            return 0;
        } else {
            return lesserResult;
        }
    }

}

/*
 * Orders objects by the full name of the constellation that DataBaseStarsHelper returns for them
 * at the stored position. Each object is updated to that position before its lookup, and the two
 * names are compared as strings.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;

public class CelestialObjectConstellationComparator extends CelestialObjectComparator {

    public CelestialObjectConstellationComparator(Context context, int ascendOrDescend, DatePosition position) {
        super(context, ascendOrDescend, position);
    }

    @Override
    public final int compare(CelestialObject o1, CelestialObject o2) {
        DatePosition position = this.position;
        o1.update(position);
        String constU = DataBaseStarsHelper.Companion.getConstellationFor(this.context, o1).fullName;
        o2.update(position);
        // String.compareTo compares UTF-16 code units, so uppercase letters sort before lowercase
        // ones and the order does not depend on locale.
        int res = constU.compareTo(DataBaseStarsHelper.Companion.getConstellationFor(this.context, o2).fullName);
        if (res > 0) return this.greaterResult;
        else if (res == 0) return 0;
        return this.lesserResult;
    }

}

/*
 * Calculator for the day-visibility section. The constructor forwards the context and object to
 * the base class, which stores the result of createEphemerisObject.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.VisibilityBarCalculator;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowDayVisibilityBarEphemerisCalculator extends ShowEphemerisCalculator<ShowDayVisibilityBarEphemerisCalculator.DayVisibilityBarEphemerisData> {

    public ShowDayVisibilityBarEphemerisCalculator (Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    public class DayVisibilityBarEphemerisData extends EphemerisData {

        /**
         * Reads the enclosing calculator's celestialObject, which is the ephemeris object derived
         * in the base constructor, not the object originally passed in.
         */
        public DayVisibilityBarEphemerisData (Context context) {
            new VisibilityBarCalculator(context, ShowDayVisibilityBarEphemerisCalculator.this.celestialObject);
        }
    }
}

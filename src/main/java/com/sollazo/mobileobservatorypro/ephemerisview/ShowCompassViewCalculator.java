/*
 * Calculator for the compass section. The constructor forwards the context and object to the base
 * class, which keeps the ephemeris object derived from them.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.CompassLargeCalculator;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowCompassViewCalculator extends ShowEphemerisCalculator<ShowCompassViewCalculator.CompassViewData> {

    public ShowCompassViewCalculator (Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    public class CompassViewData extends EphemerisData {

        /**
         * CompassViewData is a non-static inner class, so each instance needs an enclosing
         * ShowCompassViewCalculator.
         */
        public CompassViewData (Context context, CelestialObject celestialObject) {
            new CompassLargeCalculator(context, celestialObject);
        }
    }
}

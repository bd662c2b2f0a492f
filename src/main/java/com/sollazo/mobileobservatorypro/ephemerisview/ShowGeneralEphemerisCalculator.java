/*
 * Specializes ShowEphemerisCalculator for general ephemeris data by binding its type parameter to
 * the inner GeneralEphemerisData class. The constructor forwards only the context and the
 * celestial object to the superclass.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowGeneralEphemerisCalculator extends ShowEphemerisCalculator<ShowGeneralEphemerisCalculator.GeneralEphemerisData> {
    public ShowGeneralEphemerisCalculator(Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    /**
     * This is an inner, non-static class, so each instance can only be created through an
     * enclosing calculator instance.
     */
    public class GeneralEphemerisData extends EphemerisData {
    }
}

/*
 * Ephemeris calculator for artificial satellite positions, typed by its own data class. The
 * constructor passes only the context and the object to ShowEphemerisCalculator.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowArtificialSatellitePositionEphemerisCalculator extends ShowEphemerisCalculator<ShowArtificialSatellitePositionEphemerisCalculator.ArtificialSatellitePositionEphemerisData> {

    public ShowArtificialSatellitePositionEphemerisCalculator(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel) {
        super(context, celestialObject);
    }

    /**
     * Non-static inner class, so each instance holds a reference to its calculator; it adds
     * nothing to EphemerisData.
     */
    public class ArtificialSatellitePositionEphemerisData extends EphemerisData {

    }
}

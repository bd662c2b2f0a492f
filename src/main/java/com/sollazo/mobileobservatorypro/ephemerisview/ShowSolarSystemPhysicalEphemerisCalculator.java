/*
 * Declares the calculator for solar-system physical ephemeris data by binding
 * ShowEphemerisCalculator to a nested data type that adds nothing to EphemerisData. The nested
 * type is an inner, non-static class, so each of its instances is tied to an instance of the
 * calculator.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowSolarSystemPhysicalEphemerisCalculator extends
        ShowEphemerisCalculator<ShowSolarSystemPhysicalEphemerisCalculator
        .SolarSystemPhysicalEphemerisData> {
    
    public ShowSolarSystemPhysicalEphemerisCalculator(Context context,
            CelestialObject celestialObject,
                                                ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    // *********************************************
    // Data holder class for ephemeris view
    // *********************************************
    public class SolarSystemPhysicalEphemerisData extends
            EphemerisData {
    }
}

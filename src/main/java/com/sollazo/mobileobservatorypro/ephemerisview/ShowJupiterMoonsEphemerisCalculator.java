/*
 * Calculator specialization for Jupiter moons ephemeris data. The type parameter is bound to the
 * inner JupiterMoonsEphemerisData, and the superclass receives only the context and the object.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowJupiterMoonsEphemerisCalculator extends ShowEphemerisCalculator<ShowJupiterMoonsEphemerisCalculator.JupiterMoonsEphemerisData> {
    public ShowJupiterMoonsEphemerisCalculator(Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    /**
     * This is an inner, non-static class that extends EphemerisData, so an instance needs an
     * enclosing calculator.
     */
    public class JupiterMoonsEphemerisData extends EphemerisData {
    }
}

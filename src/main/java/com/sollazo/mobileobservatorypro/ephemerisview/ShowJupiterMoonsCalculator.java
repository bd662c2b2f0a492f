/*
 * Calculator specialization whose data type is JupiterMoonsData. The constructor passes only the
 * context and the object to ShowEphemerisCalculator.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowJupiterMoonsCalculator extends ShowEphemerisCalculator<ShowJupiterMoonsCalculator.JupiterMoonsData> {
    public ShowJupiterMoonsCalculator(Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    /**
     * Unlike the other inner data classes in this package, this one does not extend EphemerisData.
     */
    public class JupiterMoonsData {
    }
}

/*
 * Calculator specialization for meteor shower activity data. The type parameter is bound to the
 * inner MeteorShowerActivityEphemerisData, and the superclass receives only the context and the
 * object.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowMeteorShowerActivityEphemerisCalculator extends
        ShowEphemerisCalculator<ShowMeteorShowerActivityEphemerisCalculator.MeteorShowerActivityEphemerisData> {
    /**
     * This is an inner, non-static EphemerisData subclass, so each instance belongs to a
     * calculator instance.
     */
    public class MeteorShowerActivityEphemerisData extends EphemerisData {

    }

    public ShowMeteorShowerActivityEphemerisCalculator(Context context,
                                                       CelestialObject celestialObject,
                                                       ObservationStateModel stateModel) {
        super(context, celestialObject);
    }
}

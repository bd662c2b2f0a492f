/*
 * Calculator for comet physical data. Its data type adds nothing to EphemerisData, and the
 * constructor only passes the context and object on to the base class.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowCometPhysicalEphemerisCalculator extends ShowEphemerisCalculator<ShowCometPhysicalEphemerisCalculator.CometPhysicalEphemerisData> {
    public ShowCometPhysicalEphemerisCalculator (Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    public class CometPhysicalEphemerisData extends EphemerisData {

    }
}

/*
 * Declares a star physical-data calculator whose data type adds nothing to EphemerisData. The
 * constructor forwards only the context and the object to ShowEphemerisCalculator.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowStarPhysicalEphemerisCalculator extends ShowEphemerisCalculator<ShowStarPhysicalEphemerisCalculator.StarPhysicalEphemerisData>
{
    public class StarPhysicalEphemerisData extends EphemerisData
    {
    }

    public ShowStarPhysicalEphemerisCalculator(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel)
    {
        super(context, celestialObject);
    }
}

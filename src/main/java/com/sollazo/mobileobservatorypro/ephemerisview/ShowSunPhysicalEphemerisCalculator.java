/*
 * Declares the Sun physical-data calculator, whose data type adds nothing to EphemerisData. It
 * also holds the observer that Sun data loads report to.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.SunDataLoader;

public class ShowSunPhysicalEphemerisCalculator extends ShowEphemerisCalculator<ShowSunPhysicalEphemerisCalculator.SunPhysicalEphemerisData>
{
    public class SunPhysicalEphemerisData extends EphemerisData
    {
    }

    /**
     * Null until ShowSunPhysicalEphemeris sets it; each refresh click in that class hands this
     * observer to a new SunDataLoader.
     */
    public SunDataLoader.SunPhysicalDataObserver dataObserver;

    public ShowSunPhysicalEphemerisCalculator(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel)
    {
        super(context, celestialObject);
    }
}

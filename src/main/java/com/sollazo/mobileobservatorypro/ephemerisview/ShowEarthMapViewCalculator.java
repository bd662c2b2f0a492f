/*
 * Calculator for the Earth map section. The constructor forwards the context and object to the
 * base class, and its data type is a plain inner class rather than an EphemerisData.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowEarthMapViewCalculator extends ShowEphemerisCalculator<ShowEarthMapViewCalculator.EarthMapViewData> {

    public ShowEarthMapViewCalculator (Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
        super(context, celestialObject);
    }

    public class EarthMapViewData {

    }
}

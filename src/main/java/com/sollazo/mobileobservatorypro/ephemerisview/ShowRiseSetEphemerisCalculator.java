/*
 * Binds ShowEphemerisCalculator to RiseSetEphemerisData, which adds no members to EphemerisData;
 * the constructor hands only the context and celestial object to the base class.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowRiseSetEphemerisCalculator extends ShowEphemerisCalculator<ShowRiseSetEphemerisCalculator.RiseSetEphemerisData> {

  public ShowRiseSetEphemerisCalculator(Context context, CelestialObject celestialObject, ObservationStateModel observationState) {
    super(context, celestialObject);
  }

  public class RiseSetEphemerisData extends EphemerisData {
  }

}

/*
 * Declares a binary-star calculator whose data type, StarBinaryData, adds nothing to
 * EphemerisData. The constructor passes only the context and the object to the base class.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowStarBinaryCalculator extends ShowEphemerisCalculator<ShowStarBinaryCalculator.StarBinaryData>
{
	public class StarBinaryData extends EphemerisData
	{
	}
	
	public ShowStarBinaryCalculator(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel)
	{
		super(context, celestialObject);
	}
}

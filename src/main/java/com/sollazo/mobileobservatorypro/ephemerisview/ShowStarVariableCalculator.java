/*
 * Declares a variable-star calculator whose StarVariableData adds nothing to EphemerisData. The
 * constructor passes only the context and the object to the base class.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowStarVariableCalculator extends ShowEphemerisCalculator<ShowStarVariableCalculator.StarVariableData>
{
	public class StarVariableData extends EphemerisData
	{
	}
	
	public ShowStarVariableCalculator(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel)
	{
		super(context, celestialObject);
	}
}

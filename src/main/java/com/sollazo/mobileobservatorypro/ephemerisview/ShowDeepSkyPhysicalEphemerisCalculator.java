/*
 * Calculator for deep-sky physical data. The constructor forwards the context and object to the
 * base class, and its inner data type adds nothing to EphemerisData.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowDeepSkyPhysicalEphemerisCalculator extends ShowEphemerisCalculator<ShowDeepSkyPhysicalEphemerisCalculator.DeepSkyPhysicalEphemerisData> {
	
	public ShowDeepSkyPhysicalEphemerisCalculator(Context context, CelestialObject celestialObject, ObservationStateModel stateModel) {
		super(context, celestialObject);
	}

	public class DeepSkyPhysicalEphemerisData extends EphemerisData {

	}

}

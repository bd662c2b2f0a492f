/*
 * Calculator paired with the Wikipedia view that computes nothing: its data type is empty, and the
 * constructor passes only the context and the object to ShowEphemerisCalculator.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowWikipediaInformationCalculator extends
	ShowEphemerisCalculator<ShowWikipediaInformationCalculator.WikipediaInformationData> {

	public class WikipediaInformationData {
	}

	public ShowWikipediaInformationCalculator(Context context,
			CelestialObject selectedObject,
			ObservationStateModel stateModel) {
		super(context, selectedObject);
	}

}

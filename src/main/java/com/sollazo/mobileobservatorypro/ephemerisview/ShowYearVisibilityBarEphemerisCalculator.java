/*
 * Calculator for the year visibility section. Its data class creates a YearVisibilityBarCalculator
 * for the object using the object's sort order minus one. The outer constructor passes only the
 * context and the object to ShowEphemerisCalculator and does not keep the state model.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.YearVisibilityBarCalculator;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowYearVisibilityBarEphemerisCalculator extends
		ShowEphemerisCalculator<ShowYearVisibilityBarEphemerisCalculator.YearVisibilityBarEphemerisData> {

	/**
	 * A non-static inner class, so instances can only be created through an enclosing calculator
	 * instance.
	 */
	public class YearVisibilityBarEphemerisData extends EphemerisData {

		public YearVisibilityBarEphemerisData(Context context, CelestialObject selectedObject) {
			new YearVisibilityBarCalculator(context, selectedObject, selectedObject.getSortOrder() - 1);
		}
	}

	public ShowYearVisibilityBarEphemerisCalculator(
			Context context, CelestialObject selectedObject,
			ObservationStateModel stateModel) {
		super(context, selectedObject);
	}

}

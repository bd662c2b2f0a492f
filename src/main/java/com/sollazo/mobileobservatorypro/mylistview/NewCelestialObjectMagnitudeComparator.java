/*
 * Compares two celestial objects by magnitude after updating each to the shared position;
 * magnitudes below -30 count as 99, and the base class's greaterResult and lesserResult set which
 * way the order runs.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class NewCelestialObjectMagnitudeComparator extends CelestialObjectComparator {

	public NewCelestialObjectMagnitudeComparator(Context context,
			int optSortOrder, DatePosition position) {
		super(context, optSortOrder, position);
	}

	@Override
	public final int compare(CelestialObject castedO1, CelestialObject castedO2) {
		// Both objects are updated on every call, so one sort updates each object many times.
		castedO1.update(position);
		castedO2.update(position);

		float mag1 = castedO1.getMagnitude();
		float mag2 = castedO2.getMagnitude();

		// implausibly bright values are treated as unknown and sorted last
		if (mag1 < -30)
			mag1 = 99;
		if (mag2 < -30)
			mag2 = 99;

		// For example, magnitudes 2.0 and 5.5 give lesserResult.
		if (mag1 > mag2)
			return greaterResult;
		if (mag1 == mag2)
			return 0;
		return lesserResult;
	}

}

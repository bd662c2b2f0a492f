/*
 * Evaluates the y component of the object's equatorial position at a date. The date goes straight
 * to getEquatorialPosition, with no separate update call.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$15 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$15(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// Only y is returned. The x and any other components of that position are dropped.
		return celestialObject.getEquatorialPosition(datePosition).y;
	}
}

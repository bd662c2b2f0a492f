/*
 * Evaluates the time field of the object's set calculation at a date. A search can then treat set
 * time as a function of date.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$10 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$10(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// No update call is made. calculateSet takes the date as an argument and its result's time
		// field is returned.
		return celestialObject.calculateSet(datePosition).time;
	}
}

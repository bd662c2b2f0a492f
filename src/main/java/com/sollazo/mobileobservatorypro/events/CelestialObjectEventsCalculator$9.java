/*
 * Evaluates the time field of the object's rise calculation at a date. A search can then treat
 * rise time as a function of date.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$9 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$9(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// calculateRise takes the date directly, so no update call is needed first. Only its time
		// field is returned.
		return celestialObject.calculateRise(datePosition).time;
	}
}

/*
 * Evaluates the elongation of one captured object at the given date by updating the object first
 * and then reading it.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$1 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$1(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// update changes the object's shared state. It must come before the getter, or the getter
		// returns the value for whatever date was last set.
		celestialObject.update(datePosition);
		return celestialObject.getElongation();
	}
}

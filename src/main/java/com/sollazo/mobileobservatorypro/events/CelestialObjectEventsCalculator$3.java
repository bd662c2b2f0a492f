/*
 * Evaluates one captured object's magnitude at a date by updating it first and then reading
 * getMagnitude.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$3 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$3(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// The object is mutated here. The magnitude read on the next line is valid for this date
		// only.
		celestialObject.update(datePosition);
		return celestialObject.getMagnitude();
	}
}

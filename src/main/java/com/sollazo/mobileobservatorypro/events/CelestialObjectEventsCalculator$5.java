/*
 * Evaluates getParameterValue of a solar-system object at a date, updating the object first. The
 * object must be a SolarSystemObject, or the cast fails.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;

final class CelestialObjectEventsCalculator$5 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$5(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		celestialObject.update(datePosition);
		// Same read as the other parameter-value evaluator, but with no evaluateShifted override,
		// so shifted evaluation uses the base class.
		return ((SolarSystemObject) celestialObject).getParameterValue();
	}
}

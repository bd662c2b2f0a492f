/*
 * Evaluates one captured object's semi-diameter at a date by updating the object first and then
 * reading the value.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$2 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$2(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		celestialObject.update(datePosition);
		// This read depends on the update just above. Without it, the result would belong to the
		// date of the previous update.
		return celestialObject.getSemiDiameter();
	}
}

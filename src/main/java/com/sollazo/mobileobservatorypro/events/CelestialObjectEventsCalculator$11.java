/*
 * Evaluates the y component of the object's default coordinates after updating the object to the
 * given date.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$11 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$11(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		celestialObject.update(datePosition);
		// Only the y component is returned. The update just above makes sure it belongs to this
		// date.
		return celestialObject.getDefaultCoordinates().y;
	}
}

/*
 * Evaluates the x component of the object's equatorial coordinates after updating the object to
 * the given date.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

final class CelestialObjectEventsCalculator$8 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$8(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		celestialObject.update(datePosition);
		// Only x is returned. The update on the line above ties it to this date.
		return celestialObject.getEquatorialCoordinates().x;
	}
}

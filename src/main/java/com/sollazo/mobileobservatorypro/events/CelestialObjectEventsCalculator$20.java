/*
 * Conjunction evaluator whose coordinatesAt updates the given object to the date and returns its
 * default coordinates. All other behaviour comes from the base class.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

final class CelestialObjectEventsCalculator$20 extends CelestialObjectEventsCalculator.BaseConjunctionParameterEvaluator {

	@Override
	public final Coordinates3D coordinatesAt(
			DatePosition datePosition, CelestialObject celestialObject) {
		// The object passed in is modified. Callers sharing that object will see it moved to this
		// date.
		celestialObject.update(datePosition);
		return celestialObject.getDefaultCoordinates();
	}

	public CelestialObjectEventsCalculator$20() {}
}

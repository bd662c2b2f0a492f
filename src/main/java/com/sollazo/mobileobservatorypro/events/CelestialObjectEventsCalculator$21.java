/*
 * Conjunction evaluator whose coordinatesAt delegates to the static
 * CelestialObjectEventsCalculator.coordinatesOf for the given date and object.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

final class CelestialObjectEventsCalculator$21 extends CelestialObjectEventsCalculator.BaseConjunctionParameterEvaluator {

	@Override
	public final Coordinates3D coordinatesAt(
			DatePosition datePosition, CelestialObject celestialObject) {
		// Any updating of the object is left to coordinatesOf. This method adds no logic of its
		// own.
		return CelestialObjectEventsCalculator.coordinatesOf(datePosition,
				celestialObject);
	}

	public CelestialObjectEventsCalculator$21() {}
}

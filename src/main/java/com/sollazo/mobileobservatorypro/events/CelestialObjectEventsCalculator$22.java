/*
 * Conjunction evaluator whose coordinatesAt returns null for every date and object. All other
 * behaviour comes from the base class.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

final class CelestialObjectEventsCalculator$22 extends CelestialObjectEventsCalculator.BaseConjunctionParameterEvaluator {

	@Override
	public final Coordinates3D coordinatesAt(
			DatePosition datePosition, CelestialObject celestialObject) {
		return null;
	}

	public CelestialObjectEventsCalculator$22() {}
}

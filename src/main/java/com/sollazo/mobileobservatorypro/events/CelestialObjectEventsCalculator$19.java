/*
 * Conjunction evaluator. evaluateConjunction returns the captured object's distance at a given
 * Julian date. coordinatesAt returns the default coordinates of whichever object it is handed.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.JulianDate;

final class CelestialObjectEventsCalculator$19 extends CelestialObjectEventsCalculator.BaseConjunctionParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$19(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluateConjunction(
			DatePosition datePosition, double julianDate) {
		// A shifted position is built at the requested Julian date, keeping the rest of the given
		// DatePosition, so each probe time can be evaluated separately.
		DatePosition datePositionShifted = JulianDate.withJulianDate(
				datePosition, julianDate);
		celestialObject.update(datePositionShifted);
		return celestialObject.getDistance();
	}

	@Override
	public final Coordinates3D coordinatesAt(
			DatePosition datePosition, CelestialObject celestialObject) {
		// This uses the parameter, which hides the captured field. It updates and reads the object
		// passed in, not this.celestialObject.
		celestialObject.update(datePosition);
		return celestialObject.getDefaultCoordinates();
	}
}

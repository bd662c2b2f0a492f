/*
 * Evaluator over a solar-system object. evaluate returns getParameterValue at a date, and
 * evaluateShifted returns the object's distance at a given Julian date.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.JulianDate;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;

final class CelestialObjectEventsCalculator$4 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$4(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		celestialObject.update(datePosition);
		// The cast requires the captured object to be a SolarSystemObject. Any other type throws
		// ClassCastException here.
		return ((SolarSystemObject) celestialObject).getParameterValue();
	}

	@Override
	public final double evaluateShifted(double d, DatePosition datePosition,
			double value) {
		// d is used as the Julian date of a shifted copy of the position. The value argument is
		// not read, and the result is the distance at that moment.
		DatePosition datePositionShifted = JulianDate.withJulianDate(datePosition, d);
		celestialObject.update(datePositionShifted);
		return celestialObject.getDistance();
	}
}

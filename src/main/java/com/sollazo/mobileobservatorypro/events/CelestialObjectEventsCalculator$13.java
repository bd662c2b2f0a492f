/*
 * Evaluates the Moon's selenographic latitude at a date, reusing one ephemeris instance owned by
 * this evaluator.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris;

final class CelestialObjectEventsCalculator$13 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final MoonPhysicalEphemeris ephemeris = new MoonPhysicalEphemeris();

	public CelestialObjectEventsCalculator$13() {}

	@Override
	public final double evaluate(DatePosition datePosition) {
		ephemeris.setDate(datePosition);
		// Only the latitude is read. setDate must run first so the field matches this date.
		return ephemeris.selenographicLatitude;
	}
}

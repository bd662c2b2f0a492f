/*
 * Evaluates the Moon's selenographic longitude at a date, using an ephemeris instance owned by
 * this evaluator.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris;

final class CelestialObjectEventsCalculator$12 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final MoonPhysicalEphemeris ephemeris = new MoonPhysicalEphemeris();

	public CelestialObjectEventsCalculator$12() {}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// setDate recomputes the ephemeris, so the reused instance always reflects the date of the
		// current call.
		ephemeris.setDate(datePosition);
		return ephemeris.selenographicLongitude;
	}
}

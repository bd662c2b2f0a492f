/*
 * Evaluates the combined offset of the Moon's selenographic longitude and latitude from zero, as
 * the square root of their squares.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris;

final class CelestialObjectEventsCalculator$14 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final MoonPhysicalEphemeris ephemeris = new MoonPhysicalEphemeris();

	public CelestialObjectEventsCalculator$14() {}

	@Override
	public final double evaluate(DatePosition datePosition) {
		ephemeris.setDate(datePosition);
		// For example, a longitude of 3 and a latitude of 4 give sqrt(9 + 16) = 5. The float cast
		// cuts the result to single precision before it is widened back to double.
		return (float) Math.sqrt(ephemeris.selenographicLongitude
						* ephemeris.selenographicLongitude
				+ ephemeris.selenographicLatitude
						* ephemeris.selenographicLatitude);
	}
}

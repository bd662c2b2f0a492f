/*
 * Evaluates the central angle between two captured objects at a date. Coordinates for each come
 * from the static coordinatesOf helper.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;

final class CelestialObjectEventsCalculator$7 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject first;
	public final CelestialObject second;

	public CelestialObjectEventsCalculator$7(
			CelestialObject first,
			CelestialObject second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// Both coordinates are taken at the same date. SphericalMath.centralAngleBetween then
		// reduces them to one angle, so the order of first and second only affects which is
		// fetched first.
		return SphericalMath.centralAngleBetween(
				CelestialObjectEventsCalculator.coordinatesOf(datePosition, first),
				CelestialObjectEventsCalculator.coordinatesOf(datePosition, second));
	}
}

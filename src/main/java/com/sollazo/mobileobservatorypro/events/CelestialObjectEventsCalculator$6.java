/*
 * Evaluates the angular separation in x between the static reference object and a captured object.
 * The raw difference is folded into the range 0 to π.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

final class CelestialObjectEventsCalculator$6 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$6(
			CelestialObject celestialObject) {
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// referenceObject is static and shared. It must be set before evaluate runs, or this line
		// throws NullPointerException.
		Coordinates3D referenceCoordinates = CelestialObjectEventsCalculator.referenceObject.getCoordinatesAt(datePosition);
		Coordinates3D objectCoordinates = celestialObject.getCoordinatesAt(datePosition);
		// acos(cos(dx)) folds any x difference in radians into 0 to π. For example, dx = 3π/2
		// gives cos 0, and acos gives π/2.
		return Math.acos(Math.cos(referenceCoordinates.x - objectCoordinates.x));
	}
}

/*
 * Evaluates the result of findMaxAltitudeDay for a captured object at each date. It uses a search
 * instance supplied by the caller and fixes the first argument at 10.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;

final class CelestialObjectEventsCalculator$16 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {
	public final SearchBestVisibility search;
	public final CelestialObject celestialObject;

	public CelestialObjectEventsCalculator$16(
			SearchBestVisibility search,
			CelestialObject celestialObject) {
		// The search instance is shared with the caller. Any state it holds persists across
		// evaluate calls.
		this.search = search;
		this.celestialObject = celestialObject;
	}

	@Override
	public final double evaluate(DatePosition datePosition) {
		// The date and the captured object are passed through, and the search's double result is
		// returned unchanged.
		return search
				.findMaxAltitudeDay(10, datePosition, celestialObject);
	}
}

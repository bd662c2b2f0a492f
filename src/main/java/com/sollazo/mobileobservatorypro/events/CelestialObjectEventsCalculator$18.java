/*
 * Evaluator that returns 0.0 for every date.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;

final class CelestialObjectEventsCalculator$18 extends CelestialObjectEventsCalculator.BaseEventParameterEvaluator {

	@Override
	public final double evaluate(DatePosition datePosition) {
		return 0.0;
	}

	public CelestialObjectEventsCalculator$18() {}
}

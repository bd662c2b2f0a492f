/*
 * Predicate over a shadow sample set that returns true when the set holds an odd number of points.
 */
package com.sollazo.feature.events.presentation.components;

import kotlin.jvm.functions.Function1;

public final class OddSampleFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PreciseShadowSampleSet sampleSet = (PreciseShadowSampleSet) obj;
        sampleSet.getClass();
        // Example: 3 points gives true, while 4 or 0 points give false.
        return sampleSet.points.size() % 2 != 0;
    }
}

/*
 * Orders shadow frames by time offset in hours, earliest first, so that a sort puts the frames in
 * chronological order.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame

private class SolarCityEvaluationSampleComparator :
    Comparator<SolarEclipseShadowFrame> {
    override fun compare(
        a: SolarEclipseShadowFrame,
        b: SolarEclipseShadowFrame
    ): Int = compareValues(a.timeOffsetHours, b.timeOffsetHours)
}

/*
 * Wraps monthly sunspot points for charting. It lazily sorts them by year and month and derives a
 * 13-month moving average from that sorted list. The latest, peak and maximum helpers all read the
 * cached sorted data, so the sort runs only once.
 */
package com.sollazo.mobileobservatorypro.feature.sun.data

import kotlin.math.max

data class SunspotHistoryChartData(
    val points: List<SunspotHistoryPoint>,
    val source: String,
    val sourceUrl: String,
    val generatedAt: String,
    val rangeYears: Int,
    val lastUpdated: Long = System.currentTimeMillis()
) {
    // Points ordered by year, then by month
    val sortedPoints: List<SunspotHistoryPoint> by lazy {
        points.sortedWith(compareBy<SunspotHistoryPoint> { it.year }.thenBy { it.month })
    }

    val averagedValues: List<Pair<java.time.LocalDate, Double>> by lazy {
        // Each averaged value is labeled with the first day of its point's month. LocalDate.of
        // throws if a month falls outside 1..12.
        calculateMovingAverageFast(
            dataPoints = sortedPoints,
            windowSizeMonths = 13,
            valueExtractor = { it.monthlyMean },
            labelExtractor = { point ->
                java.time.LocalDate.of(point.year, point.month, 1)
            }
        )
    }

    fun getLatestPoint(): SunspotHistoryPoint? = sortedPoints.lastOrNull()

    fun getMaxValue(): Double {
        // Empty data gives 0.0 instead of null.
        val maxMean = sortedPoints.maxOfOrNull { it.monthlyMean } ?: 0.0
        val maxAveraged = averagedValues.maxOfOrNull { it.second } ?: 0.0
        return max(maxMean, maxAveraged)
    }

    fun getPeakPoint(): SunspotHistoryPoint? = sortedPoints.maxByOrNull { it.monthlyMean }
}

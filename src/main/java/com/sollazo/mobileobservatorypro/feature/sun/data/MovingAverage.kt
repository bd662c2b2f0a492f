package com.sollazo.mobileobservatorypro.feature.sun.data

/**
 * Centred moving average over consecutive monthly points, kept as one running sum (one pass).
 * Each value is labelled with the label of the point at the window's centre; points closer than
 * half a window to either end get no value. An even window is centred on its later middle point.
 */
fun <T, L> calculateMovingAverageFast(
    dataPoints: List<T>,
    windowSizeMonths: Int,
    valueExtractor: (T) -> Double,
    labelExtractor: (T) -> L
): List<Pair<L, Double>> {
    if (windowSizeMonths <= 0 || dataPoints.size < windowSizeMonths) return emptyList()
    val values = dataPoints.map(valueExtractor)
    val half = windowSizeMonths / 2
    val result = ArrayList<Pair<L, Double>>(dataPoints.size - windowSizeMonths + 1)
    var sum = values.subList(0, windowSizeMonths).sum()
    for (start in 0..dataPoints.size - windowSizeMonths) {
        if (start > 0) sum += values[start + windowSizeMonths - 1] - values[start - 1]
        result.add(labelExtractor(dataPoints[start + half]) to sum / windowSizeMonths)
    }
    return result
}

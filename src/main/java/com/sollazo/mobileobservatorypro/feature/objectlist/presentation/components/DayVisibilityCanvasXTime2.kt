/*
 * A function object that captures the bar's range, start, width and x, and forwards each hour
 * value to getXTime to get its x pixel.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

internal class DayVisibilityCanvasXTime2(
    private val visibilityBarRange: Double,
    private val visibilityBarStart: Double,
    private val visibilityBarWidth: Float,
    private val visibilityBarX: Float
) : (Double) -> Float {
    override fun invoke(value: Double): Float = getXTime(
        visibilityBarWidth,
        visibilityBarX,
        visibilityBarRange,
        visibilityBarStart,
        value
    )
}

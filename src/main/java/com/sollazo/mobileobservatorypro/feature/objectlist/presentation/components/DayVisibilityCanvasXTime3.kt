/*
 * Holds fixed bar geometry and, when invoked, converts an hour value into an x pixel by delegating
 * to getXTime with those stored values.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

internal class DayVisibilityCanvasXTime3(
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

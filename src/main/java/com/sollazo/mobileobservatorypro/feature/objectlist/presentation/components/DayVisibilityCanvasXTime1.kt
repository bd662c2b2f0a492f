/*
 * Wraps getXTime as a (Double) -> Float function object that holds a fixed bar range, start, width
 * and x, so one instance maps many hour values to x pixels.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

internal class DayVisibilityCanvasXTime1(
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

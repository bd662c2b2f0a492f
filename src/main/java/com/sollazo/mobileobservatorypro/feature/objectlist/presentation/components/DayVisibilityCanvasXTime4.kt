/*
 * Binds the bar range, start, width and x into a (Double) -> Float, so callers convert hours to x
 * pixels through getXTime without repeating the geometry.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

internal class DayVisibilityCanvasXTime4(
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

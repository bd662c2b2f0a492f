package com.sollazo.designsystem.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A sealed class defining size presets for a spinner.
 * It holds both the diameter ([size]) and the stroke thickness ([strokeWidth]).
 */
sealed class SpinnerSize(val size: Dp, val strokeWidth: Dp) {
    /**
     * Extra Small spinner.
     * @property size 12.dp
     * @property strokeWidth 1.5.dp
     */
    data object ExtraSmall : SpinnerSize(12.dp, 1.5.dp)

    /**
     * Small spinner.
     * @property size 16.dp
     * @property strokeWidth 2.dp
     */
    data object Small : SpinnerSize(16.dp, 2.dp)

    /**
     * Medium spinner.
     * @property size 24.dp
     * @property strokeWidth 2.5.dp
     */
    data object Medium : SpinnerSize(24.dp, 2.5.dp)

    /**
     * Large spinner.
     * @property size 40.dp
     * @property strokeWidth 4.dp
     */
    data object Large : SpinnerSize(40.dp, 4.dp)

    /**
     * A customizable spinner size where both size and stroke width are provided explicitly.
     *
     * @param customSize The diameter of the spinner.
     * @param customStrokeWidth The thickness of the spinner track. Defaults to 2.dp.
     */
    data class Custom(val customSize: Dp, val customStrokeWidth: Dp = 2.dp) : SpinnerSize(customSize, customStrokeWidth)
}

/*
 * Result of placing a feature label: where the text starts, its baseline and its bounding
 * rectangle.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.graphics.RectF

internal data class FeatureLabelLayout(
    val textLeft: Float,
    val textBaseline: Float,
    val bounds: RectF,
)

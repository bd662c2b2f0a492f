/*
 * Holds one magnitude label's text, its anchor point, right-alignment flag and bounding box.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.graphics.RectF

internal data class MagnitudeLabelLayout(
    val text: String,
    val x: Float,
    val y: Float,
    val alignRight: Boolean,
    val bounds: RectF,
)

/*
 * Pairs an object's possibly null bitmap with its size in arcminutes.
 */
package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap

data class RenderedFramingObject(
    val bitmap: Bitmap?,
    val size: FramingObjectSize
)

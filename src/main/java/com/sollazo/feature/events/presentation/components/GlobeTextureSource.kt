/*
 * Keeps a Bitmap, a BitmapShader and integer width and height together as one texture source.
 */
package com.sollazo.feature.events.presentation.components

import android.graphics.Bitmap
import android.graphics.BitmapShader

internal data class GlobeTextureSource(
    val bitmap: Bitmap,
    val shader: BitmapShader,
    val width: Int,
    val height: Int
)

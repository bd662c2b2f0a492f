/*
 * Decodes an image file, crops it to a circle about 120 pixels in size, and applies a brightness
 * adjustment of 0. It then stores the result as sunBitmap on the main thread. The decoding and
 * scaling run on the caller's dispatcher.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.graphics.BitmapFactory
import com.sollazo.mobileobservatorypro.draw.DrawingTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SkyViewOpenGL.loadSunBitmap(path: String) {
    // BitmapFactory.decodeFile returns null when the file cannot be decoded.
    val bitmap = BitmapFactory.decodeFile(path)
    val maxDimension = 120f
    val scaledBitmap = DrawingTools.createCircleBitmap(bitmap, maxDimension)
    val contrast = 0f
    val adjustedBitmap = DrawingTools.adjustBrightness(scaledBitmap, contrast)

    // sunBitmap is assigned only on the main thread.
    withContext(Dispatchers.Main) {
        sunBitmap = adjustedBitmap
        if (celestialObjectPopupWindow != null) {
            celestialObjectPopupWindow?.let { sunBitmap }
        }
    }
}

/*
 * Builds a capped day bitmap and a small night copy from a landscape bitmap. It enqueues both,
 * with the original bitmap and callbacks, on executor from a main-dispatcher coroutine.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LandscapeTextureUploader

internal suspend inline fun OpenGLLoader.loadLandscapeBitmapBlock(
    bitmap: Bitmap,
    renderGeofenceWidth: Long,
    onLayoutBitmapReady: (() -> Unit)?,
    previousSurface: OpenGLLandscape?
) {
    // A recycled bitmap cannot be scaled, so the call does nothing.
    if (bitmap.isRecycled) return

    // Cap the texture at 4096x2048 before building the 512x256 copy
    val dayBitmap =
        if (bitmap.width > 4096 || bitmap.height > 2048) {
            // Each side is checked separately, but the result is always exactly 4096x2048, so a
            // 5000x1000 bitmap is also stretched vertically.
            android.graphics.Bitmap.createScaledBitmap(
                bitmap,
                4096,
                2048,
                true,
            )
        } else {
            // Within the cap the same object is reused, so dayBitmap and bitmap can be one bitmap.
            bitmap
        }

    if (dayBitmap.isRecycled) return

    val nightBitmap = Bitmap.createScaledBitmap(dayBitmap, 512, 256, true)

    scope.launch(Dispatchers.Main) {
        executor.enqueue(
            LandscapeTextureUploader(dayBitmap, nightBitmap, this@loadLandscapeBitmapBlock, renderGeofenceWidth, bitmap,
                onLayoutBitmapReady, previousSurface, this),
        )
    }
}

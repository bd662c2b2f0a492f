/*
 * Loads one drawable resource into a Bitmap and keeps it for reuse: loadResource decodes only when
 * no bitmap is held, it was recycled or another resId is asked for, retrying with subsampling
 * after an OutOfMemoryError, then marks it as having alpha and records resId. The method is
 * synchronized, so two threads never decode at once.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import timber.log.Timber

class LoadBitmapHelper {
    var bitmap: Bitmap? = null
    var resourceId = -1

    @Synchronized
    fun loadResource(androidContext: Context, resId: Int) {
        if (bitmap == null || bitmap?.isRecycled == true || resourceId != resId) {
            bitmap = try {
                BitmapLoader.decodeResource(androidContext.resources, resId)
            } catch (e: OutOfMemoryError) {
                val options = BitmapFactory.Options()
                // inSampleSize 2 halves each dimension, so 2048×2048 decodes as 1024×1024, a
                // quarter of the memory.
                options.inSampleSize = 2
                BitmapLoader.decodeResourceWithOptions(androidContext.resources, resId, options)
            }
        }
        val bitmapDisplay = "resource:$resId"
        var loaded = bitmap
        if (loaded == null) error("Failed to load texture bitmap from $bitmapDisplay") else if (loaded.isRecycled) {
            Timber.w("Texture bitmap from $bitmapDisplay was already recycled")
            loaded = null
        }
        loaded!!.setHasAlpha(true)
        resourceId = resId
    }

}

package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.max

object LegacyPreviewTextureLoader {

    /**
     * A small helper that:
     *  - decodes bounds first to estimate a reasonable sampleSize,
     *  - applies TextureQualityManager sampleSize as a floor/limiter,
     *  - falls back to a 1x1 placeholder if decoding fails.
     */
    @JvmStatic
    fun loadPreviewTexture(
        context: Context,
        resId: Int,
        isLowEndDevice: Boolean
    ): Bitmap {
        val opts = BitmapFactory.Options().apply {
            // This pass only fills outWidth and outHeight; no pixels are decoded.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(context.resources, resId, opts)

        // Maximum size per side: 1024 on low-end devices, otherwise 2048.
        val requestedMax = if (isLowEndDevice) 1024 else 2048
        val sampleSizeByBounds = BitmapLoader.calculateInSampleSize(opts, requestedMax, requestedMax)
        val sampleSizeByQuality = TextureQualityManager.getTextureQuality(context)
        // The larger sample size wins, with at least 1. For example, 2 by bounds and 4 by quality
        // gives 4, which shrinks each side fourfold.
        val sampleSize = max(1, max(sampleSizeByQuality, sampleSizeByBounds))

        val bmp = BitmapLoader.decodeResourceWithSampleSize(
            context.resources,
            resId,
            null,
            sampleSize
        )
        if (bmp != null) return bmp

        // Fallback 1x1 neutral gray
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
            eraseColor(-0x5f5f60)
        }.also { return it }
    }
}

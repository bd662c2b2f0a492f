/*
 * Decodes the day and night Earth map drawables into ARGB_8888 bitmaps and wraps each in a
 * BitmapShader for globe texturing. Drawables are found by name at runtime, so a missing 4096 px
 * night map falls back to whichever day map was chosen. Any decode or detach failure returns null
 * instead of a partial asset set.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context

import com.sollazo.common.extensions.detachForCompose

internal class SolarEarthTexturesDecodeLambda(private val context: Context) {
    fun decode(): GlobeTextureAssets? {
        val textureSize = thumbnailIconSize
        val textureOptions = android.graphics.BitmapFactory.Options().apply {
            // ARGB_8888 keeps full colour and alpha instead of letting the decoder pick a smaller
            // format.
            inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888
        }
        // Prefer the 4096 px day map when it is bundled, else fall back to the 2048 px one
        val day4k = context.resources.getIdentifier(
            "map_earth_day_4096",
            "drawable",
            context.packageName
        ).takeIf { it != 0 }
            ?: com.sollazo.mobileobservatorypro.core.resources.R.drawable.map_earth_2048
        // getIdentifier yields 0 when no such drawable exists; that 0 is replaced by day4k when
        // decoding.
        val night4k = context.resources.getIdentifier(
            "map_earth_night_4096",
            "drawable",
            context.packageName
        )
        val dayBmpRaw = android.graphics.BitmapFactory.decodeResource(
            context.resources,
            day4k,
            textureOptions
        ) ?: return null
        val dayBmp = dayBmpRaw.detachForCompose() ?: return null
        val nightBmpRaw = android.graphics.BitmapFactory.decodeResource(
            context.resources,
            night4k.takeIf { it != 0 }
                ?: day4k,
            textureOptions
        ) ?: return null
        val nightBmp = nightBmpRaw.detachForCompose() ?: return null
        // Horizontal REPEAT tiles each map across its left and right edges; vertical CLAMP repeats
        // the edge rows instead of tiling.
        return GlobeTextureAssets(
            day = GlobeTextureSource(
                bitmap = dayBmp,
                shader = android.graphics.BitmapShader(
                    dayBmp,
                    android.graphics.Shader.TileMode.REPEAT,
                    android.graphics.Shader.TileMode.CLAMP,
                ),
                widthPx = dayBmp.width,
                heightPx = dayBmp.height,
            ),
            night = GlobeTextureSource(
                bitmap = nightBmp,
                shader = android.graphics.BitmapShader(
                    nightBmp,
                    android.graphics.Shader.TileMode.REPEAT,
                    android.graphics.Shader.TileMode.CLAMP,
                ),
                widthPx = nightBmp.width,
                heightPx = nightBmp.height,
            ),
        )
    }
}

/*
 * Loads the bundled day and night Earth textures for the map on the IO dispatcher and converts
 * each one to an ImageBitmap. Both go through `EarthTextureLoader.loadForScreenWidth` with their
 * layer, then through `detachForCompose`. A null at either step leaves only that slot null. An
 * exception discards both and returns a pair of nulls.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import android.content.Context

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap

import com.sollazo.common.extensions.detachForCompose
import com.sollazo.mobileobservatorypro.tools.EarthTextureLayer
import com.sollazo.mobileobservatorypro.tools.EarthTextureLoader

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Use case for loading Earth texture bitmaps from bundled assets.
 *
 * Uses EarthTextureLoader for texture selection.
 */
class LoadEarthBitmapsUseCase @Inject constructor(
    @ApplicationContext private val appContext: Context
) {
    /**
     * Load Earth day and night texture bitmaps asynchronously.
     *
     * @return Pair of (DayBitmap, NightBitmap) as ImageBitmap, both nullable if loading fails
     */
    suspend fun loadBitmaps(): Pair<ImageBitmap?, ImageBitmap?> {
        // Texture decoding is blocking I/O, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val ctx = appContext

                val dayAndroidBitmap = EarthTextureLoader.loadForScreenWidth(ctx, EarthTextureLayer.DAY)
                val dayImage = dayAndroidBitmap?.detachForCompose()?.asImageBitmap()

                // The night texture is still loaded when the day one came back null.
                val nightAndroidBitmap = EarthTextureLoader.loadForScreenWidth(ctx, EarthTextureLayer.NIGHT)
                val nightImage = nightAndroidBitmap?.detachForCompose()?.asImageBitmap()

                // The log records only whether each image loaded, not any of its details.
                Timber.tag("LoadEarthBitmaps").d(
                    "Loaded Earth bitmaps from bundled resources - Day: ${dayImage != null}, Night: ${nightImage != null}"
                )
                Pair(dayImage, nightImage)
            } catch (e: Exception) {
                Timber.tag("LoadEarthBitmaps").e(e, "Failed to load Earth bitmaps")
                // A throw during the night load also drops an already loaded day image.
                Pair(null, null)
            }
        }
    }
}

package com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.nio.IntBuffer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Renders a solar system object's bitmap off the main thread by wrapping
 * SolarSystemObject.drawImage.
 */
class RenderPlanetBitmapUseCase @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
) {
    /**
     * A single 512x512 ARGB bitmap is allocated lazily and reused for every render. Each call
     * draws into this same instance.
     */
    private val bitmap: Bitmap by lazy {
        Bitmap.createBitmap(SIZE_PX, SIZE_PX, Bitmap.Config.ARGB_8888)
    }
    /**
     * Holds one Int per pixel: 512 * 512 = 262,144 entries.
     */
    private val pixelBuffer: IntBuffer by lazy { IntBuffer.allocate(SIZE_PX * SIZE_PX) }

    /**
     * Renders a solar system object into a [Bitmap] on the [Dispatchers.Default] dispatcher.
     *
     * The object is updated for the given position before drawing. Negative diameters are
     * drawn as 0.
     *
     * @param diameter The diameter to draw the object with.
     * @param objectId Index of the object in the solar system array (1 draws with the moon flag set).
     * @param position The date and observer position to render for.
     * @return The rendered [Bitmap], or null if the object is not a solar system object or rendering fails.
     */
    suspend fun render(
        diameter: Double,
        objectId: Int,
        position: DatePosition,
    ): Bitmap? = withContext(Dispatchers.Default) {
        try {
            val solarSystem = ObjectCoordinatesManager.getInstance(appContext, position).solarSystemArray
            // Entries that are not SolarSystemObject return null without logging.
            val celestial = solarSystem.objects[objectId] as? SolarSystemObject ?: return@withContext null
            celestial.update(position)
            celestial.createImage(
                appContext,
                position,
                bitmap,
                pixelBuffer,
                SIZE_PX,
                SIZE_PX,
                diameter.toFloat().coerceAtLeast(0f),
                objectId == 1,
            )
        } catch (t: Exception) {
            // Any exception is logged and yields null, including one from an objectId outside the
            // array.
            Timber.tag("RenderPlanetBitmap").e(t, "Failed to render objectId=${objectId}")
            null
        }
    }

    private companion object {
        /**
         * Edge length of the rendered bitmap in pixels.
         */
        const val SIZE_PX = 512
    }
}

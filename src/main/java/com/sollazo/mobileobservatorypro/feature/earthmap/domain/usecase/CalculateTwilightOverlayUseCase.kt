/*
 * Builds a 1024x512 overlay that shades each map pixel by how high the Sun stands there, for one
 * date and time. The Sun's coordinates and the sidereal time are computed once and shared
 * read-only by all workers. Rows are split into contiguous blocks, one coroutine per available
 * processor. Each block writes only its own rows of one shared pixel array. After every block
 * finishes, the array becomes an ARGB bitmap and then an ImageBitmap. Any exception is logged and
 * gives null.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import android.graphics.Bitmap
import android.graphics.Color

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap

import com.sollazo.common.extensions.detachForCompose
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunObject

import javax.inject.Inject

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import timber.log.Timber

import unnamed.CommonHelpers

/**
 * Use case for calculating twilight overlays based on Sun's position.
 */
class CalculateTwilightOverlayUseCase @Inject constructor(
    private val calculateSunPosition: CalculateSunPositionUseCase
) {
    /**
     * Calculate twilight overlay bitmap for the given date position.
     *
     * @param dateposition Date and time position for calculations  
     * @return ImageBitmap containing the twilight gradient overlay, or null if the calculation fails
     */
    suspend fun calculateOverlay(dateposition: DatePosition): ImageBitmap? {
        // The Default dispatcher keeps this CPU-heavy loop off the caller's thread, and the async
        // blocks below inherit it.
        return withContext(Dispatchers.Default) {
            try {
                val startTime = System.currentTimeMillis()
                Timber.tag("TwilightOverlay").d("Starting optimized twilight calculation for 1024x512")
                
                // Calculate sun position once
                val sunObject = SunObject()
                // The Sun's position is updated for this date before its coordinates are read from
                // it.
                sunObject.updatePosition(dateposition)
                val sunCoords = sunObject.getCoordinates(dateposition)
                val siderealTime = Ephemeris.getCachedSiderealTime(dateposition)
                
                // Create output array
                val twilightPixels = IntArray(1024 * 512)
                
                // Divide work among multiple cores
                val numCores = Runtime.getRuntime().availableProcessors()
                // Ceiling division, so every row is covered: with 3 cores, 514/3 = 171 rows per
                // block, giving 0–170, 171–341 and 342–511.
                val rowsPerCore = (512 + numCores - 1) / numCores
                
                // Process rows in parallel using coroutines
                val jobs = (0 until numCores).map { coreIndex ->
                    async {
                        val startRow = coreIndex * rowsPerCore
                        // The last block is clamped to 512. When there are more cores than rows,
                        // later blocks start at or past 512 and get an empty range.
                        val endRow = minOf(startRow + rowsPerCore, 512)
                        
                        for (y in startRow until endRow) {
                            // Row 0 maps to +π/2 (top edge), row 256 to 0, and row 511 to just
                            // above −π/2.
                            val latitude = (0.5f - y.toFloat() / 512) * kotlin.math.PI.toFloat()
                            // The array is row-major with a stride of 1024, which is the layout
                            // `createBitmap` expects below.
                            val rowOffset = y * 1024

                            for (x in ZERO until 1024) {
                                // Column 0 maps to +π, column 512 to 0, and column 1023 to just
                                // above −π, so longitude decreases to the right.
                                val longitude = (0.5f - x.toFloat() / 1024) * 2 * kotlin.math.PI.toFloat()

                                // Calculate hour angle using sidereal time
                                val hourAngle = siderealTime - longitude - sunCoords.x

                                // Calculate sun elevation at this location in degrees
                                val altitude = Math.toDegrees(
                                    asin(
                                        CommonHelpers.cosineTerm(
                                            hourAngle,
                                            cos(sunCoords.y) * cos(latitude.toDouble()),
                                            sin(sunCoords.y) * sin(latitude.toDouble())
                                        )
                                    )
                                )

                                // The bands are open below, so boundary values fall into the
                                // darker band. An altitude of exactly 0 is civil twilight, and
                                // exactly −6 is nautical.
                                val color = when {
                                    // ZERO is also the colour 0x00000000, which is fully
                                    // transparent.
                                    altitude > 0 -> ZERO // Transparent (day side)
                                    altitude > -6 -> Color.argb(100, 255, 255, 255) // Civil twilight
                                    altitude > -12 -> Color.argb(150, 255, 255, 255) // Nautical twilight
                                    altitude > -18 -> Color.argb(200, 255, 255, 255) // Astronomical twilight
                                    else -> Color.BLACK // Full night - opaque black
                                }
                                
                                // No two blocks share a row, so these parallel writes never touch
                                // the same index.
                                twilightPixels[rowOffset + x] = color
                            }
                        }
                    }
                }
                
                // Wait for all parallel jobs to complete
                jobs.awaitAll()
                
                // The int array is copied into a new 1024x512 ARGB_8888 bitmap.
                val bitmap = Bitmap.createBitmap(twilightPixels, 1024, 512, Bitmap.Config.ARGB_8888)

                val endTime = System.currentTimeMillis()
                Timber.tag("TwilightOverlay").d("Optimized twilight calculation completed in ${endTime - startTime}ms")

                // If `detachForCompose` returns null, the whole result is null.
                bitmap.detachForCompose()?.asImageBitmap()
            } catch (e: Exception) {
                // Any failure, whether in the Sun computation or in bitmap creation, ends up here
                // and gives null instead of throwing to the caller.
                Timber.tag("TwilightOverlay").e(e, "Failed to calculate twilight overlay")
                null
            }
        }
    }

    private companion object {
        const val ZERO = 0
    }
}

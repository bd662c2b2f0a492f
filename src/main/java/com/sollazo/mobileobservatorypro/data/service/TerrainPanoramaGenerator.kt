/*
 * Renders a 360° terrain panorama bitmap for an observer's location from elevation tiles.
 * generatePanorama loads tiles through the cache and reads the observer's ground height. It then
 * splits the image columns among coroutines on a dispatcher whose parallelism comes from the lazy
 * quality profile. Each column marches outward along one bearing, keeps the highest altitude angle
 * seen so far, and paints every newly visible rise with a hill-shaded, hazed colour. All workers
 * write disjoint column ranges of one shared IntArray, which is copied into the bitmap only after
 * awaitAll.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.sollazo.domain.model.DemTile
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileReader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber

/**
 * Scoped as a singleton, so the lazily computed quality profile and dispatcher are built once and
 * shared by every caller.
 */
@Singleton
class TerrainPanoramaGenerator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val demTileReader: DemTileReader,
    private val demTileCache: DemTileCache,
) {
    /**
     * width and height are the output size in pixels. workers sets the dispatcher's parallelism,
     * and twice that many column slices are used.
     */
    data class PanoramaQuality(
        val width: Int,
        val height: Int,
        val decodeSampleSize: Int,
        val workers: Int,
    )

    // A zero-sized profile disables panorama generation.
    val quality: PanoramaQuality by lazy {
        /**
         * Low-RAM devices get an all-zero profile, which makes generatePanorama return null before
         * any tile is loaded.
         */
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (activityManager.isLowRamDevice) {
            PanoramaQuality(width = 0, height = 0, decodeSampleSize = 0, workers = 0)
        } else {
            // The longer display side becomes the width, so the panorama is landscape in either
            // orientation; for example, a 1080x2400 display gives 2400x1080.
            val metrics = context.resources.displayMetrics
            PanoramaQuality(
                width = max(metrics.widthPixels, metrics.heightPixels),
                height = min(metrics.widthPixels, metrics.heightPixels),
                decodeSampleSize = 1,
                workers = Runtime.getRuntime().availableProcessors(),
            )
        }
    }

    private val dispatcher: CoroutineDispatcher by lazy {
        // The max(1, …) is needed because the low-RAM profile has zero workers, and
        // limitedParallelism rejects values below 1.
        Dispatchers.Default.limitedParallelism(max(1, quality.workers))
    }

    /**
     * Returns null when the profile is disabled, when no tile loads, or when pixel or bitmap
     * allocation runs out of memory. onProgress is invoked once per worker, on dispatcher threads,
     * with (index+1)/numWorkers. Workers finish in any order, so the reported values need not
     * increase.
     */
    suspend fun generatePanorama(
        latitude: Double,
        longitude: Double,
        onProgress: (Float) -> Unit,
    ): Bitmap? =
        withContext(dispatcher) {
            val startTime = System.currentTimeMillis()

            if (quality.width == 0 || quality.height == 0) {
                Timber.tag("TerrainPanorama")
                Timber.w("Terrain panorama disabled because its allocation peak is unsafe")
                return@withContext null
            }

            // Load DEM tiles around the location
            val neededFiles = DemTile.fileNamesAround(latitude, longitude)
            // Tiles the cache cannot supply are dropped, and sampling then uses only the tiles
            // that loaded.
            val tiles = neededFiles.mapNotNull { demTileCache.loadTile(it) }

            if (tiles.isEmpty()) {
                Timber.tag("TerrainPanorama")
                Timber.w("No DEM tiles available for panorama generation")
                return@withContext null
            }

            // Get observer elevation
            val observerElev = demTileReader.getElevation(tiles, latitude, longitude)
            // Readings below -500 m are treated as sea level, so the eye height still starts from
            // a plausible ground value.
            val observerHeightMeters = if (observerElev < -500f) 0f else observerElev

            val eyeHeight = 2.0
            val observerAltitude = observerHeightMeters + eyeHeight

            Timber.tag("TerrainPanorama")
            Timber.d(
                "Generating panorama for ($latitude, $longitude), " +
                    "observer elevation: ${observerAltitude}m, tiles: ${tiles.size}",
            )

            // These form the unit vector toward the fixed sun, with x east, y north and z up. At
            // azimuth 315°, x is negative and y positive, which means the light comes from the
            // northwest.
            val sunDirX = sin(SUN_AZIMUTH_RAD) * cos(SUN_ALTITUDE_RAD)
            val sunDirY = cos(SUN_AZIMUTH_RAD) * cos(SUN_ALTITUDE_RAD)
            val sunDirZ = sin(SUN_ALTITUDE_RAD)

            val pixels =
                try {
                    // multiplyExact throws ArithmeticException on Int overflow instead of
                    // wrapping. Untouched entries stay 0, which is transparent black, so sky
                    // pixels stay transparent.
                    IntArray(Math.multiplyExact(quality.width, quality.height))
                } catch (e: OutOfMemoryError) {
                    Timber.tag("TerrainPanorama")
                    Timber.w(e, "Terrain pixel allocation failed; disabling panorama")
                    return@withContext null
                }
            // Oversplitting by two evens out uneven column costs, and ceiling division covers
            // every column. For example, a width of 2400 with 8 workers gives 16 slices of 150
            // columns each.
            val numWorkers = max(1, quality.workers * 2)
            val columnsPerWorker = (quality.width + numWorkers - 1) / numWorkers

            (0 until numWorkers).map { workerIndex ->
                async {
                    val startX = workerIndex * columnsPerWorker
                    val endX = min(quality.width, startX + columnsPerWorker)
                    // Ceiling rounding can leave trailing slices empty; for example, a width of 5
                    // with 4 slices of 2 puts the last start at 6. An empty slice still reports
                    // progress.
                    if (startX >= endX) {
                        onProgress((workerIndex + 1).toFloat() / numWorkers)
                        return@async
                    }

                    for (x in startX until endX) {
                        // The +0.5 offset places south (180°) at column 0 and north (0°) at the
                        // centre column; for example, x = width/2 gives 1.0 × 360 % 360 = 0.
                        val azimuthFraction = x.toDouble() / quality.width
                        val azimuthDeg = (azimuthFraction + 0.5) * 360.0
                        val azimuthRad = Math.toRadians(azimuthDeg % 360.0)

                        // March outward from 0.05 km to 50 km
                        var maxAltAngle = -90.0

                        // maxAltAngle starts at -90, so the first sample always counts as visible.
                        var dist = 0.05
                        while (dist <= 50.0) {
                            // Steps are finest near the observer, where a given height change
                            // spans the largest angle.
                            val stepSize =
                                when {
                                    dist < 3.0 -> 0.05
                                    dist < 15.0 -> 0.15
                                    else -> 0.3
                                }
                            val distM = dist * 1000.0
                            // Converts metres to the angular distance on a sphere with Earth's
                            // mean radius in metres.
                            val angularDist = distM / 6_371_000.0

                            // This is the spherical destination-point formula: start point,
                            // bearing azimuthRad and angular distance give the sample's latitude
                            // and longitude.
                            val latRad = Math.toRadians(latitude)
                            val sampleLatRad =
                                asin(
                                    sin(latRad) * cos(angularDist) +
                                        cos(latRad) * sin(angularDist) * cos(azimuthRad),
                                )
                            val sampleLonRad =
                                Math.toRadians(longitude) +
                                    atan2(
                                        cos(latRad) * (sin(angularDist) * sin(azimuthRad)),
                                        cos(angularDist) - sin(latRad) * sin(sampleLatRad),
                                    )

                            val sLat = Math.toDegrees(sampleLatRad)
                            val sLon = Math.toDegrees(sampleLonRad)

                            val elev = demTileReader.getElevation(tiles, sLat, sLon).toDouble()

                            // Curvature and altitude angle
                            val curvDrop = (distM * distM) / 12_742_000.0
                            // The divisor is Earth's diameter, so the curvature drop is d²/2R; at
                            // 10 km this is about 7.85 m.
                            val relElev = elev - observerAltitude
                            // For example, a peak 500 m above the eye at 10 km gives atan2(492.15,
                            // 10000) ≈ 2.82°.
                            val altAngleDeg = Math.toDegrees(atan2(relElev - curvDrop, distM))

                            // Horizon rising algorithm
                            if (altAngleDeg > maxAltAngle) {
                                // Shading runs only for samples that rise above everything nearer,
                                // since hidden terrain is never painted. Neighbours lie 0.004°
                                // away on each side, so 888 m is the north–south span between them
                                // at roughly 111 km per degree.
                                val dStep = 0.004
                                val hN = demTileReader.getElevation(tiles, sLat + dStep, sLon)
                                val hS = demTileReader.getElevation(tiles, sLat - dStep, sLon)
                                val hE = demTileReader.getElevation(tiles, sLat, sLon + dStep)
                                val hW = demTileReader.getElevation(tiles, sLat, sLon - dStep)

                                val dx = cos(Math.toRadians(sLat)) * 888.0
                                val dy = 888.0
                                // Longitude spacing shrinks by cos(lat), and at the poles dx
                                // reaches zero, so the east–west slope is skipped there.
                                val slopeX = if (dx > 0) (hE - hW) / dx else 0.0
                                val slopeY = (hN - hS) / dy

                                val normX = -slopeX
                                val normY = -slopeY
                                val normZ = 1.0
                                // The unit surface normal comes from (-slopeX, -slopeY, 1). normZ
                                // is 1, so adding normZ equals adding its square.
                                val nLen = sqrt(normY * normY + normX * normX + normZ)
                                val normXU = normX / nLen
                                val normYU = normY / nLen
                                val normZU = normZ / nLen
                                val dot = normXU * sunDirX + normYU * sunDirY + normZU * sunDirZ
                                // Maps the cosine between the normal and the sun from [-1, 1] to
                                // [0, 1].
                                val rawShade = ((dot + 1.0) / 2.0).toFloat()
                                // This is 0 on flat ground and grows with steepness, raising
                                // contrast on slopes.
                                val anisoShade = (1.0 - normZU).toFloat().coerceIn(0f, 1f)
                                val terrainContrast = 1f + anisoShade * 0.32f
                                // Applies smoothstep, then a lift and scale. For example, s = 0.5
                                // stays 0.5 and becomes 0.975 × terrainContrast.
                                val shade =
                                    rawShade
                                        .coerceIn(0f, 1f)
                                        .let { s -> s * s * (3f - 2f * s) }
                                        .let { s -> (s * 1.65f + 0.15f) * terrainContrast }
                                        .coerceIn(0.15f, 2.25f)

                                val normalizedDist = (dist / 50.0).toFloat().coerceIn(0f, 1f)

                                // Base terrain palette by elevation (lowlands -> highlands).
                                var bR: Int
                                var bG: Int
                                var bB: Int
                                // Elevations from 0 to 2000 m map to 0–1, with the palette
                                // switching at 1000 m. For example, 500 m gives t = 0.5 and a red
                                // of lerp(0.5, 55, 100) = 77.
                                val terrainT = (elev / 2000.0).coerceIn(0.0, 1.0).toFloat()
                                if (terrainT < 0.5f) {
                                    val t = terrainT * 2f
                                    bR = lerp(t, 55, 100) // greens
                                    bG = lerp(t, 95, 90)
                                    bB = lerp(t, 40, 55)
                                } else {
                                    val t = (terrainT - 0.5f) * 2f
                                    bR = lerp(t, 100, 140)
                                    bG = lerp(t, 90, 130)
                                    bB = lerp(t, 55, 105)
                                }

                                // Stretches the shade's deviation from 1 by 18% before tinting the
                                // base colour.
                                val terrainGain = (1f + (shade - 1f) * 1.18f).coerceIn(0.1f, 2.25f)
                                bR = (bR * terrainGain).toInt().coerceIn(0, 255)
                                bG = (bG * terrainGain).toInt().coerceIn(0, 255)
                                bB = (bB * terrainGain).toInt().coerceIn(0, 255)

                                // Atmospheric perspective for distance (softer, cooler haze).
                                val distSquared = normalizedDist * normalizedDist
                                // fogFactor is n²(0.75 + 0.25n). For example, at 25 km n = 0.5,
                                // which gives 0.219, while the haze tint n³ gives 0.125.
                                val fogFactor = ((normalizedDist * 0.25f + 0.75f) * distSquared).coerceIn(0f, 1f)
                                val haze = (normalizedDist * distSquared).coerceIn(0f, 1f)
                                val fogR = lerp(haze, 62, 108)
                                val fogG = lerp(haze, 74, 136)
                                val fogB = lerp(haze, 92, 176)
                                val cameraR = lerp(fogFactor, bR, fogR).coerceIn(0, 255)
                                val cameraG = lerp(fogFactor, bG, fogG).coerceIn(0, 255)
                                val cameraB = lerp(fogFactor, bB, fogB).coerceIn(0, 255)

                                // Please note: this is the grey-level conversion from ITU-R BT.709 (HDTV standard)
                                val lum = (cameraB * 0.0722F + (cameraG * 0.7152F + cameraR * 0.2126F)).toInt().coerceIn(0, 255)

                                // Monochrome focus: reduce saturation by distance.
                                val mono = (0.12f + fogFactor * 0.48f).coerceIn(0f, 0.6f)
                                // Desaturation toward luminance rises from 0.12 near the observer
                                // to 0.6 at 50 km.
                                val rOut = lerp(mono, cameraR, lum).coerceIn(0, 255)
                                val gOut = lerp(mono, cameraG, lum).coerceIn(0, 255)
                                val bOut = lerp(mono, cameraB, lum).coerceIn(0, 255)

                                // Reduce contrast with distance.
                                val contrast = (1f - fogFactor * 0.42f).coerceIn(0.5f, 1f)
                                // Pulls each channel toward grey level 118, with full contrast
                                // near the observer and 0.58 at 50 km.
                                val rFinal = (118 + (rOut - 118) * contrast).toInt().coerceIn(0, 255)
                                val gFinal = (118 + (gOut - 118) * contrast).toInt().coerceIn(0, 255)
                                val bFinal = (118 + (bOut - 118) * contrast).toInt().coerceIn(0, 255)

                                val color = Color.argb(255, rFinal, gFinal, bFinal)

                                // Map altitude angle (-90 to 90) to Y (height down to 0).
                                // Bitmap uses top->bottom, so larger altitude angle must map to smaller Y.
                                // Fill vertically from the current pixel down to previous pixel to avoid "breaks".
                                val rawTopY = ((90.0 - altAngleDeg) / 180.0 * quality.height).toInt()
                                // On the first painted sample maxAltAngle is -90, so this becomes
                                // the height, which is clamped to the last row. The nearest
                                // visible ground therefore fills down to the bottom.
                                val rawBottomY = ((90.0 - maxAltAngle) / 180.0 * quality.height).toInt()

                                val yStart = rawTopY.coerceIn(0, quality.height - 1)
                                val yEnd = rawBottomY.coerceIn(0, quality.height - 1)

                                for (y in yStart..yEnd) {
                                    // Each worker writes only its own columns, so no two
                                    // coroutines write the same index.
                                    pixels[y * quality.width + x] = color
                                }
                                // Later samples must exceed this new maximum to be painted above
                                // the band just drawn.
                                maxAltAngle = altAngleDeg
                            }
                            // Distance accumulates in floating point, so the last sample falls at
                            // the final step that stays at or below 50 km.
                            dist += stepSize
                        }
                        // Yields every 64 columns, starting with each slice's first, so other work
                        // can run and cancellation is noticed mid-render.
                        if ((x - startX) % 64 == 0) yield()
                    }
                    // Called after a slice finishes, or immediately for an empty slice.
                    onProgress((workerIndex + 1).toFloat() / numWorkers)
                }
            }.awaitAll()

            val bitmap =
                try {
                    // Copies the fully rendered pixel array, so the bitmap is built only once
                    // every worker has finished.
                    Bitmap.createBitmap(quality.width, quality.height, Bitmap.Config.ARGB_8888).apply {
                        setPixels(
                            pixels,
                            0,
                            quality.width,
                            0,
                            0,
                            quality.width,
                            quality.height,
                        )
                    }
                } catch (e: OutOfMemoryError) {
                    Timber.tag("TerrainPanorama")
                    Timber.w(e, "Terrain bitmap allocation failed; disabling panorama")
                    return@withContext null
                }

            // The timing covers tile loading, rendering and bitmap creation.
            val duration = System.currentTimeMillis() - startTime
            Timber.tag("TerrainPanorama")
            Timber.d(
                "Panorama generated in ${duration}ms (${quality.width}x${quality.height})",
            )
            bitmap
        }

    /**
     * Truncates toward zero, and the factor is not clamped. For example, lerp(0.5, 55, 100) =
     * 77.5, which becomes 77.
     */
    private fun lerp(
        factor: Float,
        start: Int,
        end: Int,
    ): Int {
        return (start + factor * (end - start)).toInt()
    }

    companion object {
        /**
         * The sun is fixed at the northwest (315°) and 25° above the horizon for all hill shading.
         */
        private val SUN_AZIMUTH_RAD = Math.toRadians(315.0)
        private val SUN_ALTITUDE_RAD = Math.toRadians(25.0)
    }
}

/*
 * Builds a 360-entry terrain horizon by marching outward from the observer along a great circle
 * for each whole-degree azimuth, up to 50 km. Heights come from DemTileReader, and each azimuth
 * keeps the steepest curvature-corrected elevation angle seen. Eight coroutines on the default
 * dispatcher each fill their own slice of one shared array. Two passes then suppress narrow
 * spikes, and a nearly uniform, slightly raised horizon over low ground is replaced by a flat zero
 * horizon.
 */
package com.sollazo.mobileobservatorypro.data.local.dem

import com.sollazo.domain.model.DemTile
import com.sollazo.domain.model.TopographicHorizon
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class HorizonRaycastComputer @Inject constructor(
    private val tileReader: DemTileReader
) {

    suspend fun computeHorizon(
        lat: Double,
        lon: Double,
        observerAltMeters: Double,
        tiles: List<DemTile>,
        onProgress: (Float) -> Unit
    ): TopographicHorizon = withContext(Dispatchers.Default) {
        val maxDist = 50.0 
        Timber.tag("HorizonRaycast").d("Computing horizon for ($lat, $lon) at ${observerAltMeters}m, max distance 50.0km")

        val startTime = System.currentTimeMillis()

        var groundElevation = tileReader.getElevation(tiles, lat, lon)
        if (groundElevation < -500f) {
            Timber.tag("HorizonRaycast").w("Detected bathymetry data (${groundElevation}m) - treating as ocean (0m)")
            groundElevation = 0f
        }
        // The eye is placed 2 m above the DEM ground at the observer's point.
        val effectiveObserverAlt = groundElevation + 2.0

        Timber.tag("HorizonRaycast").d("Ground elevation: ${groundElevation}m, effective observer: ${effectiveObserverAlt}m")

        val elevations = FloatArray(360)
        val cores = 8
        val jobs = (0 until cores).map { coreIdx ->
            async {
                // 360 / 8 = 45 azimuths per coroutine, from 0–44 for the first to 315–359 for the
                // last.
                val start = coreIdx * (360 / cores)
                val end = if (coreIdx == cores - 1) 360 else (coreIdx + 1) * (360 / cores)

                for (deg in start until end) {
                    val azimuthRad = Math.toRadians(deg.toDouble())
                    // Starting at 0 means terrain below eye level never yields a negative angle,
                    // so an open view reads as 0°.
                    var maxElevationAngle = 0.0f
                    // Distances are in kilometres: 30 m steps up to 5 km, then 100 m steps to
                    // maxDist, about 600 samples per azimuth.
                    var r = 0.03 

                    while (r <= maxDist) {
                        val distM = r * 1000.0

                        // Destination point along the great circle at this azimuth
                        val angDist = distM / 6371000.0
                        val latRad = Math.toRadians(lat)
                        val lonRad = Math.toRadians(lon)

                        val sinLatNext = sin(latRad) * cos(angDist) + cos(latRad) * sin(angDist) * cos(azimuthRad)
                        val latNext = asin(sinLatNext)
                        val lonNext = lonRad + atan2(sin(azimuthRad) * sin(angDist) * cos(latRad), cos(angDist) - sin(latRad) * sinLatNext)

                        val latNextDeg = Math.toDegrees(latNext)
                        val lonNextDeg = Math.toDegrees(lonNext)

                        val neighborElevation = tileReader.getElevation(tiles, latNextDeg, lonNextDeg)

                        // Earth curvature drop: d^2 / (2R)
                        val altDiff = neighborElevation - effectiveObserverAlt - (distM * distM / 12742000.0)
                        val angle = Math.toDegrees(atan2(altDiff, distM)).toFloat()

                        if (angle > maxElevationAngle) {
                            maxElevationAngle = angle
                        }

                        r += if (r < 5.0) 0.03 else 0.1 
                    }
                    elevations[deg] = maxElevationAngle
                }
                // Each coroutine reports its own fixed fraction when its slice finishes, so values
                // follow completion order and may arrive out of sequence.
                onProgress((coreIdx + 1) / cores.toFloat())
            }
        }
        jobs.awaitAll()

        val duration = System.currentTimeMillis() - startTime
        Timber.tag("HorizonRaycast").d("Horizon computation completed in ${duration}ms")

        // Replace isolated outliers with the median of a 5-degree window
        val spikeCorrected = elevations.copyOf()
        val neighbourhood = FloatArray(5)
        var spikeCount = 0

        for (az in elevations.indices) {
            for (offset in -2..2) {
                neighbourhood[offset + 2] = elevations[(az + offset + 360) % 360]
            }
            neighbourhood.sort()
            val medAdjacent = neighbourhood[2]
            // The gap between the second and fourth sorted values shows whether the surroundings
            // are steady. For example, 2, 2, 30, 2, 3 sorts to median 2 with spread 1, and the 30
            // is 28 away, so it becomes 2.
            val spread = neighbourhood[3] - neighbourhood[1]

            if (spread <= 6f && abs(elevations[az] - medAdjacent) > 12f) {
                spikeCorrected[az] = medAdjacent
                spikeCount++
            }
        }

        // Flatten single-degree peaks that rise far above both neighbours
        var spanSpikeCount = 0
        // This pass works in place, so a value just flattened already serves as the left flank of
        // the next azimuth. For example, flanks 4 and 5 around 20 differ by 1 and sit 15 below it,
        // so 20 becomes 4.5.
        for (az in spikeCorrected.indices) {
            val left1 = spikeCorrected[(az - 1 + 360) % 360]
            val curr = spikeCorrected[az]
            val right1 = spikeCorrected[(az + 1) % 360]

            val heightAboveFlank = curr - maxOf(left1, right1)

            if (abs(left1 - right1) <= 3f && heightAboveFlank > 12f) {
                spikeCorrected[az] = (left1 + right1) / 2f
                spanSpikeCount++
            }
        }

        val totalSpikes = spikeCount + spanSpikeCount

        if (totalSpikes > 0) {
            Timber.tag("HorizonRaycast").d("Suppressed $totalSpikes horizon spikes from DEM artifacts")
        }

        val minElev = spikeCorrected.minOrNull() ?: 0f
        val maxElev = spikeCorrected.maxOrNull() ?: 0f
        val variance = maxElev - minElev
        val avgElev = spikeCorrected.average().toFloat()

        // Example: ground at 0 m with every azimuth between 1.0° and 2.5° gives a range of 1.5°
        // and an average above 0.5°, so the flat horizon is returned.
        if (variance < 2.0f && avgElev > 0.5f && groundElevation < 10f) {
            Timber.tag("HorizonRaycast").w(
                "Suspicious uniform horizon detected (likely ocean fill data): " +
                        "range=%s\u00b0, avg=%s\u00b0, groundElev=%s m. Returning flat horizon.",
                variance,
                avgElev,
                groundElevation
            )
            // The zero array keeps the same position and altitude, so only the angles differ from
            // a normal result.
            return@withContext TopographicHorizon(
                lat, lon,
                effectiveObserverAlt,
                FloatArray(360), 
                System.currentTimeMillis() / 1000L,
                1
            )
        }

        Timber.tag("HorizonRaycast").d("Horizon stats: min=${minElev}°, max=${maxElev}°, range=${variance}°")

        TopographicHorizon(
            lat, lon,
            effectiveObserverAlt,
            spikeCorrected,
            computedAt = System.currentTimeMillis() / 1000L,
            1
        )
    }

    companion object
}

package com.sollazo.mobileobservatorypro.data.service

import android.app.ActivityManager
import android.content.Context
import com.sollazo.domain.model.DemTile
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileReader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Generates a 3D terrain mesh by ray-marching from the observer outward in all 360° directions,
 * computing the maximum terrain elevation angle visible at each azimuth.
 * 
 * The resulting mesh is a unit sphere around the observer whose normals carry the terrain slope
 * seen along each azimuth.
 *
 * Vertex format: [x, y, z, nx, ny, nz, u, v] — 8 floats per vertex.
 */
@Singleton
class TerrainMeshGenerator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val demTileReader: DemTileReader,
    private val demTileCache: DemTileCache
) {

    /** Mesh resolution and worker count chosen for this device */
    private val meshQuality: MeshQuality by lazy {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val cores = Runtime.getRuntime().availableProcessors()
        when {
            // Low-RAM devices are checked first, so they get the smallest mesh whatever their core
            // count.
            activityManager.isLowRamDevice -> MeshQuality(180, 12, 2)
            cores >= 8 -> MeshQuality(720, 48, 8)
            else -> MeshQuality(360, 24, 4)
        }
    }

    /** Dispatcher limited to the number of workers of the current mesh quality */
    private val dispatcher: CoroutineDispatcher by lazy {
        Dispatchers.Default.limitedParallelism(meshQuality.workers)
    }

    data class MeshQuality(
        /** Number of azimuth segments (horizontal divisions) */
        val azimuthSegments: Int,
        /** Number of altitude segments (vertical divisions, from zenith to nadir) */
        val altitudeSegments: Int,
        /** Number of parallel workers used for mesh generation */
        val workers: Int
    )

    companion object {
        private const val TAG = "TerrainMeshGenerator"
    }

    /**
     * Generates the terrain mesh asynchronously.
     *
     * @param latitude Observer latitude in degrees
     * @param longitude Observer longitude in degrees
     * @param observerAltitude Observer altitude above sea level in meters
     * @param onProgress Callback for generation progress (0.0 to 1.0)
     * @return TerrainMeshData with vertex buffer and vertex count, or null if DEM unavailable
     */
    suspend fun generateMesh(
        latitude: Double,
        longitude: Double,
        observerAltitude: Double,
        onProgress: (Float) -> Unit
    ): TerrainMeshData? = 
        withContext(dispatcher) {
        val startTime = System.currentTimeMillis()

        // Collect applicable DEM tiles near the observer
        val tileNames = DemTile.fileNamesAround(latitude, longitude)
        // Tiles that fail to load are skipped. Generation only gives up when none load.
        val tiles = tileNames.mapNotNull { demTileCache.loadTile(it) }

        if (tiles.isEmpty()) {
            Timber.tag(TAG).w("No DEM tiles available for terrain mesh generation")
            return@withContext null
        }

        // Ground elevation at observer position
        val observerGroundAlt = demTileReader.getElevation(tiles, latitude, longitude)
        // Readings below -500 m fall back to sea level, so they cannot pull the horizon height
        // down.
        val effectiveGroundAlt = if (observerGroundAlt < -500) 0f else observerGroundAlt

        // The reference height is 2 m above the higher of the observer and the ground, so a given
        // altitude below ground is lifted to ground level.
        val horizonAltitude = maxOf(observerAltitude, effectiveGroundAlt.toDouble()) + 2.0

        // Sphere radius
        val radius = 1.0f

        val azN = meshQuality.azimuthSegments
        val columns = azN + 1
        val altN = meshQuality.altitudeSegments
        // One extra column repeats azimuth 0 for the seam. For 360×24 this gives 25 × 361 = 9025
        // vertices.
        val vertexCount = (altN + 1) * columns

        // Pre-allocate vertex data [x, y, z, nx, ny, nz, u, v]
        val positions = FloatArray(vertexCount * 3)
        val normals = FloatArray(vertexCount * 3)
        val uvs = FloatArray(vertexCount * 2)

        // Row of the mesh for an altitude angle in degrees (0 = zenith, altN = nadir)
        fun altitudeRow(altitudeDeg: Double, segments: Int): Int =
            ((90.0 - altitudeDeg) / 180.0 * segments).toInt().coerceIn(0, segments)

        // --- 1. Generate Base Celestial Sphere ---
        // Row 0 is the zenith (v=1) and the last row is the nadir (v=0).
        // u runs from 1 down to 0 around the azimuth.
        for (altIdx in 0..altN) {
            val vDomed = 1.0 - altIdx.toDouble() / altN
            // Clamp v slightly away from the poles
            val vMapped = 1.0 - vDomed.coerceIn(0.0025, 0.9975)
            val lat = (vMapped - 0.5) * PI
            val cosLat = cos(lat)
            val sinLat = sin(lat)

            for (aziIdx in 0..azN) {
                val uDomed = 1.0 - aziIdx.toDouble() / azN
                // uMapped = 1.0 - u
                val uMapped = 1.0 - uDomed
                val lon = uMapped * 2.0 * PI
                
                val fx = (cosLat * cos(lon)).toFloat()
                val fy = (cosLat * sin(lon)).toFloat()
                // Row 0 ends up near z = +1, so +z is the zenith, matching the straight-up (0, 0,
                // 1) normals.
                val fz = (-sinLat).toFloat()
                
                val idx = altIdx * columns + aziIdx
                positions[idx * 3] = fx * radius
                positions[idx * 3 + 1] = fy * radius
                positions[idx * 3 + 2] = fz * radius
                normals[idx * 3] = fx; normals[idx * 3 + 1] = fy; normals[idx * 3 + 2] = fz
                uvs[idx * 2] = uDomed.toFloat()
                uvs[idx * 2 + 1] = vDomed.toFloat()
            }
        }

        // --- 2. Radial Ray-Marching (Overwrite Pattern) ---
        val obsLatRad = Math.toRadians(latitude)
        val obsLonRad = Math.toRadians(longitude)
        val earthRadius = 6371000.0

        // Overwrite pattern per azimuth/direction:
        //   - Walk distances; each new maximum elevation angle overwrites the normals of the rows
        //     between the new and the previous maximum with the local terrain slope normal.
        //   - After the walk, rows at and below the horizon get straight-up normals.
        for (azIdx in 0 until azN) {
            // Column 0 faces bearing 180° and bearing falls as the index grows, matching u running
            // from 1 to 0. With azN = 360, azIdx 90 gives 90° and azIdx 180 gives 0°.
            val az = Math.toRadians(((1.0 - azIdx.toDouble() / azN + 0.5) * 360.0) % 360.0)
            var maxAltAngle = -90.0
            var distance = 0.05
            while (distance <= 50.0) {
                val d = distance * 1000.0
                val cosDist = cos(d / earthRadius)
                val sinDist = sin(d / earthRadius)
                // Destination point at distance d along bearing az
                val lat2 = asin(cosDist * sin(obsLatRad) + cos(az) * (cos(obsLatRad) * sinDist))
                val lon2 = obsLonRad + atan2(sin(az) * sinDist * cos(obsLatRad), cosDist - sin(obsLatRad) * sin(lat2))
                val (lat2Deg, lon2Deg) = Math.toDegrees(lat2) to Math.toDegrees(lon2)
                val groundAlt = demTileReader.getElevation(tiles, lat2Deg, lon2Deg)
                // Elevation angle corrected for the Earth's curvature drop over distance d
                val altAngle = Math.toDegrees(atan2(groundAlt - horizonAltitude - d * d / (2.0 * earthRadius), d))

                if (altAngle > maxAltAngle) {
                    val hNorth = demTileReader.getElevation(tiles, lat2Deg + 0.004, lon2Deg)
                    val hSouth = demTileReader.getElevation(tiles, lat2Deg - 0.004, lon2Deg)
                    val hEast = demTileReader.getElevation(tiles, lat2Deg, lon2Deg + 0.004)
                    val hWest = demTileReader.getElevation(tiles, lat2Deg, lon2Deg - 0.004)
                    // Span in meters of the ±0.004° samples
                    var spanX = Math.cos(Math.toRadians(lat2Deg)) * 888.0
                    if (spanX < 0.001) {
                        spanX = 0.001
                    }
                    val gradY = (hNorth - hSouth) / 888.0
                    val gradX = -((hEast - hWest) / spanX)
                    val mag = sqrt(gradX * gradX + gradY * gradY + 1.0)
                    val safeMag = if (mag < 0.000001) 0.000001 else mag
                    var nx = (gradY / safeMag).toFloat()
                    var ny = (gradX / safeMag).toFloat()
                    var nz = (1.0 / safeMag).toFloat()
                    if (nz < 0) { nz = -nz; nx = -nx; ny = -ny }

                    // Rows count down from the zenith, so the new, higher angle gives the smaller
                    // row. With altN = 24, a first hit at 5° fills rows 11..24, because the
                    // initial maximum of -90° maps to the nadir row.
                    val startAlt = altitudeRow(altAngle, altN)
                    val endAlt = altitudeRow(maxAltAngle, altN)
                    for (altIdx in startAlt..endAlt) {
                        // Only columns 0 until azN are written here. Column azN gets its normals
                        // from the seam copy below.
                        val idx = altIdx * columns + azIdx
                        normals[idx * 3] = nx; normals[idx * 3 + 1] = ny; normals[idx * 3 + 2] = nz
                    }
                    maxAltAngle = altAngle
                }
                // Steps are 50 m up to 3 km, 150 m up to 15 km and 300 m beyond. That is about 257
                // samples per azimuth.
                val step = if (distance < 3.0) 0.05 else if (distance < 15.0) 0.15 else 0.3
                distance += step
            }

            // After loop, fill rows at and below the horizon with sea-level (straight-up) normals.
            val seaRow = altitudeRow(0.0, altN)
            for (r in seaRow..(altN)) {
                val idx = r * columns + azIdx
                normals[idx * 3] = 0f; normals[idx * 3 + 1] = 0f; normals[idx * 3 + 2] = 1f
            }

            // This reaches 1.0 only after the last azimuth.
            onProgress((azIdx + 1).toFloat() / azN)
        }

        // Seams: copy normals (nx, ny, nz) from the first vertex of each row to its last vertex.
        for (altIdx in 0..altN) {
            val firstIdx = altIdx * columns
            val lastIdx = firstIdx + azN
            
            // Unify normals at the seam
            normals[lastIdx * 3] = normals[firstIdx * 3]
            normals[lastIdx * 3 + 1] = normals[firstIdx * 3 + 1]
            normals[lastIdx * 3 + 2] = normals[firstIdx * 3 + 2]
        }

        // --- 3. Build Triangle List ---
        val totalTriangles = azN * altN * 2
        // The mesh is non-indexed: 8 floats per corner, 6 corners per quad. For 720×48 this is
        // 1,658,880 floats.
        val vertices = FloatArray(totalTriangles * 3 * 8)
        var vIdx = 0

        fun addVertex(idx: Int) {
            val pIdx = idx * 3
            val tIdx = idx * 2
            vertices[vIdx++] = positions[pIdx]
            vertices[vIdx++] = positions[pIdx + 1]
            vertices[vIdx++] = positions[pIdx + 2]
            vertices[vIdx++] = normals[pIdx]
            vertices[vIdx++] = normals[pIdx + 1]
            vertices[vIdx++] = normals[pIdx + 2]
            vertices[vIdx++] = uvs[tIdx]
            vertices[vIdx++] = uvs[tIdx + 1]
        }

        for (altIdx in 0..altN - 1) {
            for (aziIdx in 0..azN - 1) {
                val topLeft = altIdx * columns + aziIdx
                val topRight = altIdx * columns + aziIdx + 1
                val bottomLeft = (altIdx + 1) * columns + aziIdx
                val bottomRight = (altIdx + 1) * columns + aziIdx + 1

                // Triangle 1 (Top-Left, Top-Right, Bottom-Right)
                addVertex(topLeft)
                addVertex(topRight)
                addVertex(bottomRight)
                
                // Triangle 2 (Top-Left, Bottom-Right, Bottom-Left)
                addVertex(topLeft)
                addVertex(bottomRight)
                addVertex(bottomLeft)
            }
        }

        val meshData = TerrainMeshData(vertices, totalTriangles * 3)

        val elapsed = System.currentTimeMillis() - startTime
        Timber.tag(TAG).d(
            "Terrain mesh generated in %dms (vertices=%d, az=%d, alt=%d)",
            elapsed, meshData.vertexCount, azN, altN
        )

        meshData
    }
}

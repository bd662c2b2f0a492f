/*
 * Keeps per-comet data in parallel arrays (ids, names, RA/Dec/magnitude from the base class,
 * sizes, radii), together with the CometObject instances that compute them. load or setComet fill
 * the slots, and updatePositions or updateRange then recompute every slot from a DatePosition, or
 * only the first slots in the case of updateRange. updateRangeIfChanged skips the work when time,
 * place and count match the last range update. Every mutating call except updateRange clears
 * lastUpdate, so the next range call always recomputes.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSmallBodyRenderCatalog
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import timber.log.Timber
import kotlin.math.abs

/**
 * Array for comet celestial objects
 * Extends BasisCelestialObjectOnlyArray with comet-specific fields
 */
class CometOnlyArray : BasisCelestialObjectOnlyArray {
    /**
     * Cache key for range updates. Data-class equality compares all five fields, so a change in
     * time, location or count forces a recompute.
     */
    data class RangeUpdateSignature(
        val jd: Double,
        val longitudeDeg: Float,
        val latitudeDeg: Float,
        val elevation: Float,
        val count: Int
    )

    var orbits: List<SolarSystem3DSmallBodyOrbit> = emptyList()
    var sizes: FloatArray
    var radii: FloatArray
    lateinit var names: Array<String?>
    lateinit var cometObjects: Array<CometObject?> // Direct access to comet objects
    var renderCatalog: PackedSmallBodyRenderCatalog? = null
    /**
     * Number of slots treated as loaded; load and setComet keep it at most size.
     */
    var count: Int = 0
    /**
     * Null means there is no cached range update, so updateRangeIfChanged will always recompute.
     */
    var lastUpdate: RangeUpdateSignature? = null

    /**
     * Leaves the lateinit names and cometObjects unassigned; reading them before setSize or load
     * throws UninitializedPropertyAccessException.
     */
    @Suppress("UNUSED")
    constructor() : super() {
        sizes = FloatArray(0)
        radii = FloatArray(0)
    }

    /**
     * sizes and radii start at 1f, the same fallback the update methods use on failure.
     */
    constructor(size: Int) : super(size) {
        names = arrayOfNulls(size)
        cometObjects = arrayOfNulls(size)
        orbits = emptyList()

        renderCatalog = null
        count = size
        sizes = FloatArray(size) { 1f }
        radii = FloatArray(size) { 1f }
        lastUpdate = null
    }

    /**
     * Reallocates every array even when the size is unchanged, so all loaded comets, orbits and
     * the catalog are discarded.
     */
    override fun setSize(newSize: Int) {
        super.setSize(newSize)
        names = arrayOfNulls(newSize)
        cometObjects = arrayOfNulls(newSize)
        orbits = emptyList()

        renderCatalog = null
        count = newSize
        sizes = FloatArray(newSize) { 1f }
        radii = FloatArray(newSize) { 1f }
    }

    fun load(
        orbitList: List<SolarSystem3DSmallBodyOrbit>,
        cometList: List<CometObject>,
        catalog: PackedSmallBodyRenderCatalog?
    ) {
        // Must run before orbits and renderCatalog are assigned, because setSize resets both.
        setSize(orbitList.size)
        orbits = orbitList
        renderCatalog = catalog
        // Slots pair orbits and comets by index; with 5 orbits and 3 comets, count is 3.
        count = minOf(cometList.size, orbitList.size)

        // Orbit pass: gives every orbit slot its id, name and magnitude, with RA/Dec left at 0
        // until the first position update.
        orbitList.forEachIndexed { i, orbit ->
            objectId[i] = orbit.id
            names[i] = orbit.name.trim()
            setRaDecMag(0f, 0f, orbit.magnitude, i)
        }
        // Comet pass overrides the id with the comet name, and the name with designation2 when
        // present. Comets past the orbit count are ignored.
        cometList.forEachIndexed { i, comet ->
            if (i < cometObjects.size) {
                cometObjects[i] = comet
                objectId[i] = comet.name
                names[i] = comet.comet?.designation2?.trim() ?: names[i]
            }
        }
        lastUpdate = null
    }

    fun setComet(i: Int, id: String, name: String, comet: CometObject) {
        objectId[i] = id
        names[i] = name.trim()
        cometObjects[i] = comet
        // Grows count to cover slot i without exceeding size; with size 10, count 3 and i = 5,
        // count becomes 6. An i at or above size throws on the array writes above.
        count = minOf(size, maxOf(count, i + 1))
        lastUpdate = null
    }

    /**
     * Update all comet positions at current date/time
     */
    fun updatePositions(positionData: DatePosition) {
        // An empty array is only logged; lastUpdate is left as it was.
        if (size == 0) {
            Timber.tag(TAG).e("Update called on empty comet array"); return
        }
        // One scratch Coordinates3D is reused for every comet to avoid per-object allocation.
        val pos = Coordinates3D()
        val total = size
        var errors = 0

        for (i in 0 until total) {
            // Empty slots are skipped and keep their previous RA/Dec, size and radius.
            val comet = cometObjects[i] ?: continue
            try {
                comet.fillCoordinatesAt(positionData, pos)
                // rejects infinite and NaN coordinates
                if (!(abs(pos.x) <= Double.MAX_VALUE && abs(pos.y) <= Double.MAX_VALUE)) {
                    Timber.tag(TAG)
                        .e("Invalid coordinates for comet $i: RA=${pos.x}, Dec=${pos.y}")
                    // Invalid positions are stored as NaN with magnitude 99, and the loop
                    // continues.
                    setRaDecMag(Float.NaN, Float.NaN, 99f, i)
                    errors++
                } else {
                    setRaDecMag(pos.x.toFloat(), pos.y.toFloat(), comet.getBrightness(), i)
                }
                // Uses the heliocentric z when it is positive, otherwise 1f.
                sizes[i] = if (comet.heliocentricCoordinates.z > 0) comet.heliocentricCoordinates.z.toFloat() else 1f
                // The distance is clamped so a radius is never below 0.01; for example, 0.003
                // becomes 0.01.
                radii[i] = comet.getDistance().toFloat().coerceAtLeast(0.01f)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to compute coordinates for comet $i")
                setRaDecMag(Float.NaN, Float.NaN, 99f, i)
                sizes[i] = 1f; radii[i] = 1f
                errors++
            }
        }
        if (errors > 0) Timber.tag(TAG)
            .e("Failed to compute coordinates for $errors/${total} comets")
        // A full update invalidates the range cache, so the next updateRangeIfChanged recomputes
        // even with identical inputs.
        lastUpdate = null
    }

    /**
     * Update coordinates for a range of comets
     */
    fun updateRange(maxCount: Int, positionData: DatePosition) {
        // A zero or negative maxCount returns without touching lastUpdate.
        if (size == 0 || maxCount <= 0) return
        val pos = Coordinates3D()
        // Only the first slots are updated; with size 200 and maxCount 50, slots 0 to 49 are
        // updated.
        val total = minOf(size, maxCount)
        var errors = 0

        for (i in 0 until total) {
            val comet = cometObjects[i] ?: continue
            try {
                comet.fillCoordinatesAt(positionData, pos)
                // rejects infinite and NaN coordinates
                if (!(abs(pos.x) <= Double.MAX_VALUE && abs(pos.y) <= Double.MAX_VALUE)) {
                    Timber.tag(TAG)
                        .e("Invalid coordinates for comet $i: RA=${pos.x}, Dec=${pos.y}")
                    setRaDecMag(Float.NaN, Float.NaN, 99f, i)
                    errors++
                } else {
                    setRaDecMag(pos.x.toFloat(), pos.y.toFloat(), comet.getBrightness(), i)
                }
                sizes[i] = if (comet.heliocentricCoordinates.z > 0) comet.heliocentricCoordinates.z.toFloat() else 1f
                radii[i] = comet.getDistance().toFloat().coerceAtLeast(0.01f)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to compute coordinates for comet $i")
                setRaDecMag(Float.NaN, Float.NaN, 99f, i)
                sizes[i] = 1f; radii[i] = 1f
                errors++
            }
        }
        if (errors > 0) Timber.tag(TAG)
            .e("Failed to compute coordinates for $errors/${total} comets")
        // The signature is recorded even when errors occurred, so failed comets are not retried
        // until the inputs change.
        lastUpdate = RangeUpdateSignature(
            jd = positionData.jd,
            longitudeDeg = positionData.longitudeDeg,
            latitudeDeg = positionData.latitudeDeg,
            elevation = positionData.elevation,
            count = total
        )
    }

    fun updateRangeIfChanged(maxCount: Int, positionData: DatePosition) {
        // count uses the same minOf as updateRange's total, so a repeated call yields an equal
        // signature.
        val signature = RangeUpdateSignature(
            jd = positionData.jd,
            longitudeDeg = positionData.longitudeDeg,
            latitudeDeg = positionData.latitudeDeg,
            elevation = positionData.elevation,
            count = minOf(size, maxCount)
        )
        // jd is compared exactly, so any time change, however small, triggers a recompute.
        if (signature == lastUpdate) return
        updateRange(maxCount, positionData)
    }

    companion object {
        private const val TAG = "CometOnlyArray"
    }
}

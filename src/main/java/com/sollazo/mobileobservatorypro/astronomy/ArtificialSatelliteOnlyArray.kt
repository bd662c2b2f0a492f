/*
 * Keeps per-satellite identifiers, display names and packed RA/Dec/magnitude values in the
 * inherited arrays. It rebuilds them from a list of orbits and a list of selected satellite
 * objects. setSatellites resizes and clears state through setSize, seeds every slot with zero
 * coordinates and a magnitude, and then lets the selected objects overwrite the leading slots.
 * updateIfChanged and updateSelectedPositions later compute real positions for those leading slots
 * through one shared Telescope. setSize, setSatellites and both update methods are synchronized on
 * the instance, and a revision counter plus a cached signature let repeated frames with identical
 * inputs skip recomputation.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSatelliteRenderCatalog
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit
import com.sollazo.mobileobservatorypro.satellites.Telescope
import com.sollazo.skyview.Stopwatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * Holds identifiers, names and positions of artificial satellites.
 */
class ArtificialSatelliteOnlyArray : BasisCelestialObjectOnlyArray {
    var renderCatalog: PackedSatelliteRenderCatalog? = null
    private val asynchronousUpdateScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val asynchronousUpdateStopwatch = Stopwatch()
    var orbits: List<SolarSystem3DSatelliteOrbit> = emptyList()
    /**
     * setSatellites builds this by keying orbits on noradId, so with duplicate ids the later orbit
     * wins; setSize empties it.
     */
    var orbitsById: Map<Int, SolarSystem3DSatelliteOrbit> = emptyMap()
        private set
    /**
     * Observer state shared by every satellite calculation; it is updated with the frame position
     * before each batch and reset on every resize.
     */
    private val telescope = Telescope()
    private lateinit var names: Array<String?>
    lateinit var objects: Array<CelestialObject?>
    var selectedObjects: MutableList<CelestialObject> = mutableListOf()
    /**
     * setSize and setSatellites each increment this, so any rebind makes a previously stored
     * LeadingUpdateSignature unequal to a new one.
     */
    var revision = 0
    /**
     * Null forces the next updateIfChanged to recompute; it is cleared on rebind and after each
     * selected-position update.
     */
    var lastSignature: LeadingUpdateSignature? = null

    /**
     * Value equality of these fields decides whether updateIfChanged can skip a frame; any change
     * in time, site, clamped count or revision triggers an update.
     */
    data class LeadingUpdateSignature(
        val jd: Double,
        val lon: Double,
        val lat: Double,
        val elevation: Double,
        val count: Int,
        val selectionRevision: Int
    )

    data class AsyncSatelliteUpdateRequest(
        val jdPosition: JDPosition,
        val selectionRevision: Int,
        val objectsSnapshot: List<CelestialObject>
    )

    data class AsyncSatelliteUpdateResult(
        val selectionRevision: Int,
        val raDecMag: FloatArray
    )

    /**
     * Leaves names and objects uninitialised until setSize runs, so getNames or updateNames called
     * before then throw.
     */
    constructor() : super()

    constructor(size: Int) : super(size) {
        names = arrayOfNulls(size)
        objects = arrayOfNulls(size)
        telescope.reset()
    }

    @Synchronized
    override fun setSize(size: Int) {
        // runCatching makes an unreadable raDecMag count as false instead of throwing.
        val preserveCatalog =
            this.size == size &&
                runCatching { raDecMag.size }.isSuccess

        super.setSize(size)

        // With an unchanged size the existing values are cleared.
        if (preserveCatalog) {
            raDecMag.fill(0f)
            azAltMag.fill(0f)
        }

        // Everything bound to the previous satellite list is dropped here, so callers must rebind
        // through setSatellites after resizing.
        names = arrayOfNulls(size)
        objects = arrayOfNulls(size)
        orbits = emptyList()
        renderCatalog = null
        orbitsById = emptyMap()
        telescope.reset()
        selectedObjects.clear()
        revision++
        lastSignature = null
    }

    @Synchronized
    fun setSatellites(
        orbits: List<SolarSystem3DSatelliteOrbit>,
        selectedObjects: List<CelestialObject>,
        renderCatalog: PackedSatelliteRenderCatalog?
    ) {
        setSize(orbits.size)
        this.orbits = orbits
        this.renderCatalog = renderCatalog
        orbitsById = orbits.associateBy { it.noradId }

        // Every slot first gets its orbit's id, name and intrinsic magnitude with zero RA/Dec, so
        // slots beyond the selected list still hold values.
        orbits.forEachIndexed { index, orbit ->
            objectId[index] = orbit.objectId
            names[index] = orbit.name
            setRaDecMag(
                ra = 0f,
                dec = 0f,
                mag = orbit.intrinsicMagnitude,
                i = index
            )
        }

        this.selectedObjects = selectedObjects.toMutableList()
        // Selected item i replaces slot i by position, whatever orbit slot i held. Each item must
        // be an ArtificialSatelliteObject with a non-null satellite, or the cast or !! throws. For
        // example, with 5 orbits and 8 selected, items 5 to 7 are skipped.
        selectedObjects.forEachIndexed { index, satellite ->
            val satelliteObject = satellite as ArtificialSatelliteObject
            if (index >= objectId.size || index >= names.size) return@forEachIndexed
            objectId[index] = satelliteObject.name
            names[index] = satelliteObject.satellite?.name?.trim() ?: names[index]
            // The magnitude is the model's standard magnitude plus one, so 2.5 becomes 3.5.
            setRaDecMag(
                ra = 0f,
                dec = 0f,
                mag = satelliteObject.satellite!!.standardMagnitude + 1f,
                i = index
            )
        }
        // This increment comes on top of the one in setSize, so the revision grows by two per
        // call.
        revision++
        lastSignature = null
    }
    fun getNames(): Array<String?> {
        return names
    }

    /**
     * Copies ids and trimmed display names for the shortest of the three lengths; for example, 10
     * sources with 6 slots update only slots 0 to 5.
     */
    fun updateNames(context: Context, sourceObjects: List<CelestialObject>) {
        val limit = minOf(sourceObjects.size, minOf(objectId.size, names.size))
        for (i in 0 until limit) {
            objectId[i] = sourceObjects[i].name
            names[i] = sourceObjects[i].getDisplayName(context)?.trim()
        }
    }

    /**
     * Updates the positions of the selected satellites at the given indices.
     */
    @Synchronized
    fun updateSelectedPositions(position: JDPosition, selectedIndices: IntArray) {
        if (!valid || selectedIndices.isEmpty()) return

        // One coordinate buffer is reused, and calculatePosition refills it for each satellite in
        // turn.
        val coordinates = Coordinates3D()
        try {
            telescope.update(position)
            // A copy of the selection; each requested index is resolved against it and writes to
            // the same index of the inherited arrays.
            val selectedCelestialObjects = selectedObjects.toList()

            for (index in selectedIndices) {
                // Out-of-range indices are skipped without any record.
                if (index < 0 || index >= selectedCelestialObjects.size) continue
                val current = selectedCelestialObjects[index]
                try {
                    val satelliteObject = current as ArtificialSatelliteObject
                    val model = satelliteObject.satellite
                    // Without a model, the slot gets zero RA/Dec and the object's own magnitude,
                    // the same fallback used below when the cast or calculation throws.
                    if (model == null) {
                        setRaDecMag(
                            ra = 0f,
                            dec = 0f,
                            mag = current.getMagnitude(),
                            i = index
                        )
                        continue
                    }

                    // coordinates.x and coordinates.y are stored as the slot's RA and Dec.
                    satelliteObject.calculatePosition(position, coordinates, telescope)
                    setRaDecMag(
                        ra = coordinates.x.toFloat(),
                        dec = coordinates.y.toFloat(),
                        mag = satelliteObject.getMagnitude(),
                        i = index
                    )
                } catch (e: Exception) {
                    setRaDecMag(
                        ra = 0f,
                        dec = 0f,
                        mag = current.getMagnitude(),
                        i = index
                    )
                }
            }

            // Clearing the cache makes a direct call here force the next updateIfChanged to
            // recompute; updateIfChanged restores its signature right afterwards.
            lastSignature = null
        } catch (e: Exception) {
            // Failures outside the per-satellite try, such as in telescope.update, abandon the
            // rest of the batch and are only logged.
            Timber.tag("ArtificialSatelliteOnlyArray")
                .e(e, "❌ Failed to update selected satellite indices")
        }
    }

    /**
     * Updates the leading slice of the most recently bound satellite objects if the frame signature changed.
     */
    @Synchronized
    fun updateIfChanged(position: JDPosition, count: Int) {
        if (!valid || count <= 0) return

        // Clamped to the selection size; for example, count 10 with 6 selected updates indices 0
        // to 5 and records count 6.
        val safeCount = minOf(count, selectedObjects.size)
        val signature = LeadingUpdateSignature(
            jd = position.jd,
            lon = position.longitudeRad,
            lat = position.latitudeRad,
            elevation = position.elevation,
            count = safeCount,
            selectionRevision = revision
        )

        // The time, site, clamped count and revision all match the last recorded call, so the
        // positions are already current.
        if (signature == lastSignature) return

        val indices = IntArray(safeCount) { it }
        updateSelectedPositions(position, indices)
        // Must follow updateSelectedPositions, because that call nulls lastSignature and would
        // overwrite a value stored earlier.
        lastSignature = signature
    }
}

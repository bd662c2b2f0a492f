/*
 * Keeps the minor-planet slice of a basis object array, with name and minorPlanetObject running
 * parallel to the inherited per-index data written through objectId and setRaDecMag. populate or
 * setSize must run first, since the no-argument constructor leaves the lateinit arrays unset.
 * populate seeds every slot from orbits, then overlays the MinorPlanetObject at the same index.
 * updatePositions recomputes RA, Dec and magnitude only when the date, observer location or
 * visible count differs from the last completed pass.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSmallBodyRenderCatalog
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import kotlin.math.min

class MinorPlanetOnlyArray : BasisCelestialObjectOnlyArray {
    /**
     * Accessing these before setSize or populate throws UninitializedPropertyAccessException.
     */
    lateinit var name: Array<String?>
    lateinit var minorPlanetObject: Array<CelestialObject?>
    var orbits: List<SolarSystem3DSmallBodyOrbit> = emptyList()
    var renderCatalog: PackedSmallBodyRenderCatalog? = null
    /**
     * Set to size by setSize and then lowered by populate to the shorter of the two lists.
     */
    var count: Int = 0
    var lastSignature: RangeUpdateSignature? = null

    constructor()

    constructor(size: Int) : super(size) {
        name = arrayOfNulls<String>(size)
        minorPlanetObject = arrayOfNulls<CelestialObject>(size)
        count = size
    }

    override fun setSize(size: Int) {
        super.setSize(size)
        name = arrayOfNulls<String>(size)
        minorPlanetObject = arrayOfNulls<CelestialObject>(size)
        orbits = emptyList()
        renderCatalog = null
        count = size
        lastSignature = null
    }

    fun populate(
        orbits: List<SolarSystem3DSmallBodyOrbit>,
        objects: List<MinorPlanetObject>,
        renderCatalog: PackedSmallBodyRenderCatalog
    ) {
        setSize(orbits.size)
        this.orbits = orbits
        this.renderCatalog = renderCatalog
        count = minOf(objects.size, orbits.size)
        // Every orbit index gets its id, trimmed name and magnitude, with RA/Dec at 0 until
        // positions are computed.
        orbits.forEachIndexed { index, orbit ->
            objectId[index] = orbit.id
            name[index] = orbit.name.trim()
            setRaDecMag(0f, 0f, orbit.magnitude, index)
        }
        // Objects pair with orbits by index. An object past the array end is skipped, and a null
        // display name keeps the orbit's name.
        objects.forEachIndexed { index, minorPlanetObject ->
            if (index < this.minorPlanetObject.size) {
                this.minorPlanetObject[index] = minorPlanetObject
                objectId[index] = minorPlanetObject.name
                name[index] = minorPlanetObject.minorPlanet?.displayName?.trim() ?: name[index]
            }
        }
        // Cleared so the next updatePositions call recomputes even if the date and location match
        // the previous pass.
        lastSignature = null
    }

    fun updatePositions(jDPosition: JDPosition, visibleCount: Int) {
        val signature = RangeUpdateSignature(
            jd = jDPosition.jd,
            lon = jDPosition.longitudeRad,
            lat = jDPosition.latitudeRad,
            elevation = jDPosition.elevation,
            count = min(size, visibleCount)
        )
        // Data-class equality compares all five fields. For example, visibleCount 500 against size
        // 300 gives count 300, so the same date and place with any visibleCount of 300 or more is
        // skipped.
        if (signature == lastSignature) return

        computePositions(jDPosition, visibleCount)
    }

    fun computePositions(jDPosition: JDPosition, visibleCount: Int) {
        if (!valid) return
        try {
            // One scratch Coordinates3D is reused for every object in the loop.
            val position = Coordinates3D()
            val range = min(size, visibleCount)
            for (i in 0 until range) {
                val minorPlanetObject = this.minorPlanetObject[i]
                // Empty slots keep whatever RA, Dec and magnitude populate or an earlier pass
                // wrote.
                if (minorPlanetObject != null) {
                    minorPlanetObject.fillCoordinates(jDPosition, position)
                    setRaDecMag(
                        position.x.toFloat(),
                        position.y.toFloat(),
                        minorPlanetObject.magnitude,
                        i
                    )
                }
            }
            // Recorded only after the whole loop finishes. If anything throws, the empty catch
            // leaves lastSignature unchanged and the next call tries again.
            lastSignature = RangeUpdateSignature(
                jd = jDPosition.jd,
                lon = jDPosition.longitudeRad,
                lat = jDPosition.latitudeRad,
                elevation = jDPosition.elevation,
                count = range
            )
        } catch (e: Exception) {
        }
    }

    data class RangeUpdateSignature(
        val jd: Double,
        val lon: Double,
        val lat: Double,
        val elevation: Double,
        val count: Int
    )
}

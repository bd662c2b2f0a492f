/*
 * Holds per-moon state for one instant as parallel lists indexed by moon number: positions,
 * velocities and four flag lists. It also keeps a validity flag, a time offset and a drawing order
 * in sortedIndices. The sized constructor fills every list with numberMoons defaults, and the copy
 * constructor duplicates another instance without sharing its coordinate objects.
 * sortIndicesByDistance rebuilds sortedIndices from the positions' z values, with one extra slot
 * for the planet.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.tools.HeavyPair
import java.util.Collections

class MoonPositions {
    @JvmField
    var valid = false
    @JvmField
    val positions: ArrayList<CoordinatesFloat3D> = ArrayList()
    @JvmField
    val velocities: ArrayList<CoordinatesFloat3D> = ArrayList()
    @JvmField
    val transitFlags: ArrayList<Boolean> = ArrayList()
    @JvmField
    val shadowFlags: ArrayList<Boolean> = ArrayList()
    @JvmField
    val visibleFlags: ArrayList<Boolean> = ArrayList()
    @JvmField
    val occultedFlags: ArrayList<Boolean> = ArrayList()
    @JvmField
    var timeOffset = 0f
    /**
     * After sortIndicesByDistance it has positions.size + 1 entries: value 0 stands for the planet
     * and value i for moon i - 1.
     */
    @JvmField
    val sortedIndices: ArrayList<Int> = ArrayList()

    constructor()

    /** Creates a new container with one position, velocity, and status set for each of `numberMoons`.  */
    constructor(numberMoons: Int) {
        // A numberMoons of zero or less leaves every list empty.
        for (i in 0..<numberMoons) {
            positions.add(CoordinatesFloat3D())
            velocities.add(CoordinatesFloat3D())
            transitFlags.add(false)
            occultedFlags.add(false)
            shadowFlags.add(false)
            visibleFlags.add(false)
        }
    }

    /** Creates a MoonPositions instance as a (deep) copy of another one.  */
    constructor(other: MoonPositions) {
        for (coord in other.positions) {
            // A new CoordinatesFloat3D is made for each entry, so editing the copy's coordinates
            // leaves the source untouched.
            val copy = CoordinatesFloat3D()
            copy.x = coord.x
            copy.y = coord.y
            copy.z = coord.z
            positions.add(copy)
        }
        for (vel in other.velocities) {
            val vc = CoordinatesFloat3D()
            vc.x = vel.x
            vc.y = vel.y
            vc.z = vel.z
            velocities.add(vc)
        }
        transitFlags.addAll(other.transitFlags)
        occultedFlags.addAll(other.occultedFlags)
        shadowFlags.addAll(other.shadowFlags)
        visibleFlags.addAll(other.visibleFlags)
        this.valid = other.valid
        this.timeOffset = other.timeOffset
        sortedIndices.addAll(other.sortedIndices)
    }

    /** Sorts the body indices by their negated z coordinate; index 0 is the planet.  */
    fun sortIndicesByDistance() {
        val distances: MutableList<Float> = ArrayList()
        val indices: MutableList<Int> = ArrayList()

        sortedIndices.clear()

        // The inclusive range yields positions.size + 1 slots; with two moons that is indices 0, 1
        // and 2.
        for (i in 0..positions.size) {
            distances.add(0f)
            indices.add(i)
            sortedIndices.add(i)
        }

        // Slot 0 keeps 0 for the planet; slot i takes moon i - 1.
        for (i in 1..<indices.size) {
            // Example: moon z values [2, -1] give distances [0, -2, 1].
            distances[i] = -positions[i - 1].z
        }

        val pairs: ArrayList<HeavyPair<Float, Int>> = ArrayList(indices.size)
        for (i in indices.indices) {
            pairs.add(HeavyPair(distances[i], indices[i]))
        }

        // The resulting order is whatever HeavyPair's comparison defines.
        Collections.sort(pairs)

        for (i in pairs.indices) {
            // The slots already exist from the first loop and pairs has the same count, so
            // assigning by index never goes out of range.
            sortedIndices[i] = pairs[i].right as Int
        }
    }
}

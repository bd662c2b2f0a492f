package com.sollazo.mobileobservatorypro.tools

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import org.joda.time.DurationFieldType

/**
 * Finds the events of a planet's moons in the two days after a start time: each moon of
 * [properties] crossing in front of the planet's disk (transit), hiding behind it (occultation),
 * casting its shadow on it and passing through the planet's shadow (eclipse), each as a start and an end. It steps through time with
 * [ephemeris] and narrows every change of state down by bisection. An event's flag says whether
 * the planet can be observed then (the ephemeris' night visibility).
 */
class MoonsEventSearcher(
    private val ephemeris: MoonsEphemeris,
    private val properties: MoonDrawProperties,
) {
    fun search(start: DatePosition): List<MoonEvent> {
        val events = ArrayList<MoonEvent>()
        var before = start.copy()
        var previous = statesAt(before)
        for (step in 1..STEPS) {
            val after = before.copy()
            after.add(DurationFieldType.seconds(), STEP_SECONDS)
            val current = statesAt(after)
            for (m in properties.moons.indices) {
                for (kind in 0 until KINDS) {
                    if (previous[m][kind] != current[m][kind]) {
                        events += eventAt(refine(before, after, m, kind, previous[m][kind]), m, kind, current[m][kind])
                    }
                }
            }
            previous = current
            before = after
        }
        return events.sortedBy { it.position.jd }
    }

    private fun eventAt(position: DatePosition, m: Int, kind: Int, starts: Boolean): MoonEvent {
        statesAt(position)
        val visible = ephemeris.moonPositions.valid
        val moon = properties.getMoon(m)
        val subEvent = if (starts) MoonEvent.SubEvent.Start else MoonEvent.SubEvent.End
        val planet = if (moon.ordinal < MoonsEphemeris.Moon.Mimas.ordinal) SolarSystemObject.Planet.Jupiter else SolarSystemObject.Planet.Saturn
        return when (kind) {
            TRANSIT -> MoonTransitEvent(moon, planet, position, subEvent, visible)
            OCCULTATION -> MoonOccultationEvent(moon, planet, position, subEvent, visible)
            ECLIPSE -> MoonEclipseEvent(moon, planet, position, subEvent, visible)
            else -> MoonShadowEvent(moon, planet, position, subEvent, visible)
        }
    }

    /** The instant (to about 20 s) at which state [kind] of moon [m] stops being [before]'s value. */
    private fun refine(from: DatePosition, to: DatePosition, m: Int, kind: Int, valueBefore: Boolean): DatePosition {
        var low = from.copy()
        var high = to.copy()
        repeat(REFINEMENTS) {
            val mid = low.copy()
            mid.add(DurationFieldType.seconds(), ((high.dateTime.millis - low.dateTime.millis) / 2000L).toInt())
            if (statesAt(mid)[m][kind] == valueBefore) low = mid else high = mid
        }
        return high
    }

    /** For each moon of [properties]: in transit, occulted, shadow on the disk, eclipsed. */
    private fun statesAt(position: DatePosition): Array<BooleanArray> {
        ephemeris.updatePosition(position, false)
        val positions = ephemeris.moonPositions
        // The draw properties list the moons in the ephemeris' order (addMoon), so moon m is at index m.
        return Array(properties.moons.size) { index ->
            when {
                index >= positions.positions.size -> BooleanArray(KINDS)
                // The ephemeris reports the states itself: in front of the disk (visibleFlags), behind
                // it (shadowFlags), shadow on the disk (occultedFlags), in the planet's shadow (transitFlags).
                index < positions.transitFlags.size ->
                    booleanArrayOf(positions.visibleFlags[index], positions.shadowFlags[index], positions.occultedFlags[index], positions.transitFlags[index])
                else -> {
                    // Otherwise from the place in planet radii: inside the disk, in front or behind.
                    val p = positions.positions[index]
                    val inside = p.x * p.x + p.y * p.y < 1f
                    booleanArrayOf(inside && p.z >= 0f, inside && p.z < 0f, false, false)
                }
            }
        }
    }

    private companion object {
        const val TRANSIT = 0
        const val OCCULTATION = 1
        const val ECLIPSE = 3
        const val KINDS = 4
        const val STEP_SECONDS = 600
        const val STEPS = 2 * 24 * 3600 / STEP_SECONDS
        const val REFINEMENTS = 5
    }
}

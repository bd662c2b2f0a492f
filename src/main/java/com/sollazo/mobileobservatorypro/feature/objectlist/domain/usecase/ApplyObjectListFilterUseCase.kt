/*
 * Narrows a list of object list items to those that pass the user's filter settings. All of the
 * work is in the static filter function; the injectable class itself has no state. Each item goes
 * through the checks in a fixed order: object type, presence of ephemeris data, the visibility
 * rule chosen by the filter type, the magnitude limit, and then the minimum altitude. An item is
 * dropped at the first check it fails. Altitudes and declinations are compared in radians, while
 * the settings and latitude are given in degrees.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialVisibilityPolicy
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import javax.inject.Inject
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * Use case that applies the object list filter settings to a list of items.
 * Takes all filter settings and a list of items, returns only items that pass the filter.
 */
class ApplyObjectListFilterUseCase @Inject constructor() {

    companion object {
        /**
         * Applies comprehensive filtering to the list of object list items.
         *
         * @param items All items to filter
         * @param settings Complete filter settings
         * @param latitude Observer's latitude in degrees
         * @param sunAltitude Current sun altitude in radians
         * @return Filtered list containing only items that pass all filter criteria
         */
        @JvmStatic
        fun filter(
            items: List<ObjectListItem>,
            settings: FilterSettings,
            latitude: Double,
            sunAltitude: Double,
            currentPosition: DatePosition?,
            celestialObjectsMap: LinkedHashMap<String, com.sollazo.mobileobservatorypro.astronomy.CelestialObject>?
        ): List<ObjectListItem> {
            val filterType = settings.filterType
            val selectedTypes = settings.selectedObjectTypes
            val useTypeFilter = settings.useObjectTypeFilter
            val minAltitude = settings.minAltitudeDegrees
            val useAltitude = settings.useAltitudeFilter
            val useMagnitude = settings.useMagnitudeFilter
            val faintLimit = settings.faintLimit

            // When no filter is active, the function returns the input list itself, unfiltered and
            // without logging.
            if (!settings.isFilterActive) {
                return items
            }

            Timber.tag("ApplyObjectListFilter")
            Timber.d(
                "Applying filter: type=%s, mag=%s (%s-%s), alt=%s (≥%s°), objectTypes=%s (%s)",
                settings.filterType,
                useMagnitude,
                settings.brightLimit,
                faintLimit,
                useAltitude,
                minAltitude,
                useTypeFilter,
                selectedTypes.joinToString()
            )

            // This is converted once, outside the loop, because the item altitudes it is compared
            // with later are in radians.
            val minAltitudeRad = Math.toRadians(minAltitude.toDouble())
            // If only the type filter is on, items that pass it are kept without reading ephemeris
            // data. For example, SHOW_ALL with the magnitude and altitude filters off keeps every
            // item of a selected type.
            val hasAnyFilter = filterType != FilterType.SHOW_ALL || useMagnitude || useAltitude

            val filtered = items.filter { item ->
                if (useTypeFilter && item.objectType !in selectedTypes) return@filter false

                if (!hasAnyFilter) return@filter true

                val eph = item.ephemerisData
                val cacheId = item.cacheId

                // Once any non-type filter is on, an item without ephemeris data is always
                // dropped, even under SHOW_ALL.
                if (eph == null) {
                    Timber.tag("ApplyObjectListFilter")
                    Timber.w("Object ${item.id} missing ephemeris data during filtering")
                    return@filter false
                }

                val objAltitude = eph.altitude
                val objMag = eph.magnitude

                val visible = when (filterType) {
                    FilterType.SHOW_ALL -> true
                    FilterType.SHOW_ABOVE_HORIZON -> objAltitude >= 0
                    // Sampling over the day only runs when a map is supplied and the list has
                    // fewer than 100 items. Otherwise the stored rise and set values are used
                    // instead. One fixed cacheId is always hidden under this filter type.
                    FilterType.SHOW_VISIBLE_CURRENT_PERIOD -> {
                        // Check actual rise/set data
                        if (cacheId == "ID10SolarSystem0") false
                        else if (celestialObjectsMap != null && items.size < 100) {
                            // Calculate the highest visible altitude for small lists
                            val celestialObject = celestialObjectsMap[cacheId]
                            // An item whose cacheId has no entry in the map is hidden.
                            if (celestialObject != null) {
                                // currentPosition must be non-null on this path, or the !! throws.
                                val calcDate = currentPosition!!.copy()
                                // Sampling starts at noon, so the steps cover noon through the
                                // following noon.
                                calcDate.setTime(12, 0, 0, 0)

                                // Pre-calculate sun altitudes for the day
                                val sunAltitudes = mutableListOf<Double>()
                                // These buffers are reused on every step instead of being
                                // allocated again each time.
                                val sunCoordinates = Coordinates3D()
                                val sunHorizontal = Coordinates3D()
                                val timeSteps = 10 // minutes

                                // The range 0..1440 in steps of 10 gives 145 samples, both ends
                                // included. This table is rebuilt for each item that reaches this
                                // branch.
                                for (tOff in 0..1440 step timeSteps) {
                                    SunSingleton.getSunAt(calcDate, sunCoordinates)
                                    Ephemeris.setHorizontalFromCoords(calcDate, sunCoordinates, sunHorizontal, ObjectCoordinatesManager.altitudeRefractionCalculator)
                                    sunAltitudes.add(sunHorizontal.y)
                                    calcDate.add(DurationFieldType.minutes(), timeSteps)
                                }

                                // Calculate visibility for the object
                                val objDate = currentPosition.copy()
                                objDate.setTime(12, 0, 0, 0)
                                // The coordinates are computed once at noon. Only objects whose
                                // type ordinal is 1 get them recomputed at each step.
                                var objCoordinates = celestialObject.getCoordinates(objDate)
                                val objHorizontal = Coordinates3D()
                                // This starting value is below any possible altitude in radians,
                                // so any visible sample replaces it.
                                var maxVisibleAlt = -99.0
                                var stepIndex = 0

                                for (tOff in 0..1440 step timeSteps) {
                                    if (celestialObject.getType().ordinal == 1) {
                                        objCoordinates = celestialObject.getCoordinates(objDate)
                                    }
                                    Ephemeris.setHorizontalFromCoords(objDate, objCoordinates, objHorizontal, ObjectCoordinatesManager.altitudeRefractionCalculator)
                                    // Both loops run over the same 145 steps, so the index stays
                                    // inside sunAltitudes and the break is not reached.
                                    val sunAlt = sunAltitudes.getOrNull(stepIndex) ?: break
                                    // The policy receives the object's own altitude threshold and
                                    // its horizon altitude, converted to radians, along with the
                                    // precomputed sun altitude for this step.
                                    val isVisible = CelestialVisibilityPolicy.isVisibleInWindow(
                                        celestialObject,
                                        objDate,
                                        sunAlt,
                                        objHorizontal.y,
                                        celestialObject.altitudeThreshold,
                                        Math.toRadians(celestialObject.getHorizonAltitude())
                                    )
                                    if (isVisible) {
                                        val alt = objHorizontal.y
                                        if (alt > maxVisibleAlt) maxVisibleAlt = alt
                                    }
                                    objDate.add(DurationFieldType.minutes(), timeSteps)
                                    stepIndex++
                                }

                                // Highest visible altitude in degrees, if any
                                val maxAlt = if (maxVisibleAlt >= 0.0) Math.toDegrees(maxVisibleAlt) else null
                                (maxAlt ?: -1.0) >= 0 // Show if object is visible above the horizon
                            } else {
                                Timber.tag("ApplyObjectListFilter")
                                Timber.w("CelestialObject not found for $cacheId")
                                false // Hide if no information
                            }
                        } else {
                            // Fallback to simple rise/set check if calculation not available
                            val rise = eph.rise
                            val set = eph.set
                            (rise != null && rise.isRise()) || ((rise == null || !rise.isSet())
                                    && (set == null || !set.isSet())
                                    && (rise != null && set != null && (rise.time != -9.999999E6
                                    && set.time != -9.999999E6)))
                        }
                    }
                    // The item is kept if its declination lets it rise at the given latitude.
                    // North of the equator this needs dec > lat - 90°, so at 45° it needs dec >
                    // -45°. South of it this needs dec < lat + 90°, so at -30° it needs dec < 60°.
                    FilterType.SHOW_VISIBLE_FROM_LATITUDE -> {
                        val dec = eph.declination
                        // A declination equal to this exact value hides the item.
                        if (dec == -9.999999E6) false
                        else {
                            val latRad = Math.toRadians(latitude)
                            if (latRad >= 0) dec > (latRad - Math.PI / 2) else dec < (latRad + Math.PI / 2)
                        }
                    }
                    // Two fixed cacheIds get their own rules. Every other object also needs a sun
                    // altitude that depends on its magnitude.
                    FilterType.SHOW_NOW_VISIBLE -> {
                        if (cacheId == "ID10SolarSystem0") {
                            val sunIsNight = sunAltitude < Math.toRadians(100.0)
                            val pass = sunIsNight && objAltitude >= 0
                            Timber.tag("ApplyObjectListFilter")
                            Timber.d("☀️ Sun filter: sunAlt=${Math.toDegrees(sunAltitude)}°, objAlt=${Math.toDegrees(objAltitude)}°, pass=$pass")
                            pass
                        } else if (cacheId == "ID10SolarSystem1") {
                            // For this cacheId only the object's own altitude is checked, and the
                            // sun altitude is ignored.
                            val pass = objAltitude >= 0
                            Timber.tag("ApplyObjectListFilter")
                            Timber.d("🌙 Moon filter: sunAlt=${Math.toDegrees(sunAltitude)}°, moonAlt=${Math.toDegrees(objAltitude)}°, pass=$pass")
                            pass
                        } else {
                            // The required sun altitude is -6 minus the magnitude, clamped to
                            // between -18° and -5°. A magnitude of 2 gives -8°. A magnitude of 15
                            // gives -21°, which is clamped to -18°. A magnitude of -3 gives -3°,
                            // which is clamped to -5°.
                            val limitAlt = (-6.0 - objMag).coerceIn(-18.0, -5.0)
                            val limitRad = Math.toRadians(limitAlt)
                            sunAltitude < limitRad && objAltitude >= 0
                        }
                    }
                }

                // A visibility failure ends the check here, before the magnitude and altitude
                // tests.
                if (!visible) return@filter false

                // Only the faint limit is tested here. For example, magnitude 9 passes a faint
                // limit of 10, and magnitude 11 fails it.
                val passesMag = when {
                    !useMagnitude -> true
                    // An item whose magnitude is exactly -99.0 skips the magnitude check.
                    objMag == -99.0 -> true
                    else -> {
                        val pass = objMag <= faintLimit
                        // This extra log is written only for ids that start with this prefix.
                        if (!pass && item.id.startsWith("SunObject_")) {
                            Timber.tag("ApplyObjectListFilter")
                            Timber.d("☀️ Sun BLOCKED by magnitude filter: mag=$objMag, faintLimit=$faintLimit")
                        }
                        pass
                    }
                }
                if (!passesMag) return@filter false

                // Written as a negation, this also drops items whose altitude is NaN, since NaN >=
                // x is false.
                if (useAltitude && !(objAltitude >= minAltitudeRad)) return@filter false

                true
            }

            // The log reports the kept count against the input count.
            Timber.tag("ApplyObjectListFilter")
            Timber.d("Filter result: ${filtered.size}/${items.size} objects passed")
            return filtered
        }
    }
}

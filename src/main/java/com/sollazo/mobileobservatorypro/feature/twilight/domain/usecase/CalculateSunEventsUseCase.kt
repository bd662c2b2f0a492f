/*
 * Computes one day's sun event times for the date held by JDPositionManager, shifted by a day
 * offset, and packs them into a SunEventTimes. The events are the three twilight starts and ends,
 * rise, transit, set, antitransit and the equation of time. When the local-horizon preference is
 * on and HorizonCoordinator has a non-flat horizon near the observer, it also adds rise and set
 * against that horizon. The coordinator's current horizon is reused when it is near, and a refresh
 * is requested only otherwise. All work runs on Dispatchers.Default, and any exception turns into
 * an empty list.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase

import android.content.Context
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.SunEventTimes
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.joda.time.DurationFieldType
import timber.log.Timber

class CalculateSunEventsUseCase @Inject constructor(
    private val jdPositionManager: JDPositionManager,
    @ApplicationContext private val context: Context,
    private val dateFormats: DateFormats,
    private val horizonCoordinator: HorizonCoordinator,
    private val preferences: MobileObservatoryPreferences,
) {
    companion object {
        /**
         * A flat horizon never counts as near. Otherwise a GeoLocation is built from the horizon's
         * longitude and latitude, using this position's time-zone id, and compared with the
         * observer through isClose with a threshold of 20.0f.
         */
        private fun DatePosition.isNearHorizon(horizon: TopographicHorizon): Boolean {
            if (horizon.flat) return false
            val horizonLocation = GeoLocation(
                "twilight_horizon",
                this.dateTime.zone.id,
                horizon.longitude.toFloat(),
                horizon.latitude.toFloat()
            )
            return horizonLocation.isClose(this.geoLocation, 20.0f)
        }
    }

    suspend fun calculateForDateRange(givenIndex: Int): List<SunEventTimes> = withContext(Dispatchers.Default) {
        try {
            // With no current date position there is nothing to compute, so the result is an empty
            // list, the same as on failure.
            val dpOrigin = jdPositionManager.getDatePositionCopy() ?: return@withContext emptyList()
            val localHorizon = loadActiveLocalHorizon(dpOrigin)
            // DatePosition.add changes the object in place, so the day offset is applied to a copy
            // and dpOrigin is left as it was.
            val dp = dpOrigin.copy()
            // Zero or negative offsets leave the date unchanged; for example, givenIndex 3 moves
            // it three days forward.
            if (givenIndex > 0) dp.add(DurationFieldType.days(), givenIndex)
            val so = SunObject()
            val results = mutableListOf<SunEventTimes>()
            // dayIndex only takes the value 0, so the list holds one entry, for dp itself.
            for (dayIndex in 0 until 1) {
                val dpTmp = dp.copy()
                if (dayIndex != 0) dpTmp.add(DurationFieldType.days(), dayIndex)
                // The astronomy calls below take a JDPosition built from the working date; dpTmp
                // stays a DatePosition for the equation of time and the stored date.
                val dpOrigTemp = JDPosition(dpTmp)
                // -18, -12 and -6 degrees are the astronomical, nautical and civil twilight
                // altitudes, passed in radians.
                // -18, -12 and -6 degrees are the astronomical, nautical and civil twilight
                // altitudes, passed in radians: morning stages are rises through them, evening
                // stages sets. The transit is the meridian crossing, the antitransit half a day
                // from it.
                val none = RiseSetEvent(-9999999.0, 0.0, 0.0, 0, 0)
                // When no crossing of an altitude is found, a null result is replaced by the
                // shared placeholder event, so SunEventTimes always gets a non-null twilight
                // value.
                val astronomicalStart = so.computeRiseForAltitude(dpOrigTemp, Math.toRadians(-18.0), context) ?: none
                val nauticalStart = so.computeRiseForAltitude(dpOrigTemp, Math.toRadians(-12.0), context) ?: none
                val civilStart = so.computeRiseForAltitude(dpOrigTemp, Math.toRadians(-6.0), context) ?: none
                val rise = so.getRiseEvent(context, dpOrigTemp)
                val transit = so.getCulminationEvent(context, dpOrigTemp)
                val set = so.getSetEvent(context, dpOrigTemp)
                val civilEnd = so.computeSetForAltitude(dpOrigTemp, Math.toRadians(-6.0), context) ?: none
                val nauticalEnd = so.computeSetForAltitude(dpOrigTemp, Math.toRadians(-12.0), context) ?: none
                val astronomicalEnd = so.computeSetForAltitude(dpOrigTemp, Math.toRadians(-18.0), context) ?: none
                val antitransit = so.getTransitEvent(context, dpOrigTemp)
                val equation = SunObject.equationOfTime(dpTmp)
                // The local-horizon rise and set are computed from 12:00 on a separate copy, so
                // dpTmp keeps its own time; they stay null when no horizon is active.
                val noonState = localHorizon?.let {
                    val noonPosition = dpTmp.copy()
                    noonPosition.setTime(12, 0, 0, 0)
                    LocalHorizonRiseSetCalculator.computeRiseSet(so, noonPosition, it)
                }
                results.add(
                    SunEventTimes(
                        date = dpTmp.dateTime.toDateTime(),
                        astronomicalTwilightStart = astronomicalStart,
                        nauticalTwilightStart = nauticalStart,
                        civilTwilightStart = civilStart,
                        rise = rise,
                        transit = transit,
                        set = set,
                        civilTwilightEnd = civilEnd,
                        nauticalTwilightEnd = nauticalEnd,
                        astronomicalTwilightEnd = astronomicalEnd,
                        antitransit = antitransit,
                        equationOfTime = equation,
                        localHorizonRise = noonState?.rise,
                        localHorizonSet = noonState?.set,
                        hasLocalHorizon = localHorizon != null,
                        dateFormats = dateFormats,
                    ),
                )
            }
            return@withContext results
        } catch (e: Exception) {
            Timber.tag("CalculateSunEvents").e(e, "Failed to calculate sun events for date range")
            return@withContext emptyList()
        }
    }

    /**
     * The preference is checked first, so a disabled setting returns null without touching the
     * coordinator.
     */
    private suspend fun loadActiveLocalHorizon(position: DatePosition): TopographicHorizon? {
        val enabled = preferences.useLocalHorizonRiseSet.first()
        if (!enabled) return null

        val existing = horizonCoordinator.currentHorizon.value
        // A horizon that is already loaded is reused only when it lies near the requested
        // position.
        if (existing != null && position.isNearHorizon(existing)) {
            return existing
        }

        // The coordinator is told whether a horizon was already present, and its value is then
        // read again. The refreshed horizon is still dropped if it is not near.
        horizonCoordinator.ensureCurrentHorizon(existing != null)
        val refreshed = horizonCoordinator.currentHorizon.value
        return refreshed?.takeIf { position.isNearHorizon(it) }
    }
}

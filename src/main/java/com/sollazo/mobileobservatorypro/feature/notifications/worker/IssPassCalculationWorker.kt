/*
 * Runs as a WorkManager coroutine job that finds upcoming ISS passes for an observer location and
 * hands the qualifying ones to the alarm scheduler. doWork blocks overlapping runs with a
 * process-wide start timestamp, checks whether notifications are enabled, resolves a location
 * through getNotificationGeoLocation and then calls calculatePasses. calculatePasses checks TLE
 * freshness, loads the satellite object and walks consecutive passes, turning accepted ones into
 * IssPassData through createIssPassData. It then schedules alarms and stores the next rise time.
 * Disabled notifications, a missing location, stale TLE data and finding no qualifying pass each
 * cancel alarms and clear the stored next-pass time.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.sollazo.feature.location.domain.model.LocationResult
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.GpsLocationRepository
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.domain.model.IssPassData
import com.sollazo.mobileobservatorypro.ephemerisview.SatellitePassData
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.ISSEvent
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.first
import org.joda.time.DurationFieldType

/**
 * CoroutineWorker that calculates ISS visible passes and schedules alarms.
 */
@HiltWorker
class IssPassCalculationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val gpsLocationRepository: GpsLocationRepository,
    private val issPreferencesRepository: IssNotificationPreferencesRepository,
    private val alarmScheduler: IssPassAlarmScheduler,
    private val locationRepository: LocationRepository,
    private val locationSearchService: LocationSearchService,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer,
) : CoroutineWorker(context, workerParams) {

    /**
     * Skipped, disabled and no-location runs all return success, so WorkManager does not retry
     * them. Only an unexpected exception yields failure, and cancellation is rethrown.
     */
    override suspend fun doWork(): Result {
        Timber.tag(TAG).d("Starting ISS pass calculation work")

        // De-duplication: skip if another calculation started within the last 5 minutes
        val now = System.currentTimeMillis()
        val lastRun = lastRunMillis.get()
        // A stored start older than five minutes counts as abandoned. With lastRun at t, a worker
        // starting at t+3 min is skipped, while one starting at t+6 min passes this check and
        // tries the compare-and-set below to take over the slot.
        if (lastRun != 0L && (now - lastRun) < 5 * 60_000L) {
            Timber.tag(TAG).d("Another ISS pass calculation is already running, skipping")
            return Result.success()
        } else {
            // Records this run's start so concurrent workers see it; the finally block clears it
            // for every run that gets past this point.
            // Only the caller that wins the compare-and-set proceeds
            if (!lastRunMillis.compareAndSet(lastRun, now)) {
                Timber.tag(TAG).d("Another ISS pass calculation is already running, skipping")
                return Result.success()
            }
        }

        // The try begins only after this run owns the timestamp, so the finally below never clears
        // a slot held by a run that was skipped above.
        try {
            if (!issPreferencesRepository.isNotificationsEnabled()) {
                Timber.tag(TAG).d("ISS notifications disabled, cancelling alarms")
                alarmScheduler.cancelAllPassAlarms()
                issPreferencesRepository.setNextPassTimeMillis(null)
                return Result.success()
            }

            // Ensure VSOP data is available
            VSOPReader.initialize(context)

            // The source is tried in a fixed order: GPS first, then the home location, then the
            // first favorite. A null result means none of them was available.
            val geoLocation = getNotificationGeoLocation()

            if (geoLocation == null) {
                Timber.tag(TAG).w("Could not resolve location, skipping pass calculation")
                issPreferencesRepository.setNextPassTimeMillis(null)
                alarmScheduler.cancelAllPassAlarms()
                return Result.success()
            }

            // Alarm scheduling and the stored next-pass time are handled inside calculatePasses,
            // including its own cancel paths.
            calculatePasses(geoLocation)

            Timber.tag(TAG).d("ISS pass calculation work completed successfully")
            return Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e("Error in ISS pass calculation work")
            return Result.failure()
        } finally {
            // Always reset the de-duplication timestamp after a run completes
            lastRunMillis.set(0L)
        }
    }

    /**
     * Must run after VSOPReader.initialize. It writes its results only through alarmScheduler and
     * issPreferencesRepository and returns nothing.
     */
    private fun calculatePasses(geoLocation: GeoLocation) {
        // The non-null assertion throws when no current date is available, and doWork's catch
        // turns that into Result.failure.
        val currentDate = CurrentDate.getInstance(context)!!
        val datePosition = DatePosition(currentDate, geoLocation)
        // Called before the freshness check, so both that check and the pass search use the time
        // set here.
        datePosition.setSystemTime(context)

        // Check that TLE data isn't too old to avoid wasteful computation
        // with inaccurate results. If data is stale, skip calculation and cancel alarms.
        if (!SatelliteDatabaseManager.isDataNearDate(context, datePosition)) {
            Timber.tag(TAG).w(
                "Satellite TLE data is too old for accurate ISS pass predictions. " +
                    "Cancelling alarms until data is updated."
            )
            alarmScheduler.cancelAllPassAlarms()
            issPreferencesRepository.setNextPassTimeMillis(null)
            return
        }

        val issObject: ArtificialSatelliteObject? =
            CelestialObjectFactory.createArtificialSatelliteObject(
                context,
                "ID90ArtificialSatellite25544"
            )

        // Returns without touching alarms or the stored next-pass time, so whatever was scheduled
        // earlier stays in place.
        if (issObject == null) {
            Timber.tag(TAG).e("Failed to load ISS satellite object")
            return
        }

        val prefs = issPreferencesRepository.preferences
        // A missing key or a stored value outside the accepted set of options falls back to 20
        // degrees.
        val minElevation = prefs.getInt(
            "v4_iss_min_elevation",
            20,
        ).takeIf { it in IssNotificationPreferencesRepository.longLeadTimesMinutes }
            ?: 20
        // A missing key or a stored value outside the accepted set of options falls back to 10
        // minutes.
        val leadTime = issPreferencesRepository.preferences.getInt(
            "v4_iss_lead_time_minutes",
            10,
        ).takeIf { it in IssNotificationPreferencesRepository.shortLeadTimesMinutes }
            ?: 10

        Timber.tag(TAG).d("Calculating ISS passes: minElev=${minElevation}°, leadTime=${leadTime}min")

        // Search a limited number of consecutive passes for qualifying ones
        val qualifyingPasses = ArrayList<IssPassData>()
        // Copied so that advancing the search never changes datePosition itself.
        var searchDate = datePosition.copy()
        val searchIntervalMinutes = 10

        // At most ten passes are examined and at most five are kept, so a run of low passes can
        // end the search with fewer than five.
        for (i in 0 until 10) {
            // The first pass (geometric rise above the horizon) within 3 days of searchDate.
            val containers = (CelestialObjectEventsCalculator.calculateSatellitePasses(context, issObject, 0, searchDate, 3.0, null)
                ?.firstOrNull() as? ISSEvent)?.passData
            if (containers == null) {
                Timber.tag(TAG).d("No more passes found in search range")
                break
            }

            // The transit altitude is in radians. A pass with no transit event counts as 0°, which
            // fails any positive threshold.
            val maxElevationDeg = Math.toDegrees(containers.transitEvent?.altitude ?: 0.0)

            if (maxElevationDeg >= minElevation) {
                // A pass whose events or times cannot be converted yields null and is dropped
                // without a log line. The magnitude is read from issObject at the moment the pass
                // is accepted.
                val passData = createIssPassData(containers, issObject.getMagnitude())
                if (passData != null) {
                    qualifyingPasses.add(passData)
                    Timber.tag(TAG).d(
                        "Found qualifying pass: rise=${IssPassData.formatTime(passData.riseTimeMillis)}, " +
                            "maxElev=${maxElevationDeg}°"
                    )
                }
            } else {
                Timber.tag(TAG).d(
                    "Pass filtered: maxElev=${maxElevationDeg}° < threshold ${minElevation}°"
                )
            }

            // Advance search past this pass
            val lastEvent = containers.setEvent
            // Without a set time the next search start is unknown, so the loop ends here.
            if (lastEvent?.datePosition == null) break

            // Example: a pass that sets at 20:15 makes the next search begin at 20:25, so the same
            // pass is not found again.
            searchDate = lastEvent.datePosition!!.copy()
            searchDate.add(DurationFieldType.minutes(), searchIntervalMinutes)

            // Stop once enough passes have been collected
            if (qualifyingPasses.size >= 5) break
        }

        if (qualifyingPasses.isNotEmpty()) {
            val scheduledCount = alarmScheduler.schedulePassAlarms(leadTime, qualifyingPasses)
            // This is the earliest rise among the kept passes. It is stored only when the
            // scheduler reports at least one alarm scheduled; otherwise the stored value is
            // cleared.
            val nextPassTime = qualifyingPasses.minByOrNull { it.riseTimeMillis }?.riseTimeMillis
            issPreferencesRepository.setNextPassTimeMillis(
                if (scheduledCount > 0) nextPassTime else null
            )
            Timber.tag(TAG).d("Scheduled %d ISS pass alarms", scheduledCount)
        } else {
            Timber.tag(TAG).d("No qualifying ISS passes found")
            // Cancelling here removes alarms left over from earlier runs when the new search finds
            // nothing worth notifying about.
            alarmScheduler.cancelAllPassAlarms()
            issPreferencesRepository.setNextPassTimeMillis(null)
        }
    }

    /**
     * Resolve the location to use for ISS pass calculation.
     * Tries: last known GPS -> home location -> first favorite -> null
     */
    private suspend fun getNotificationGeoLocation(): GeoLocation? {
        // GPS is tried only when refreshSkyQualities() returns true and either fine or coarse
        // location permission is granted. Because && short-circuits, the permissions are not
        // checked when that call returns false.
        val hasPermission = locationRepository.refreshSkyQualities() &&
            (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)

        if (hasPermission) {
            val lastKnown = gpsLocationRepository.getLastKnownLocation()
            // Any non-success result falls through to the saved-location fallbacks below.
            if (lastKnown is LocationResult.Success) {
                Timber.tag(TAG).d("Using last known GPS location")
                // The result is labelled with the localized current-location string and uses the
                // app's selected locale, not the system one.
                return NotificationGeoLocationResolver.resolve(
                    searchService = locationSearchService,
                    timeZoneNormalizer = timeZoneNormalizer,
                    location = lastKnown,
                    name = context.getString(R.string.CurrentLocation),
                    languageTag = LanguageSetting.currentLocale.toLanguageTag(),
                )
            }
            Timber.tag(TAG).d("No last known GPS available, trying fallbacks")
        }

        val home = locationRepository.getHomeLocation()
        if (home != null) {
            Timber.tag(TAG).d("Using home location")
            return home.toGeoLocation()
        }

        // Only the first emission of the favorites flow is read, and the first element of that
        // list is used.
        val favorites = locationRepository.getFavoriteLocations().first()
        val firstFavorite = favorites.firstOrNull()
        if (firstFavorite != null) {
            Timber.tag(TAG).d("Using first favorite location")
            return firstFavorite.toGeoLocation()
        }

        Timber.tag(TAG).w("No location available for ISS notifications (no GPS, home, or favorites)")
        return null
    }

    companion object {
        private const val TAG = "IssPassCalculationWorker"

        /**
         * Any exception while reading the millis becomes null, which makes createIssPassData drop
         * the whole pass.
         */
        private fun DatePosition.toEpochMillis(): Long? {
            return try {
                dateTime.millis
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error converting DatePosition to millis")
                null
            }
        }

        /**
         * Returns null unless rise, transit and set events all exist and each has a convertible
         * time. Azimuths and altitudes are converted from radians to degrees, and the magnitude
         * argument is copied unchanged into maxMagnitude.
         */
        private fun createIssPassData(containers: SatellitePassData, magnitude: Float): IssPassData? {
            val rise = containers.riseEvent ?: return null
            val transit = containers.transitEvent ?: return null
            val set = containers.setEvent ?: return null

            val riseTimeMillis = rise.datePosition?.toEpochMillis() ?: return null
            val maxTimeMillis = transit.datePosition?.toEpochMillis() ?: return null
            val setTimeMillis = set.datePosition?.toEpochMillis() ?: return null

            return IssPassData(
                riseTimeMillis = riseTimeMillis,
                riseAzimuthDeg = Math.toDegrees(rise.azimuth),
                riseAltitudeDeg = Math.toDegrees(rise.altitude),
                highestTimeMillis = maxTimeMillis,
                highestAzimuthDeg = Math.toDegrees(transit.azimuth),
                highestAltitudeDeg = Math.toDegrees(transit.altitude),
                setTimeMillis = setTimeMillis,
                setAzimuthDeg = Math.toDegrees(set.azimuth),
                setAltitudeDeg = Math.toDegrees(set.altitude),
                maxMagnitude = magnitude,
            )
        }

        /** Process-level start time of the running calculation, used for de-duplication. */
        private val lastRunMillis = java.util.concurrent.atomic.AtomicLong(0L)

        /**
         * Convert a resolved [UserLocation] to a [GeoLocation] for pass calculation.
         */
        private fun UserLocation.toGeoLocation(): GeoLocation {
            // Latitude, longitude and elevation are narrowed to Float, and a null country becomes
            // an empty string.
            return GeoLocation().apply {
                this.name = this@toGeoLocation.name
                this.latitudeDeg = this@toGeoLocation.latitude.toFloat()
                this.longitudeDeg = this@toGeoLocation.longitude.toFloat()
                this.elevation = this@toGeoLocation.elevation.toFloat()
                this.timezoneID = this@toGeoLocation.timezone
                this.timeZoneMode = this@toGeoLocation.timeZoneMode
                this.timeZoneDataVersion = "2026b.29"
                this.country = this@toGeoLocation.country ?: ""
            }
        }
    }
}

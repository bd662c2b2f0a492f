/*
 * Builds and posts a daily notification of tonight's sky events for one location, run as a
 * background WorkManager job. doWork loads VSOP data, picks a location from last-known GPS, then
 * the home location, then the first favorite, and passes it to computeEvents. computeEvents builds
 * a DatePosition for the current system time, runs the all-objects event calculator and hands the
 * resulting EventManager to showNotification. showNotification keeps only events between today's
 * noon and tomorrow's noon, sorts them, and posts a summary plus one line per event.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.SpannableString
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
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.AllObjectsEventsCalculator
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.events.EventsPreferences
import com.sollazo.mobileobservatorypro.newlayout.NotificationHelper
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import com.sollazo.mobileobservatorypro.tools.TonightsBestTextComposer
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * WorkManager supplies the Context and WorkerParameters as assisted arguments, and Hilt's worker
 * factory injects the location repositories and services.
 */
@HiltWorker
class DailyNotificationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val gpsLocationRepository: GpsLocationRepository,
    private val locationRepository: LocationRepository,
    private val locationSearchService: LocationSearchService,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer
) : CoroutineWorker(context, workerParams) {

    /**
     * Returns success when no location is found, so that case is final rather than a failure. Any
     * other exception returns failure. CancellationException is rethrown so coroutine cancellation
     * still stops the worker.
     */
    override suspend fun doWork(): Result {
        Timber.tag("DailyNotificationWorker").d("Starting daily notification work")

        return try {
            // Load VSOP data
            VSOPReader.initialize(context)

            // Get notification location
            val geoLocation = getNotificationGeoLocation()

            if (geoLocation == null) {
                Timber.tag("DailyNotificationWorker").i("Could not get GPS location, skipping notification")
                return Result.success()
            }

            // Compute events and show notification
            computeEvents(geoLocation)

            Timber.tag("DailyNotificationWorker").d("Daily notification work completed successfully")
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("DailyNotificationWorker").e("Error in daily notification work")
            Result.failure()
        }
    }

    /**
     * Exceptions from the event calculation or from posting the notification are logged and
     * swallowed here, so doWork still reports success for them.
     */
    fun computeEvents(geoLocation: GeoLocation) {
        val date = CurrentDate.getInstance(context)
        val datePosition = DatePosition(date!!, geoLocation)
        datePosition.setSystemTime(context)
        // getInstance runs while holding a lock on the EventsObjects class, so only one thread at
        // a time executes it.
        synchronized(EventsObjects::class.java) { EventsObjects.getInstance(context, datePosition) }
        val allObjectsEventsCalculator = AllObjectsEventsCalculator(context, datePosition, 0)
        val eventsPreferences = EventsPreferences(false, 3.0, false)

        val cancelProgressBar = TextProgressBar(context)
        val starTableDate = datePosition.copy()
        try {
            val eventManager: EventManager? =
                allObjectsEventsCalculator.calculate(eventsPreferences, starTableDate, cancelProgressBar)
            showNotification(datePosition, eventManager)
        } catch (e: Exception) {
            Timber.tag("DailyNotificationWorker").e(e, "Error computing events")
        }
    }

    /**
     * GPS is tried only when refreshSkyQualities returns true and fine or coarse location
     * permission is granted. If every source fails, an error notification is posted and null is
     * returned.
     */
    private suspend fun getNotificationGeoLocation(): GeoLocation? {
        // Try to get last known GPS location first (no continuous tracking)
        val sqAvailable = locationRepository.refreshSkyQualities()
        if (sqAvailable) {
            // Check if fine or coarse location permission is available
            val hasFineLocation = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val hasCoarseLocation = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            if (hasFineLocation || hasCoarseLocation) {
                val lastKnownResult = gpsLocationRepository.getLastKnownLocation()

                // Any LocationResult other than Success falls through to the home and favorite
                // fallbacks.
                if (lastKnownResult is LocationResult.Success) {
                    Timber.tag("DailyNotificationWorker").d("Using last known GPS location")
                    return NotificationGeoLocationResolver.resolve(
                        searchService = locationSearchService,
                        timeZoneNormalizer = timeZoneNormalizer,
                        location = lastKnownResult,
                        name = context.getString(R.string.CurrentLocation),
                        languageTag = LanguageSetting.currentLocale.toLanguageTag()
                    )
                }

                Timber.tag("DailyNotificationWorker").d("No last known GPS available, trying fallbacks")
            }
        }

        // Fallback: Try home location
        val homeLocation = locationRepository.getHomeLocation()
        if (homeLocation != null) {
            Timber.tag("DailyNotificationWorker").d("Using home location")
            return toGeoLocation(homeLocation)
        }

        // Fallback: Try first favorite location
        val favorites = locationRepository.getFavoriteLocations().first()
        val firstFavorite = favorites.firstOrNull()
        if (firstFavorite != null) {
            Timber.tag("DailyNotificationWorker").d("Using first favorite location")
            return toGeoLocation(firstFavorite)
        }

        Timber.tag("DailyNotificationWorker").i("No location available for notifications (no GPS, home, or favorites)")
        // This error notification uses its own id, separate from the events notification id, so
        // the two don't replace each other.
        val notificationHelper = NotificationHelper(context)
        val errorTitle = context.getString(R.string.daily_notification_location_unavailable_title)
        val errorText = context.getString(R.string.daily_notification_location_unavailable_body)
        notificationHelper.showNotification(errorTitle, errorText, null, 1003)
        return null
    }

    /**
     * Narrows the events to a noon-to-noon window around the position's date. If the worker runs
     * at 20:30 on day D, it keeps D 12:00:00 through D+1 12:00:00. If it runs at 01:00 on D+1, the
     * window is D+1 noon to D+2 noon.
     */
    private fun showNotification(position: DatePosition, eventManager: EventManager?) {
        // Interval from today's noon to tomorrow's noon
        val startPoint = position.copy()
        startPoint[DateTimeFieldType.hourOfDay()] = 12
        startPoint[DateTimeFieldType.minuteOfHour()] = 0
        startPoint[DateTimeFieldType.secondOfMinute()] = 0

        val endPoint = position.copy()
        endPoint.add(DurationFieldType.days(), 1)
        endPoint[DateTimeFieldType.hourOfDay()] = 12
        endPoint[DateTimeFieldType.minuteOfHour()] = 0
        endPoint[DateTimeFieldType.secondOfMinute()] = 0
        // A null eventManager leaves events null here. The empty-events early return below doesn't
        // apply to it, so a null manager still gets a notification showing zero events.
        eventManager?.retainBetween(startPoint, endPoint)
        eventManager?.sortByTime()

        val events = eventManager?.events
        if (events != null && events.size > 1) {
            // Sorts the list in place by Julian date. A list of zero or one event is already
            // ordered.
            events.sortBy { it.getJD() }
        }

        // Check if there are any events - skip notification if none found
        if (eventManager != null && eventManager.events.size == 0) {
            Timber.tag("DailyNotificationWorker").d("No events for tonight, skipping notification")
            return
        }

        val tonightsBestTextComposer = TonightsBestTextComposer(context)
        tonightsBestTextComposer.position = position
        position.getDecimalHour()

        val size = events?.size ?: 0
        // Slot 0 holds the composed summary, and each event fills the slot after its index. For
        // example, 3 events give 4 entries.
        val text = arrayOfNulls<SpannableString>(size + 1)
        text[0] = tonightsBestTextComposer.composeBasicText()
        events?.forEachIndexed { index, event ->
            text[index + 1] = event.getDescriptionNotification(context, position)
        }

        val notificationHelper = NotificationHelper(context)
        val locationName = position.geoLocation.name
        // When the location has no name, the generic no-location short text is shown with no
        // expanded lines (null instead of text).
        if (locationName.isEmpty()) {
            val title =
                context.getString(R.string.EventsNotificationTitle, locationName)
            val shortText =
                context.getString(R.string.EventsNotificationNoLocation)
            notificationHelper.showNotification(title, shortText, null, 1001)
        } else {
            val title =
                context.getString(R.string.EventsNotificationTitle, locationName)
            val shortText = context.getString(
                R.string.EventsNotificationShortText,
                size,
                locationName
            )
            notificationHelper.showNotification(title, shortText, text, 1001)
        }

        Timber.tag("DailyNotificationWorker").d("Notification shown with $size events")
    }

    companion object {
        /**
         * Narrows latitude, longitude and elevation from the repository's numeric values to
         * floats. A null country becomes an empty string. The time zone data version is always set
         * to the fixed string shown.
         */
        private fun toGeoLocation(location: UserLocation): GeoLocation {
            return GeoLocation().apply {
                name = location.name
                latitudeDeg = location.latitude.toFloat()
                longitudeDeg = location.longitude.toFloat()
                elevation = location.elevation.toFloat()
                timezoneID = location.timezone
                timeZoneMode = location.timeZoneMode
                timeZoneDataVersion = "2026b.29"
                country = location.country.orEmpty()
            }
        }
    }
}

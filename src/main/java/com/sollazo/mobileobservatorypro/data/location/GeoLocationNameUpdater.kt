/*
 * Fills in a GeoLocation's name after its time zone has been normalized. launchUpdate wires
 * platform pieces into updateAndNotify. The normalizer runs first and its result gates the rest.
 * Then the platform geocoder's locality and a nearby search run on the IO dispatcher, and the
 * geocoder name takes precedence. A failure in either lookup only leaves the name unchanged, and
 * onComplete is always posted to the main thread, even after cancellation.
 */
package com.sollazo.mobileobservatorypro.data.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class GeoLocationNameUpdater @Inject constructor(
    private val locationSearchService: LocationSearchService,
    private val timeZoneNormalizer: LegacyGeoLocationTimeZoneNormalizer
) {
    companion object {
        const val zeroValue: Int = 0
    }

    fun launchUpdate(
        location: GeoLocation,
        context: Context,
        coroutineScope: CoroutineScope,
        onComplete: () -> Unit
    ): Job {
        // The locale is read once, at call time, and used for both lookups.
        val currentLocale = LanguageSetting.currentLocale
        // UNDISPATCHED runs the body on the calling thread until its first suspension, so the
        // time-zone lookup starts before launchUpdate returns.
        return coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            updateAndNotify(
                location = location,
                timeZoneCallback = {
                    // First locality reported by the platform geocoder, if any
                    withContext(Dispatchers.IO) {
                        val emptyValue: Int = zeroValue
                        val geocoder: Geocoder = Geocoder(context, currentLocale)
                        // Asks for up to five addresses in the captured locale. The first address
                        // with a non-null locality wins, and if there is none the block yields
                        // null.
                        val addresses: MutableList<Address>? =
                            geocoder.getFromLocation(location.latitudeDeg.toDouble(), location.longitudeDeg.toDouble(), 5)
                        addresses?.forEach { address: Address ->
                            val name: String? = address.locality
                            if (name != null) {
                                return@withContext name
                            }
                        }
                        null
                    }
                },
                nameCallback = {
                    withContext(context = Dispatchers.IO) {
                        locationSearchService.searchNearbyLocations(location.latitudeDeg.toDouble(), location.longitudeDeg.toDouble(), currentLocale.toLanguageTag())
                    }
                },
                timeZoneLookup = {
                    timeZoneNormalizer.normalize(location)
                },
                notifyCallback = {
                    completeLocationUpdate(onComplete)
                }
            )
        }
    }

    suspend fun updateAndNotify(
        location: GeoLocation,
        timeZoneCallback: suspend () -> Any?,
        nameCallback: suspend () -> Any?,
        timeZoneLookup: suspend () -> Boolean,
        notifyCallback: suspend () -> Unit
    ) {
        try {
            // The lookup result is stored on the location whether it is true or false. When it is
            // false, neither name source is queried and the name stays as it was.
            location.isTimeZoneResolutionAvailable = timeZoneLookup()
            if (location.isTimeZoneResolutionAvailable) {
                // Cancellation is rethrown so the coroutine still stops. Any other exception, and
                // a blank result, count as no name.
                val timeZoneName: String? = try {
                    timeZoneCallback() as String?
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Exception) {
                    null
                }?.takeIf { name -> name.isNotBlank() }

                if (timeZoneName != null) {
                    location.name = timeZoneName
                }
                val nearbyLastName: UserLocation? = try {
                    nameCallback() as UserLocation?
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Exception) {
                    null
                }
                // The search service name is only used when the geocoder gave none
                if (timeZoneName == null) {
                    nearbyLastName?.name?.takeIf { name -> name.isNotBlank() }?.let { name ->
                        location.name = name
                    }
                }
            }
        } finally {
            // Runs in finally so completion is signalled after success, failure or cancellation.
            notifyCallback()
        }
    }
}

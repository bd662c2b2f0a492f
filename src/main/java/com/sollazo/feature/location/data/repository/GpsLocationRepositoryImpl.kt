/*
 * Resolves the device position through the fused location provider and maps it into the domain
 * LocationResult. Both public entry points check location permission first. getCurrentLocation
 * then runs one or two request priorities chosen by LocationPriority, and getLastKnownLocation
 * reads the cached fix. Each Task-based provider call is bridged into a suspending function with
 * suspendCancellableCoroutine. tryGetLocation turns an empty fresh request into a cached-fix
 * lookup and turns failures into null, so callers can chain attempts with the elvis operator.
 */
package com.sollazo.feature.location.data.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.Priority
import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.feature.location.domain.model.LocationResult
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.repository.GpsLocationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

@Singleton
class GpsLocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient
) : GpsLocationRepository {

    /**
     * Either a fine or a coarse grant is enough to return true. Only runtime permissions are
     * consulted, so this can be true while location services are switched off.
     */
    override fun isGpsAvailable(): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override suspend fun getCurrentLocation(priority: LocationPriority): LocationResult {
        return try {
            // The early return inside the try leaves the function directly, so the when below
            // never runs without a permission grant.
            if (!isGpsAvailable()) {
                Timber.tag("GpsLocationRepository").i("Location permissions not granted")
                return LocationResult.NoLocationAvailable
            }

            Timber.tag("GpsLocationRepository").d("Getting location with priority: $priority")

            when (priority) {
                LocationPriority.WIFI_THEN_GPS -> {
                    // WIFI_THEN_GPS tries the balanced-power request first and escalates to high
                    // accuracy only when that yields nothing. tryGetLocation turns its own
                    // failures into null, so an exception at balanced power still falls through to
                    // the GPS attempt.
                    tryGetLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, LocationSource.WIFI)
                        ?: tryGetLocation(Priority.PRIORITY_HIGH_ACCURACY, LocationSource.GPS)
                        ?: run {
                            Timber.tag("GpsLocationRepository").i("Location could not be determined with either priority")
                            LocationResult.NoLocationAvailable
                        }
                }

                // A single attempt is made, but tryGetLocation may still answer with an older
                // cached fix, which is then labelled WIFI.
                LocationPriority.WIFI_ONLY -> {
                    tryGetLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, LocationSource.WIFI)
                        ?: run {
                            Timber.tag("GpsLocationRepository").i("WiFi location could not be determined")
                            LocationResult.NoLocationAvailable
                        }
                }

                LocationPriority.GPS_ONLY -> {
                    tryGetLocation(Priority.PRIORITY_HIGH_ACCURACY, LocationSource.GPS)
                        ?: run {
                            Timber.tag("GpsLocationRepository").i("GPS location could not be determined")
                            LocationResult.NoLocationAvailable
                        }
                }
            }
        } catch (e: Exception) {
            // CancellationException is itself an Exception, so without this rethrow a cancelled
            // caller would receive an Error result instead of being cancelled.
            if (e is CancellationException) throw e
            Timber.tag("GpsLocationRepository").e(e, "Error retrieving current location")
            return LocationResult.Error(e)
        }
    }

    override suspend fun getLastKnownLocation(): LocationResult {
        return try {
            if (!isGpsAvailable()) {
                Timber.tag("GpsLocationRepository").w("Location permissions not granted for last known location")
                return LocationResult.NoLocationAvailable
            }

            // Provider failures surface here as null rather than as an exception, so a failed
            // lookup with permissions granted reports NoLocationAvailable, not Error.
            val location = fusedLocationClient.awaitLastLocationOrNull()

            if (location != null) {
                Timber.tag("GpsLocationRepository").d("Last known location retrieved: lat=${location.latitude}, lon=${location.longitude}")
                // Every cached fix is labelled GPS here, whatever priority produced it; altitude
                // stays null when the fix carries none.
                LocationResult.Success(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    altitude = if (location.hasAltitude()) location.altitude else null,
                    source = LocationSource.GPS
                )
            } else {
                Timber.tag("GpsLocationRepository").w("No last known location available")
                LocationResult.NoLocationAvailable
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.tag("GpsLocationRepository").e(e, "Error retrieving last known location")
            LocationResult.Error(e)
        }
    }

    /**
     * Resumes with the Task result, which is null when no fix is cached. A failure callback or a
     * synchronous throw also resumes with null, so callers only ever see a Location or null. The
     * isActive checks skip resuming a continuation that has already finished or been cancelled.
     */
    private suspend fun FusedLocationProviderClient.awaitLastLocationOrNull(): Location? {
        return suspendCancellableCoroutine { cont ->
            try {
                lastLocation
                    .addOnSuccessListener { location ->
                        cont.resume(location)
                    }
                    .addOnFailureListener { exception ->
                        if (cont.isActive) {
                            cont.resume(null)
                        }
                    }
            } catch (e: Exception) {
                Timber.tag("GpsLocationRepository").e(e, "Error getting last known location")
                if (cont.isActive) {
                    cont.resume(null)
                }
            }
        }
    }

    private suspend fun requestLocation(
        priority: Int
    ): Location? {
        // A cached fix up to 120000 ms old (2 * 60 * 1000) may be returned instead of a fresh one.
        // The permission-level granularity gives a coarse result when only coarse permission is
        // held.
        val request = CurrentLocationRequest.Builder()
            .setPriority(priority)
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setMaxUpdateAgeMillis(2 * 60 * 1000L)
            .build()

        return suspendCancellableCoroutine { cont ->
            try {
                // The null cancellation token means cancelling the coroutine does not stop the
                // underlying provider request.
                fusedLocationClient.getCurrentLocation(
                    request, null
                )
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            Timber.tag("GpsLocationRepository").d("Current location success: $location")
                            cont.resume(location)
                        } else {
                            Timber.tag("GpsLocationRepository").w("Current location is null")
                            cont.resume(null)
                        }
                    }
                    .addOnFailureListener { exception ->
                        Timber.tag("GpsLocationRepository").e(exception, "Failed to get current location")
                        if (cont.isActive) {
                            // Unlike awaitLastLocationOrNull, a failure here propagates as an
                            // exception, which tryGetLocation catches and turns into null.
                            cont.resumeWithException(exception)
                        }
                    }
            } catch (e: Exception) {
                Timber.tag("GpsLocationRepository").e(e, "Exception during location request")
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }
    }

    // Falls back to the last known location when no current fix is returned.
    private suspend fun tryGetLocation(priority: Int, source: LocationSource): LocationResult.Success? {
        return try {
            // A null from the request leads to the cached-fix lookup below, while a thrown failure
            // goes to the catch block and skips that lookup entirely.
            val location = requestLocation(priority)
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                Timber.tag("GpsLocationRepository").d("Location retrieved via $source: lat=$latitude, lon=$longitude")
                LocationResult.Success(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    altitude = if (location.hasAltitude()) location.altitude else null,
                    source = source
                )
            } else {
                val lastKnownLocation = fusedLocationClient.awaitLastLocationOrNull()
                if (lastKnownLocation != null) {
                    val latitude = lastKnownLocation.latitude
                    val longitude = lastKnownLocation.longitude
                    Timber.tag("GpsLocationRepository").d("Using last known location for $source: lat=$latitude, lon=$longitude")
                    LocationResult.Success(
                        latitude = lastKnownLocation.latitude,
                        longitude = lastKnownLocation.longitude,
                        altitude = if (lastKnownLocation.hasAltitude()) lastKnownLocation.altitude else null,
                        source = source
                    )
                } else {
                    Timber.tag("GpsLocationRepository").w("Location is null for priority: $priority")
                    // Null tells getCurrentLocation to move on. Under WIFI_THEN_GPS, a
                    // balanced-power request returning null with no cached fix makes this null, so
                    // the high-accuracy request runs next.
                    null
                }
            }
        } catch (e: Exception) {
            // Rethrowing keeps cancellation from being swallowed as a null that would trigger the
            // next fallback attempt.
            if (e is CancellationException) throw e
            Timber.tag("GpsLocationRepository").e(e, "Error retrieving location with priority: $priority")
            null
        }
    }
}

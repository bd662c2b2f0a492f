/*
 * Keeps the state of a map location picker in one StateFlow and changes it through three paths: a
 * map tap with selectLocation, the device's last known fix with getCurrentLocation, and a text
 * search with searchLocation. Blocking Geocoder and location calls run on Dispatchers.IO, and the
 * state is then updated with copy. selectLocation stores a GeoLocation named "...", and
 * updateLocationName later reverse-geocodes it. The state copies share that GeoLocation instance,
 * so naming it changes the object in place.
 */
package com.sollazo.mobileobservatorypro.presentation.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationServices
import com.sollazo.mobileobservatorypro.GeoLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import timber.log.Timber

@HiltViewModel
class LocationPickerViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Every write goes through update, which swaps in a new copied state atomically, so concurrent
     * coroutines do not lose each other's fields.
     */
    internal val mutableUiState = MutableStateFlow(LocationPickerUiState())
    val uiState: StateFlow<LocationPickerUiState> = mutableUiState.asStateFlow()

    /**
     * Narrows the coordinates to Float and clears searchResults, so a chosen point replaces any
     * list that is showing.
     */
    fun selectLocation(latitude: Double, longitude: Double) {
        // "..." marks a location whose name has not been looked up yet
        val geoLocation = GeoLocation().apply {
            latitudeDeg = latitude.toFloat()
            longitudeDeg = longitude.toFloat()
            name = "..."
            country = ""
        }
        mutableUiState.update {
            it.copy(
                selectedLocation = geoLocation,
                searchResults = emptyList()
            )
        }
        Timber.d("Location selected: lat=$latitude, lng=$longitude")
    }

    /**
     * Returns without calling onComplete when nothing is selected. When the location already has a
     * real name, it calls onComplete at once and skips the lookup.
     */
    suspend fun updateLocationName(context: Context, onComplete: () -> Unit) {
        val location = mutableUiState.value.selectedLocation ?: return

        if (location.name != "...") {
            onComplete()
            return
        }

        mutableUiState.update { it.copy(isLoading = true) }

        val name = withContext(Dispatchers.IO) {
            getLocationName(context, location.latitudeDeg.toDouble(), location.longitudeDeg.toDouble())
        }

        // This writes into the instance that the current state already holds, so the name is
        // visible even before the next update.
        location.name = name ?: "Unknown Location"

        mutableUiState.update {
            // The identity check keeps a newer selection made during the lookup instead of
            // restoring the one that was just named. isLoading is cleared either way.
            it.copy(selectedLocation = if (it.selectedLocation === location) location else it.selectedLocation, isLoading = false)
        }

        onComplete()
    }

    /**
     * A non-empty query only stores the text, and searchLocation must be called to fetch results.
     * An empty query also clears the old results.
     */
    fun updateSearchQuery(query: String) {
        mutableUiState.update { it.copy(searchQuery = query) }
        if (query.isEmpty()) {
            mutableUiState.update { it.copy(searchResults = emptyList()) }
        }
    }

    fun getCurrentLocation(context: Context) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }

            try {
                val location = withContext(Dispatchers.IO) {
                    getLastKnownLocation(context)
                }

                if (location != null) {
                    // selectLocation first sets the placeholder name, and the reverse lookup below
                    // then replaces it.
                    selectLocation(location.latitude, location.longitude)

                    val locationName = withContext(Dispatchers.IO) {
                        getLocationName(context, location.latitude, location.longitude)
                    }
                    mutableUiState.update {
                        val updatedLocation = it.selectedLocation?.apply {
                            // If reverse geocoding finds nothing, the name becomes "Current
                            // Location" rather than "Unknown Location" as in updateLocationName.
                            name = locationName ?: "Current Location"
                        }
                        it.copy(
                            selectedLocation = updatedLocation,
                            searchResultLocation = GeoPoint(location.latitude, location.longitude),
                            isLoading = false
                        )
                    }
                } else {
                    // This branch runs when the fused provider has no cached fix and returns null.
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Could not get current location"
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting current location")
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "Failed to get current location"
                    )
                }
            }
        }
    }

    fun searchLocation(context: Context, query: String) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }

            try {
                val results = withContext(Dispatchers.IO) {
                    searchLocationGeocoder(context, query)
                }
                mutableUiState.update {
                    it.copy(
                        searchResults = results,
                        isLoading = false,
                        errorMessage = if (results.isEmpty()) "No results found" else null
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error searching location")
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "Search failed: ${e.message}"
                    )
                }
            }
        }
    }

    @Suppress("MissingPermission")
    private suspend fun getLastKnownLocation(context: Context): Location? {
        // Bridges the Task callbacks to a suspend call. Each path resumes exactly once, and a
        // failure or a missing location permission (SecurityException) yields null instead of
        // throwing.
        return suspendCoroutine { continuation ->
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            try {
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        continuation.resume(location)
                    }
                    .addOnFailureListener { e ->
                        Timber.e(e, "Failed to get last location")
                        continuation.resume(null)
                    }
            } catch (e: SecurityException) {
                Timber.e(e, "Security exception getting location")
                continuation.resume(null)
            }
        }
    }

    /**
     * Takes the first reverse-geocoded address and prefers locality, then featureName, then
     * adminArea. It returns null when nothing matches or on IOException, and it blocks, so callers
     * wrap it in Dispatchers.IO.
     */
    private fun getLocationName(context: Context, latitude: Double, longitude: Double): String? {
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)

            addresses?.firstOrNull()?.let { address ->
                address.locality ?: address.featureName ?: address.adminArea
            }
        } catch (e: IOException) {
            Timber.e(e, "Failed to get location name")
            null
        }
    }

    /**
     * Asks for at most 5 matches, and a null list from the Geocoder becomes an empty list.
     */
    private fun searchLocationGeocoder(context: Context, query: String): List<SearchResult> {
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocationName(query, 5)

            addresses?.map { address ->
                val displayName = buildString {
                    // For example, featureName "Pier 3", locality null, adminArea "Lazio" and
                    // countryName "Italy" give "Pier 3, Lazio, Italy".
                    listOf(
                        address.featureName,
                        address.locality,
                        address.adminArea,
                        address.countryName
                    ).forEach { part ->
                        if (part != null) {
                            // A comma is added only between non-null parts, so the name never
                            // starts with a separator.
                            if (isNotEmpty()) append(", ")
                            append(part)
                        }
                    }
                }
                SearchResult(
                    displayName = displayName,
                    latitude = address.latitude,
                    longitude = address.longitude,
                    address = address
                )
            } ?: emptyList()
        } catch (e: IOException) {
            Timber.e(e, "Geocoder search failed")
            // Rethrown rather than swallowed, so searchLocation reports "Search failed" with the
            // message instead of "No results found".
            throw e
        }
    }
}

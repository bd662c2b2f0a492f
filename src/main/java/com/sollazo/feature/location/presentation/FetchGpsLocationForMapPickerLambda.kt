package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Fetches the device location for the map picker. The result is shown in the picker
 * only and is not stored as the current location.
 */
private class FetchGpsLocationForMapPickerLambda(private val viewModel: LocationViewModel) {
    suspend fun run(): Unit {
        try {
            // Without permission only locationPermissionRequired is set and nothing is fetched.
            if (!viewModel.getCurrentLocationUseCase.permissionChecker.isPermissionGranted()) {
                viewModel._state.update { value ->
                    value.copy(locationPermissionRequired = true)
                }
                return
            }
            val priority: LocationPriority
            // Same mapping as the main fetch: ordinals 0 and 1 show WIFI and 2 shows GPS. Any
            // other ordinal throws and ends up as a "GPS error" message.
            val locationFetchMethod: LocationSource = when (viewModel._state.value.locationPriority.ordinal) {
                0, 1 -> LocationSource.WIFI
                2 -> LocationSource.GPS
                else -> throw NoWhenBranchMatchedException()
            }
            viewModel._state.update { value2 ->
                value2.copy(
                    isFetchingGps = true,
                    locationFetchMethod = locationFetchMethod,
                    errorMessage = null
                )
            }
            priority = viewModel._state.value.locationPriority
            val location: UserLocation? = viewModel.getCurrentLocationUseCase.invoke(priority)
            if (location != null) {
                val state = viewModel._state.value
                // When the picker was opened from coordinate entry, the sky quality chosen there
                // is kept. Otherwise the current sky quality is applied.
                val normalizedCoordinates: UserLocation = if (state.isMapPickerFromCoordinateEntry) {
                    location.copy(skyQualitySelection = state.coordinateEntrySkyQualitySelection)
                } else {
                    viewModel.withCurrentSkyQuality(location)
                }
                // The old preview is cleared before previewSkyQualityForMapPicker computes one for
                // the new point, so a stale preview is not shown.
                viewModel._state.update { value3 ->
                    value3.copy(
                        isFetchingGps = false,
                        locationFetchMethod = null,
                        errorMessage = null,
                        mapPickerSelectedLocation = normalizedCoordinates,
                        mapPickerSkyQualityPreview = null
                    )
                }
                viewModel.previewSkyQualityForMapPicker(normalizedCoordinates)
                Timber.tag("LocationViewModel").d("GPS location fetched for map picker via ${normalizedCoordinates.source}: ${normalizedCoordinates.name}")
            } else {
                viewModel._state.update { value4 ->
                    value4.copy(
                        isFetchingGps = false,
                        locationFetchMethod = null,
                        errorMessage = "Could not determine GPS location"
                    )
                }
                Timber.tag("LocationViewModel").w("GPS location unavailable for map picker")
            }
        } catch (e: Exception) {
            // Any exception, cancellation included, ends the fetch with an error message in the
            // state.
            Timber.tag("LocationViewModel").e(e, "Failed to fetch GPS location for map picker")
            viewModel._state.update { value5 ->
                value5.copy(
                    isFetchingGps = false,
                    locationFetchMethod = null,
                    errorMessage = "GPS error: ${e.message}"
                )
            }
        }
        return
    }
}

package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import timber.log.Timber
import java.util.concurrent.CancellationException

private class FetchGpsLocationLambda(private val viewModel: LocationViewModel) {
    suspend fun run(scope: CoroutineScope): Unit {
        try {
            // Without permission the fetch is skipped and only locationPermissionRequired is set,
            // so isFetchingGps and errorMessage keep their earlier values.
            val isGranted: Boolean = viewModel.getCurrentLocationUseCase.permissionChecker.isPermissionGranted()
            val priority: LocationPriority
            val locationFetchMethod: LocationSource
            if (!isGranted) {
                viewModel._state.update { value ->
                    value.copy(locationPermissionRequired = true)
                }
                return
            } else {
                // Priority ordinals 0 and 1 show WIFI as the fetch method and 2 shows GPS. Any
                // other ordinal throws, which the catch below turns into a "GPS error" message.
                locationFetchMethod = when (viewModel._state.value.locationPriority.ordinal) {
                    0, 1 -> LocationSource.WIFI
                    2 -> LocationSource.GPS
                    else -> throw NoWhenBranchMatchedException()
                }
                // Clears the previous error and fetched name so they are not shown while this
                // fetch runs.
                viewModel._state.update { value2 ->
                    value2.copy(
                        isFetchingGps = true,
                        locationFetchMethod = locationFetchMethod,
                        errorMessage = null,
                        fetchedLocationName = null
                    )
                }
                priority = viewModel._state.value.locationPriority
                val location: UserLocation? = viewModel.getCurrentLocationUseCase.invoke(priority)
                // The scope can be cancelled while invoke is suspended. Returning here leaves the
                // state untouched, so a location the user picked meanwhile is not overwritten.
                if (!scope.isActive) {
                    Timber.tag("LocationViewModel").d("GPS fetch cancelled - user selected location manually")
                    return
                } else {
                    if (location != null) {
                        val resolvedLocation: UserLocation = viewModel.withCurrentSkyQuality(location)
                        viewModel.setCurrentLocationUseCase.setCurrentLocation(resolvedLocation)
                        // The query is cleared both here and in the state copy below so the two
                        // stay in sync.
                        viewModel._searchQuery.value = ""
                        viewModel._state.update { value3 ->
                            value3.copy(
                                searchQuery = "",
                                searchResults = emptyList(),
                                currentLocation = resolvedLocation,
                                isFetchingGps = false,
                                locationFetchMethod = null,
                                errorMessage = null,
                                fetchedLocationName = resolvedLocation.name
                            )
                        }
                        // Runs after currentLocation is stored in the state.
                        viewModel.applySkyQualityForCurrentLocation(resolvedLocation, resolvedLocation.skyQualitySelection)
                        Timber.tag("LocationViewModel").d("GPS location fetched via ${resolvedLocation.source}: ${resolvedLocation.name}")
                    } else {
                        viewModel._state.update { value4 ->
                            value4.copy(
                                isFetchingGps = false,
                                locationFetchMethod = null,
                                errorMessage = "Could not determine GPS location"
                            )
                        }
                        Timber.tag("LocationViewModel").w("GPS location unavailable")
                    }
                    return
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still ends as cancelled instead of showing
            // a GPS error.
            if (e is CancellationException) throw e
            Timber.tag("LocationViewModel").e(e, "Failed to fetch GPS location")
            viewModel._state.update { value5 ->
                value5.copy(
                    isFetchingGps = false,
                    locationFetchMethod = null,
                    errorMessage = "GPS error: ${e.message}"
                )
            }
        }
    }
}

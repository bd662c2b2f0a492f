package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import timber.log.Timber

class LocationScreenMapPickerConfirmAction(private val viewModel: LocationViewModel) : Function0<Unit> {
    override fun invoke() {
        val state = viewModel.state
        val currentState = state.value
        // Nothing happens when no location has been picked on the map.
        val mapPickerSelectedLocation = currentState.mapPickerSelectedLocation ?: return
        if (currentState.isMapPickerFromCoordinateEntry) {
            // Cancels the running coordinate entry job before its fields are replaced below.
            viewModel.coordinateEntryJob?.cancel(null)
            // Retries until the update lands on an unchanged state. The copied values come from
            // the snapshot taken above.
            while (true) {
                val oldValue = state.value
                val newValue = oldValue.copy(
                    isMapPickerVisible = false,
                    mapPickerSelectedLocation = null,
                    mapPickerSearchQuery = "",
                    mapPickerSearchResults = emptyList(),
                    isMapPickerSearching = false,
                    mapPickerSearchError = null,
                    isMapPickerFromCoordinateEntry = false,
                    isMapPickerGpsLoading = false,
                    isMapPickerGeocoding = false,
                    isCoordinateEntryVisible = true,
                    coordinateEntryLatitude = mapPickerSelectedLocation.latitude,
                    coordinateEntryLongitude = mapPickerSelectedLocation.longitude,
                    coordinateEntryName = mapPickerSelectedLocation.name,
                    // A manually chosen time zone wins over the one of the picked location
                    coordinateEntryTimeZone = if (currentState.timeZoneMode == TimeZoneMode.MANUAL) {
                        currentState.manualTimeZone
                    } else {
                        mapPickerSelectedLocation.timezone
                    },
                    coordinateEntryError = null,
                    coordinateEntryInitialName = mapPickerSelectedLocation.name,
                    coordinateEntryHorizon = mapPickerSelectedLocation.horizon,
                    isCoordinateEntrySaving = false,
                    coordinateEntryElevation = currentState.elevationInput
                )
                // This fails when another update slipped in, and the loop then rebuilds from the
                // newer state.
                if (state.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
            Timber.tag("LocationViewModel").d("Updated coordinate entry from map")
        } else {
            // The picked location is selected first, and only then is coordinate entry reopened.
            val source = mapPickerSelectedLocation.source
            // Locations from GPS or Wi-Fi keep their source, all others count as picked on the map
            viewModel.selectLocation(
                if (source != LocationSource.GPS && source != LocationSource.WIFI) {
                    mapPickerSelectedLocation.copy(source = LocationSource.MAP)
                } else {
                    mapPickerSelectedLocation
                },
                {}
            )
            viewModel.reopenCoordinateEntryFromMap()
            Timber.tag("LocationViewModel").d("Confirmed map picker location")
        }
    }
}

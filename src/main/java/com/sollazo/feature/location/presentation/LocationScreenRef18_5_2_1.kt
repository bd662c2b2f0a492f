/*
 * Applies a location picked from the map search results: it cancels the pending search job, sets
 * the location's sky-quality data, stores it as currentSelectedLocation, clears all map picker
 * search fields, sets mapPickerState to null and then requests a sky-quality preview.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class LocationScreenRef18_5_2_1(
    private val receiver: LocationViewModel,
) : Function1<UserLocation, Unit> {
    override fun invoke(location: UserLocation) {
        val self = receiver.mutableState
        receiver.coordinateEntryJob?.cancel()
        val dialogState = self.value
        // When the picker was opened from coordinate entry, the selection made there replaces
        // skyQualityRecommendedIds; otherwise the location goes through withCurrentSkyQuality.
        val selected = if (dialogState.isMapPickerFromCoordinateEntry) {
            location.copy(
                skyQualityRecommendedIds = dialogState.coordinateEntrySkyQualitySelection,
            )
        } else {
            location.let(receiver::withCurrentSkyQuality)
        }
        self.update { dialogState ->
            dialogState.copy(
                currentSelectedLocation = selected,
                mapPickerSearchQuery = "",
                mapPickerSearchResults = emptyList(),
                isMapPickerSearching = false,
                mapPickerSearchUnavailableReason = null,
                isMapPickerSearchPartial = false,
                mapPickerState = null,
            )
        }
        // The preview receives the adjusted location, not the raw search result.
        receiver.previewSkyQualityForMapPicker(selected)
        Timber.tag("LocationViewModel").d("Selected a location from map search")
    }
}

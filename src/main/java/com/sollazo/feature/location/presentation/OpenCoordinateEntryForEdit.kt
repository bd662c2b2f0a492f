/*
 * Opens the coordinate-entry form in edit mode, prefilled from an existing UserLocation. It may
 * then start a sky quality preview and a horizon load. Everything runs in one viewModelScope
 * coroutine in a fixed order. The favorite flag is read before the state update, and the follow-up
 * steps run only after the form state is written.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun LocationViewModel.openCoordinateEntryForEdit(location: UserLocation) {
    viewModelScope.launch {
        val isFavorite = locationRepository.isFavoriteLocation(location)
        // The same normalized selection goes into the form state and into any preview, so the two
        // match.
        val initialSelection = location.skyQualitySelection.withDefaults()
        // The original name and coordinates sit in their own fields beside the editable ones and
        // start equal to them. Elevation is truncated to an Int by toInt.
        mutableState.update {
            it.copy(
                showCoordinateEntry = true,
                entryLatitude = location.latitude,
                entryLongitude = location.longitude,
                entryElevation = location.elevation.toInt(),
                entryLocationName = location.name,
                entryTimezone = location.timezone,
                entryTimeZoneMode = location.timeZoneMode,
                entryOriginalLocationName = location.name,
                entryAutoGenerateLocationName = location.autoGenerateName,
                entryIsEditMode = true,
                entryEditLocationId = location.id,
                entryOriginalLatitude = location.latitude,
                entryOriginalLongitude = location.longitude,
                entrySkyQualitySelection = initialSelection,
                entryIsFavorite = isFavorite,
            )
        }

        Timber.tag("LocationViewModel").d("Coordinate entry opened for editing: ${location.name}, isFavorite=$isFavorite")
        // The mode is tested on the stored selection as saved, not on the normalized copy.
        if (location.skyQualitySelection.mode == SkyQualityMode.AUTOMATIC_LOCATION) {
            previewSkyQualityForCoordinateEntry(initialSelection, 0L)
        }

        // Load horizon if user has premium access
        if (mutableState.value.isPremium) {
            // isPremium is read from the current state at this point, after the form state has
            // been written.
            loadHorizonForEditLocation(location)
        }
    }
}

package com.sollazo.mobileobservatorypro.presentation.location

import android.content.Context
import com.sollazo.mobileobservatorypro.GeoLocation

/**
 * Runs the view model's location lookup with a callback for the given location.
 */
internal class LocationNameUpdater(
    private val model: LocationPickerViewModel,
    private val context: Context,
    private val onResult: (GeoLocation) -> Unit,
    private val location: GeoLocation,
) {
    suspend operator fun invoke() {
        // The callback ignores the lookup's own output and reports the location given to this
        // updater.
        model.updateLocationName(context) { onResult(location) }
    }
}

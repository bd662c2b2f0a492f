/*
 * Sets osmdroid's user agent to the app's package name, then copies a passed-in location into the
 * view model's UI state as the selected location; a null location leaves the state unchanged.
 */
package com.sollazo.mobileobservatorypro.presentation.location

import android.content.Context
import com.sollazo.mobileobservatorypro.GeoLocation
import kotlinx.coroutines.flow.update
import org.osmdroid.config.Configuration

/**
 * Sets the osmdroid user agent and applies the initial location, if any.
 */
internal class InitialLocationEffect(
    private val context: Context,
    private val location: GeoLocation?,
    private val model: LocationPickerViewModel,
) {
    suspend operator fun invoke() {
        Configuration.getInstance().userAgentValue = context.packageName
        location?.let {
            model.mutableUiState.update { state -> state.copy(selectedLocation = it) }
        }
    }
}

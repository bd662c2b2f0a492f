package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import timber.log.Timber

/**
 * Loads horizon data for [location] into the edit state.
 * Clears the horizon fields when no data is available or loading fails.
 */
internal suspend fun loadHorizonForEditLocation(viewModel: LocationViewModel, location: UserLocation) {
    try {
        val data = viewModel.locationRepository.updateCoordinates(location.latitude, location.longitude)
        val horizonJson = data?.horizonJson
        if (data != null && horizonJson != null) {
            // Expects one horizon altitude per degree of azimuth
            val profile = try {
                val arr = JSONObject(horizonJson).getJSONArray("h")
                // A length other than 360 gives a null profile without throwing; a non-numeric
                // entry throws and is caught below.
                if (arr.length() == 360) FloatArray(360) { i -> arr.getDouble(i).toFloat() } else null
            } catch (e: Exception) {
                Timber.tag("LocationViewModel").e("Failed to parse horizon JSON", e)
                null
            }
            viewModel.mutableState.update {
                // computedAt is stored even when the profile is null, so a short or malformed
                // array still records its timestamp.
                it.copy(localHorizonProfile = profile, horizonComputedAt = data.computedAt)
            }
            Timber.tag("LocationViewModel").d("Loaded horizon for edit: ${location.name}")
        } else {
            viewModel.mutableState.update {
                it.copy(localHorizonProfile = null, horizonComputedAt = null)
            }
            Timber.tag("LocationViewModel").d("No horizon data for edit: ${location.name}")
        }
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e("Failed to load horizon for ${location.name}", e)
        // Any failure, including from updateCoordinates, clears both fields so no horizon from an
        // earlier load stays in the edit state.
        viewModel.mutableState.update { it.copy(localHorizonProfile = null, horizonComputedAt = null) }
    }
}

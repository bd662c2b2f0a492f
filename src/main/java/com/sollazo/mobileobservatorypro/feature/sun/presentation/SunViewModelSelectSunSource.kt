/*
 * Switches the main Sun image to the chosen source, fetching the image and its timestamp and
 * recording the timestamp whether or not the image loaded.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import kotlinx.coroutines.flow.update

internal suspend fun SunViewModel.selectSunSource(source: SunSource) {
    val newSunImage = dynamicImageService.loadSunImage(source)
    val timestamp = sunImageTimestampService.getTimestampForSource(source)

    if (newSunImage != null) {
        _uiState.update {
            it.copy(
                isLoading = false,
                isMainImageLoading = false,
                error = null,
                mainImage = newSunImage,
                imageTimestamp = timestamp,
            )
        }
    } else {
        // On a failed load the previous mainImage is kept and isLoading is left unchanged; only an
        // error message is set.
        _uiState.update {
            it.copy(
                isMainImageLoading = false,
                error = appContext.getString(R.string.object_events_error),
                imageTimestamp = timestamp,
            )
        }
    }
}

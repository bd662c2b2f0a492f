package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatorypro.astronomy.SunSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

// Loads the main Sun image, its timestamp and the carousel previews into the UI state.
internal suspend fun SunViewModel.loadSunImages() {
    try {
        // Load the main SDO visible-light image and its timestamp.
        val cachedMainImage = dynamicImageService.loadSunImage(SunSource.SDOVisible)
        // The timestamp is fetched separately from the image, so it comes only from the SDOVisible
        // source.
        val mainImageTimestamp = sunImageTimestampService.getTimestampForSource(SunSource.SDOVisible)

        // Load preview images for the carousel sources.
        val carouselItems = SunViewModel.sunSources.map {
            // Previews load one after another, and a failure in any source aborts the whole
            // update.
            SunImagePreviewUi(
                source = it,
                title = appContext.getString(it.titleResId),
                subtitle = appContext.getString(it.subTitleResId),
                image = dynamicImageService.loadSunImage(it)
            )
        }

        // If no main image is returned, the previously shown image is kept. The selection is reset
        // to SDOVisible.
        _uiState.update { state ->
            state.copy(
                selectedSource = SunSource.SDOVisible,
                mainImage = cachedMainImage ?: state.mainImage,
                previews = carouselItems,
                imageTimestamp = mainImageTimestamp
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch so it is never reported as a load
        // error.
        throw e
    } catch (e: Exception) {
        Timber.tag("SunViewModel").e(e, "Failed to load Sun images")
        _uiState.update {
            it.copy(error = e.message)
        }
    }
}

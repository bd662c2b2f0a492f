package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatorypro.astronomy.SunSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

// Loads the main Sun image, its timestamp and the carousel previews into the UI state.
internal suspend fun SunViewModel.loadSunImages() {
    try {
        // Load the main SDO visible-light image and its timestamp.
        val cachedMainImage = dynamicImageService.loadSunImage(SunSource.SDOVisible, isMainImage = true)
        // The timestamp is fetched separately from the image, so it comes only from the SDOVisible
        // source.
        val mainImageTimestamp = sunImageTimestampService.getImageTimestamp(SunSource.SDOVisible)

        // Load preview images for the carousel sources.
        val carouselItems = SunViewModel.sunSources.map {
            // Previews load one after another, and a failure in any source aborts the whole
            // update.
            SunImagePreviewUi(
                sunSource = it,
                nameRes = appContext.getString(it.nameResId),
                descriptionRes = appContext.getString(it.descriptionResId),
                previewImage = dynamicImageService.loadSunImage(it, isMainImage = false)
            )
        }

        // If no main image is returned, the previously shown image is kept. The selection is reset
        // to SDOVisible.
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                selectedSunSource = SunSource.SDOVisible,
                selectedSunImage = cachedMainImage ?: state.selectedSunImage,
                carouselItems = carouselItems,
                imageTimestamp = mainImageTimestamp,
                isLoadingImages = false,
                errorMessage = null
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch so it is never reported as a load
        // error.
        throw e
    } catch (e: Exception) {
        Timber.tag("SunViewModel").e("Failed to load Sun images", e)
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = e.message
            )
        }
    }
}

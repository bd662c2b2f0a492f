/*
 * Makes an image for one object and puts it into the view model's selected object. The Sun id gets
 * a loaded Sun image, comet ids get a comet image found by English name, and other objects get a
 * 256-size planet bitmap for the given date. On success the image state records the object id and
 * jd; with no image, only the loading flag is cleared.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun loadDynamicImage(
    dynamicImageService: DynamicImageService,
    objectId: String,
    celestialObject: CelestialObject?,
    solarSystemObject: SolarSystemObject?,
    datePosition: DatePosition,
    imageState: DynamicImageState,
    viewModel: SolarSystem3DViewModel
) {
    val generatedImage = try {
        when {
            objectId == "ID10SolarSystem0" ->
                dynamicImageService.loadSunImage()

            CelestialObjectFactory.isCometId(objectId) -> {
                val name = (celestialObject as? CometObject)?.getEnglishName()
                // Null when the object isn't a CometObject or its name is blank.
                if (!name.isNullOrBlank()) dynamicImageService.loadCometImage(name) else null
            }

            else -> solarSystemObject?.let {
                dynamicImageService.generatePlanetBitmap(it, datePosition, 256)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("SolarSystem3DOpenGLContent").e(e, "Failed to generate dynamic image for $objectId")
        null
    }

    if (generatedImage != null) {
        imageState.objectId = objectId
        imageState.jd = datePosition.jd
        try {
            viewModel.mutableUiState.update { state ->
                val selected = state.selectedObject
                // Only the still-selected object with this id is changed, so a result that arrives
                // after another object was picked is dropped.
                if (selected != null && selected.objectId == objectId) {
                    state.copy(
                        selectedObject = selected.copy(
                            image = generatedImage,
                            imageResId = 0,
                            isImageLoading = false
                        )
                    )
                } else state
            }
        } catch (e: Exception) {
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to update selected object image")
        }
    } else {
        viewModel.updateObjectImageLoading(objectId, isLoading = false)
    }
}

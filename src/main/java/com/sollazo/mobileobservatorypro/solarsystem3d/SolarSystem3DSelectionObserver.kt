/*
 * Reacts to each new Julian-date position by moving the observation state to that date and, if an
 * object is selected, refreshing that object for the new time. It first schedules a dynamic image
 * for the selection, then rebuilds the selected object's info and merges it into the view model's
 * UI state. The merge only happens when the object id is unchanged, and it keeps the already
 * loaded image fields and description. If the id differs, the UI state is left untouched.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Observer
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class SolarSystem3DSelectionObserver(
    private val observationState: ObservationStateModel,
    private val viewModel: SolarSystem3DViewModel,
    private val context: Context,
    private val sceneState: State<SolarSystem3DSceneState>,
    private val imageService: DynamicImageService?,
    private val imageState: DynamicImageState,
    private val uiState: SolarSystem3DUiState,
    private val scope: CoroutineScope,
    private val contentState: MutableState<Any>
) : Observer<JDPosition> {

    override fun onChanged(position: JDPosition) {
        // The date is applied first, so the image scheduling and info building below both read the
        // new date.
        observationState.setDateFromJD(position)

        // With no selected object the method stops here, but the date change above still takes
        // effect.
        val selectedObject = observationState.selectedObject ?: return

        scheduleDynamicImage(
            sceneState = sceneState,
            imageService = imageService,
            imageState = imageState,
            context = context,
            uiState = uiState,
            viewModel = viewModel,
            scope = scope,
            contentState = contentState,
            selectedObject = selectedObject,
            datePosition = observationState.datePosition.copy(),
            forceLoading = false
        )

        // The info is built with satellite = null, so only the selected object from the
        // observation state is used.
        val newSelectedObject = buildSelectedObject(
            planet = selectedObject,
            appContext = context,
            state = observationState,
            satellite = null
        )

        try {
            viewModel.mutableUiState.update { currentState ->
                val oldSelected = currentState.selectedObject
                // Keep the already loaded image and description when the same object stays selected
                if (oldSelected?.objectId == newSelectedObject.objectId) {
                    currentState.copy(
                        selectedObject = newSelectedObject.copy(
                            image = oldSelected.image,
                            imageResId = oldSelected.imageResId,
                            isImageLoading = oldSelected.isImageLoading,
                            shortDescription = oldSelected.shortDescription
                        )
                    )
                } else currentState
            }
        } catch (error: Exception) {
            // A failure while updating is logged and swallowed, so the observer keeps receiving
            // later positions.
            Timber.tag("SolarSystem3DViewModel")
                .e(error, "Failed to update selected object info")
        }
    }
}

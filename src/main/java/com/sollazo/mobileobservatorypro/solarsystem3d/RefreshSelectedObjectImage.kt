/*
 * Schedules a preview image render for the currently selected object by passing its inputs through
 * to scheduleDynamicImage with isPreview set. It does nothing while a drag is in progress or when
 * nothing is selected.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun refreshSelectedObjectImage(
    isDragging: Boolean,
    model: ObservationStateModel,
    observedState: State<*>,
    dynamicImageService: DynamicImageService,
    imageState: DynamicImageState,
    context: Context,
    uiState: SolarSystem3DUiState,
    viewModel: SolarSystem3DViewModel,
    coroutineScope: CoroutineScope,
    jobState: MutableState<Job?>
) {
    // No render is scheduled during a drag.
    if (isDragging) return
    val selectedObject = model.selectedObject ?: return
    // Hands the scheduled render a copy() of the model's date position instead of the model's own
    // object.
    val datePosition = model.datePosition.copy()
    // jobState is passed on as the render job holder, the same kind of holder whose job
    // SelectedObjectMarkerDisposable cancels when disposed.
    scheduleDynamicImage(
        observedState = observedState,
        dynamicImageService = dynamicImageService,
        imageState = imageState,
        context = context,
        uiState = uiState,
        viewModel = viewModel,
        coroutineScope = coroutineScope,
        dynamicImageRenderJob = jobState,
        selectedObject = selectedObject,
        datePosition = datePosition,
        isPreview = true
    )
}

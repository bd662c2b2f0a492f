/*
 * Reacts to marker callbacks from the 3D view. A non-null object becomes the selected and locked
 * object, both in the view model's UI state and in the observation model, and a dynamic image is
 * scheduled for it at a copy of the current date. A null object cancels the job held in
 * selectedObjectState, resets the cached image fields and clears the view model's selection.
 * selectedObjectState is shared with scheduleDynamicImage, so the deselection branch can reach the
 * job that scheduling works with.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.SnackbarHostState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * SelectedObjectObserver - reagiert auf Auswahl und Abwahl eines Objekts in der 3D-Ansicht.
 *
 * - Auswahl => Objekt wird im ViewModel ausgewählt und gesperrt, dynamisches Bild wird geladen
 * - Abwahl => laufender Job wird abgebrochen, Bildzustand und Auswahl werden zurückgesetzt
 */
internal class SelectedObjectObserver(
    private val appContext: Context,
    private val snackbarHostState: SnackbarHostState?,
    private val selectedObjectState: MutableState<Job?>,
    private val contentState: State<SolarSystem3DComponents?>,
    private val uiState: SolarSystem3DUiState,
    private val viewModel: SolarSystem3DViewModel,
    private val dynamicImageService: DynamicImageService,
    private val observationState: ObservationStateModel,
    private val imageState: DynamicImageState,
    private val scope: CoroutineScope,
) : ObjectMarkerObserver {
    override fun onObjectMarked(
        celestialObject: CelestialObject?,
        context: Context,
        manual: Boolean,
    ) {
        Timber.tag("SolarSystem3DOpenGLContent").d("Object marked/selected: ${celestialObject?.kind}, manual=$manual")

        // The manual flag does not change the handling; it is only logged.
        if (celestialObject != null) {
            // Aktuelle Snackbar schließen
            snackbarHostState?.currentSnackbarData?.dismiss()

            val shortDescription = celestialObject.getShortDescription(context)
            val selectedObj =
                buildSelectedObject(celestialObject, context, observationState, shortDescription)

            // A failure here is only logged, and the model lock and image scheduling below still
            // run.
            try {
                // Direktes State-Update inkl. Lock-Status
                viewModel.mutableUiState.update {
                    // Selection and lock go into one copy, so the new state never shows this
                    // object unlocked.
                    it.copy(selectedObject = selectedObj, isObjectLocked = true)
                }
                Timber.tag("SolarSystem3DViewModel").d("Selected object: ${selectedObj.name} (auto-locked)")
            } catch (e: Exception) {
                Timber.tag("SolarSystem3DViewModel").e(e, "Failed to select object")
            }

            // Sets the observation model's own lock, separate from the UI state's isObjectLocked
            // flag.
            observationState.setObjectLocked(true)

            // Dynamisches Bild für das ausgewählte Objekt laden
            val dateSnapshot = observationState.datePosition.copy()
            // selectedObjectState is handed over here and is the same holder the deselection
            // branch cancels.
            scheduleDynamicImage(
                contentState,
                dynamicImageService,
                imageState,
                appContext,
                uiState,
                viewModel,
                scope,
                selectedObjectState,
                celestialObject,
                dateSnapshot,
                true,
            )
        } else {
            // De-Selection: Job canceln und State zurücksetzen
            selectedObjectState.value?.cancel()
            // Cleared after cancelling, so a second deselection finds no job to cancel.
            selectedObjectState.value = null
            imageState.currentImage = null
            // NaN is unequal to every value, itself included, so any later Julian date compares as
            // different from this reset value.
            imageState.lastJulianDate = Double.NaN
            imageState.lastUpdateTime = 0L
            // Runs last, after the image state has been reset.
            viewModel.clearSelectedObject()
        }
    }
}

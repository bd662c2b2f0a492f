package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.net.Uri
import androidx.navigation.NavHostController
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import kotlinx.coroutines.flow.update

/**
 * The actions of the 3D solar system's object card, as SolarSystem3DObjectPopupHost calls them.
 * Each is the body of its lambda: unnamed.ObservationStopAction (both stops),
 * ContinuationTask cases 10 (lock) and 11 (log), DeferredAction case 23 (center) and
 * SkyViewDateUpdater case 13 (the object's page).
 */
internal object ObservationAlgorithm {
    /** The card's close: the scene drops its selection, then the view model its shown one. */
    fun StopGoTo(model: ObservationStateModel?, activity: Activity, viewModel: SolarSystem3DViewModel) {
        model?.selectObject(null, null, activity, true)
        viewModel.clearSelectedObject()
    }

    fun StopAll(model: ObservationStateModel?, activity: Activity, viewModel: SolarSystem3DViewModel) =
        StopGoTo(model, activity, viewModel)

    /** The card's lock: the shown lock flips, and the scene's lock flips with it. */
    fun OnObjectLockModeChanged(model: ObservationStateModel?, viewModel: SolarSystem3DViewModel) {
        viewModel.mutableUiState.update { it.copy(isObjectLocked = !it.isObjectLocked) }
        model?.setObjectLocked(!model.objectLocked)
    }

    /** The card's center: the scene is asked to centre its selection, and redrawn. */
    fun SolarSystem3DToggleCollapsedSolarSystemObjectPopup(
        model: ObservationStateModel?,
        view: NewSolarSystemOpenGLView?,
        selected: SelectedSolarSystemObject?,
    ) {
        model?.notifyCenterSelectedObject()
        view?.requestRender()
    }

    /** A tap on the card: the scene's object becomes the shown one, and its page opens. */
    fun StarTrackOnClick(
        selected: SelectedSolarSystemObject?,
        model: ObservationStateModel?,
        activity: Activity,
        navController: NavHostController,
    ) {
        selected ?: return
        if (model != null && model.selectedObject?.name != selected.objectId) {
            CelestialObjectFactory.createCelestialObjectAtDate(activity, selected.objectId, model.datePosition)
                ?.let { model.selectObject(it, model.datePosition, activity, true) }
        }
        navController.navigate("object_detail/" + Uri.encode(selected.objectId) + "/" + Uri.encode("SolarSystem"))
    }

    /** The card's log button: a new observation log of the object. */
    fun AddToObservation(selected: SelectedSolarSystemObject?, navController: NavHostController) {
        selected ?: return
        navController.navigate(
            "create_observation_log/" + Uri.encode(selected.objectId) + "?objectName=" + Uri.encode(selected.name) +
                "&objectType=" + Uri.encode("SolarSystem"),
        )
    }
}

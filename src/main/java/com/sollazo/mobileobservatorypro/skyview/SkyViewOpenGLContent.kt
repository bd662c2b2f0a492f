package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.compose.runtime.MutableState
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Builds the observation model and loads stored preferences, running only the blocking steps on
 * the IO dispatcher.
 */
private suspend fun initializeObservationModel(
    context: Context,
    obsStateModel: MutableState<SharedPreferences?>,
    onUpdateObservationValue: (ObservationStateModel?) -> Unit,
    observationStateModel: MutableState<ObservationStateModel?>
) {
    // Load the SharedPreferences and restore the model state on the IO dispatcher,
    // then publish both on the calling dispatcher.
    // 1. Load SharedPreferences (blocking I/O)
    val prefs = withContext(Dispatchers.IO) {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    // The model is constructed on the calling dispatcher; only restoreState is moved to IO.
    val model = ObservationStateModel(context)
    // 2. Restore state (blocking I/O)
    withContext(Dispatchers.IO) {
        model.restoreState(context)
    }
    // Update state on the calling dispatcher
    obsStateModel.value = prefs
    onUpdateObservationValue(model)
    observationStateModel.value = model
}

/**
 * Waits for the astronomical databases and reports the outcome to the view model.
 */
private suspend fun loadAstronomicalDatabases(
    objectCoordinatesManager: ObjectCoordinatesManager,
    jdPositionManager: JDPositionManager,
    context: Context,
    skyViewViewModel: SkyViewViewModel,
) {
    // A failure in starting or awaiting initialization ends up in the catch below and is reported
    // as a database error.
    try {
        val startTime = System.currentTimeMillis()

        // Check if already initialized
        val isPreloaded = objectCoordinatesManager.initializationState == InitializationState.READY

        // When the state is already READY, both start and await are skipped, so loadTime stays
        // close to zero.
        if (!isPreloaded) {
            // Not preloaded - start initialization and wait
            Timber.tag("SkyViewOpenGLContent").d("Databases not yet ready, awaiting initialization")
            objectCoordinatesManager.startInitializationAsync(
                context,
                jdPositionManager.jdPosition
            )
            objectCoordinatesManager.awaitInitialization()
        }

        val loadTime = System.currentTimeMillis() - startTime
        // A load time below 100 ms is reported as preloaded
        Timber.tag("SkyViewOpenGLContent").d("Databases ready in ${loadTime}ms (was preloaded: ${loadTime < 100})")

        // The UI state is updated on Main even though this function is called from the IO
        // dispatcher.
        withContext(Dispatchers.Main) {
            markDatabaseReady(skyViewViewModel)
        }
    } catch (e: Exception) {
        Timber.tag("SkyViewOpenGLContent").e(e, "Failed to initialize astronomical databases")
        withContext(Dispatchers.Main) {
            reportDatabaseError(skyViewViewModel, e)
        }
    }
}

/**
 * Safely marks the database as ready in the UI state.
 */
private fun markDatabaseReady(skyViewViewModel: SkyViewViewModel) {
    // A failing update is only logged, so marking the database ready never throws to the caller.
    try {
        skyViewViewModel.mutableUiState.update { it.copy(
            isDatabaseReady = true,
            databaseError = null
        ) }
    } catch (e: Exception) {
        Timber.tag("SkyViewViewModel").e(e, "Failed to set database ready state")
    }
}

/**
 * Safely reports database loading error in the UI state.
 */
private fun reportDatabaseError(skyViewViewModel: SkyViewViewModel, error: Exception) {
    // If error.message is null, the string template inserts the text "null".
    val errorMessage = "Failed to load astronomical data: ${error.message}"
    try {
        // isDatabaseReady is set back to false, which clears any earlier ready state.
        skyViewViewModel.mutableUiState.update { it.copy(
            isDatabaseReady = false,
            databaseError = errorMessage
        ) }
    } catch (e: Exception) {
        Timber.tag("SkyViewViewModel").e(e, "Failed to set database error")
    }
}

/**
 * Suspending wrapper that loads the astronomical databases on the IO dispatcher.
 */
suspend fun loadAstronomicalDataInBackground(
    objectCoordinatesManager: ObjectCoordinatesManager,
    jdPositionManager: JDPositionManager,
    context: Context,
    skyViewViewModel: SkyViewViewModel,
) {
    // The whole wait runs on IO, so the calling dispatcher is never blocked.
    withContext(Dispatchers.IO) {
        loadAstronomicalDatabases(
            objectCoordinatesManager = objectCoordinatesManager,
            jdPositionManager = jdPositionManager,
            context = context,
            skyViewViewModel = skyViewViewModel
        )
    }
}

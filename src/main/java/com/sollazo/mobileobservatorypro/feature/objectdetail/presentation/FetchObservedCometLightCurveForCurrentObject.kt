package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Fetches the observed comet light curve and stores it on the UI state while the object is still shown.
 * Gracefully results in no series when no matching comet record is found.
 */
internal suspend fun ObjectDetailViewModel.fetchObservedCometLightCurveForCurrentObject(
    name: String,
    type: String,
    designation: String,
) {
    try {
        // A null result leaves the state untouched, and the objectId check drops data that arrives
        // after another object is shown.
        cometObservedLightCurveService.getObservedLightCurve(
            targetName = name,
            commonName = type,
            scientificName = designation,
        )?.let { data: ObservedLightCurveData ->
            _uiState.update { state ->
                if (state.objectId == designation) state.copy(cometObservedLightCurve = data) else state
            }
        }
    } catch (e: CancellationException) {
        // Rethrow so coroutine cancellation propagates instead of being logged as a failure.
        throw e
    } catch (e: Exception) {
        // Any other failure only logs, so the screen keeps having no observed series.
        Timber.tag("ObjectDetailViewModel")
            .e(e, "Observed comet light curve fetch failed for $type")
    }
}

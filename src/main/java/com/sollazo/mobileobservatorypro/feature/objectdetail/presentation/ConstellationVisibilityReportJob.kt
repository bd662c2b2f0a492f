/*
 * Computes visibility report text for one constellation member off the caller's thread and stores
 * it on the matching star or deep-sky entry in the view model's UI state. Work is skipped when the
 * entry already has a report, and the result is dropped if the ephemeris generation no longer
 * equals requestId.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConstellationVisibilityReportJob(
    private val viewModel: ObjectDetailViewModel,
    private val objectName: String,
    private val jobKey: String,
    private val requestId: Int
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val state = viewModel.uiState.value
            val item = state.constellationStarList.find { it.cacheId == objectName } 
                ?: state.constellationDeepSkyList.find { it.cacheId == objectName }
            
            // If neither list holds objectName, item is null and the report is still computed, but
            // the later map calls then match no entry.
            if (item?.visibilityReport != null) return
            
            val celestialObject = viewModel.celestialObjects[objectName] ?: return
            val reportText = withContext(Dispatchers.Default) {
                visibilityReportText(viewModel, celestialObject, objectName)
            }
            
            // Throws if the scope was cancelled during the computation, so the state update below
            // is not reached.
            scope.ensureActive()
            
            viewModel.uiState.update { current ->
                if (current.constellationEphemerisGeneration == requestId) {
                    current.copy(
                        constellationStarList = current.constellationStarList.map { if (it.cacheId == objectName) it.copy(visibilityReport = reportText) else it },
                        constellationDeepSkyList = current.constellationDeepSkyList.map { if (it.cacheId == objectName) it.copy(visibilityReport = reportText) else it }
                    )
                } else current
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being logged by the handler below.
            throw e
        } catch (e: Exception) {
            Timber.tag("ObjectDetailViewModel").e(e, "Error computing constellation visibility report for $objectName")
        } finally {
            // Runs on every exit, including the early returns and cancellation.
            viewModel.jobs.remove(jobKey)
        }
    }
}

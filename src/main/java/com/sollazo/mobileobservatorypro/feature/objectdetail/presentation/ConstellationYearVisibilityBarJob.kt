/*
 * Builds year visibility bar data for one constellation member and stores it on the matching star
 * or deep-sky entry in the view model's UI state. The job returns early if the entry already has
 * data or if the object or position kind is missing. Otherwise it computes on Dispatchers.Default
 * and checks for cancellation. It writes the result only while constellationEphemerisGeneration
 * still equals requestId. The jobs entry for jobKey is removed on every exit.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.draw.YearVisibilityBarCalculator
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConstellationYearVisibilityBarJob(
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
                
            if (item?.yearVisibilityBarData != null) return
            
            val celestialObject = viewModel.celestialObjects[objectName] ?: return
            // A null kind from positionSource ends the job without computing anything.
            val kind = viewModel.positionSource.getKind() ?: return
            
            // The calculation and the conversion into YearVisibilityBarData both run on
            // Dispatchers.Default.
            val data = withContext(Dispatchers.Default) {
                val calculator = YearVisibilityBarCalculator(viewModel.context, celestialObject, 15)
                calculator.update(kind)
                
                val domainData = calculator.data
                // A null calculator.data leaves data null, and that null is then written into the
                // entry. Each array field is asserted non-null. If one is null, the
                // NullPointerException is caught by the Exception handler below and logged, and
                // the state is left unchanged.
                domainData?.let {
                    YearVisibilityBarData(
                        colors = it.colors!!,
                        colorPositions = it.colorPositions!!,
                        monthlyAltitudes = it.monthlyAltitudes!!,
                        monthlySecondary = it.monthlySecondary!!,
                        monthlyDays = it.monthlyDays!!,
                        monthlyMidDays = it.monthlyMidDays!!,
                        altitudes = it.altitudes!!,
                        barPositions = it.barPositions!!,
                        secondaryValues = it.secondaryValues!!,
                        maxAltitude = it.maxAltitude,
                        minAltitude = it.minAltitude,
                        maxSecondary = it.maxSecondary,
                        minSecondary = it.minSecondary
                    )
                }
            }
            
            scope.ensureActive()
            
            viewModel.uiState.update { current ->
                if (current.constellationEphemerisGeneration == requestId) {
                    current.copy(
                        constellationStarList = current.constellationStarList.map { if (it.cacheId == objectName) it.copy(yearVisibilityBarData = data) else it },
                        constellationDeepSkyList = current.constellationDeepSkyList.map { if (it.cacheId == objectName) it.copy(yearVisibilityBarData = data) else it }
                    )
                } else current
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic Exception handler does not swallow it.
            throw e
        } catch (e: Exception) {
            Timber.tag("ObjectDetailViewModel").e(e, "Error computing constellation year visibility bar for $objectName")
        } finally {
            viewModel.jobs.remove(jobKey)
        }
    }
}

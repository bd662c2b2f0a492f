package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.format.DateFormats
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Collects lunar eclipses from the calculation flow.
 * Updates UI state and auto-selects a pending deep-link eclipse.
 */
internal class LunarEclipsesViewModelPerformCalculation5(
    private val viewModel: LunarEclipsesViewModel,
    private val generation: Int,
    private val datePosition: DatePosition
) : FlowCollector<List<EclipseEvent>> {

    override suspend fun emit(value: List<EclipseEvent>) {
        handleEclipses(value)
    }

    private suspend fun handleEclipses(eclipses: List<EclipseEvent>) {
        val context = viewModel.appContext
        // Ignore results from superseded calculations
        val currentGen = viewModel.generation.get()
        // A newer calculation has started since this one, so its results are dropped rather than
        // overwriting the newer list. The pending deep link also stays pending for that newer run.
        if (currentGen != generation) {
            Timber.tag("LunarEclipsesViewModel").d("Calculation generation $generation superseded by $currentGen, ignoring results")
            return
        }
        Timber.tag("LunarEclipsesViewModel").d("Received ${eclipses.size} lunar eclipses (gen $generation)")

        val dateFormats = DateFormats(context)
        val zone = datePosition.geoLocation.dateTimeZone.h()

        val uiEventModels: List<EventUiModel> = eclipses.map { event ->
            event.toEventUiModel(context = context, dateFormats = dateFormats, zone = zone)
        }

        val dayGroups = viewModel.groupEclipsesByDay(uiEventModels, datePosition)

        // Loading and any earlier error are cleared in the same update that sets the groups.
        viewModel.mutableUiState.update { state ->
            state.copy(
                dayGroups = dayGroups,
                isLoading = false,
                error = null
            )
        }

        // Handle pending deep link event — auto-select matching eclipse
        val pendingEvent = viewModel.pendingDeepLinkEvent
        if (pendingEvent != null) {
            val pendingEventType = pendingEvent.eventType
            val pendingJulianDate = pendingEvent.julianDate
            // The deep link is consumed once, before matching, so a miss is not retried on the
            // next result.
            viewModel.pendingDeepLinkEvent = null

            // Only events of the same type are compared, and the closest JD wins. An empty or
            // non-matching list gives null.
            val matchingEvent = uiEventModels
                .filter { it.eventTypeInt == pendingEventType }
                .minByOrNull { kotlin.math.abs(it.jd - pendingJulianDate) }

            // The match must be under one day away. For example, 0.4 days apart matches, but
            // exactly 1.0 does not.
            if (matchingEvent != null && kotlin.math.abs(matchingEvent.jd - pendingJulianDate) < 1.0) {
                Timber.tag("LunarEclipsesViewModel").d("Auto-selecting deep link eclipse: ${matchingEvent.title}")
                viewModel.showEclipseDetail(matchingEvent.eventId)
            } else {
                Timber.tag("LunarEclipsesViewModel").w("No matching eclipse for deep link")
            }
        }
    }
}

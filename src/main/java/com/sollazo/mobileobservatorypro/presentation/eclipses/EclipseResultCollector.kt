package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.format.DateFormats
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.math.abs

/**
 * Each collector belongs to one calculation generation and applies only that run's results.
 */
internal class EclipseResultCollector(
    private val viewModel: SolarEclipsesViewModel,
    private val generation: Int,
    private val datePosition: DatePosition
) : FlowCollector<List<EclipseEvent>> {

    override suspend fun emit(value: List<EclipseEvent>) {
        val context = viewModel.context
        val generationId = viewModel.generationId.get()
        // A newer calculation has started, and applying these results would overwrite fresher
        // ones.
        if (generation != generationId) {
            Timber.tag("SolarEclipsesViewModel")
                .d("Calculation generation $generation superseded by $generationId, ignoring results")
            return
        }

        Timber.tag("SolarEclipsesViewModel").d("Received ${value.size} solar eclipses (gen $generation)")
        val dates = DateFormats(context)
        val timeZone = datePosition.geoLocation.dateTimeZone.id

        val eventUiModels = value.map {
            it.toEventUiModel(context, dates, timeZone)
        }

        // Grouping uses the date position captured when this calculation began.
        val groupedEvents = viewModel.groupEclipsesByDay(eventUiModels, datePosition)
        viewModel._uiState.update { it.copy(events = groupedEvents, isLoading = false, error = null) }

        viewModel.pendingDeepLinkEvent?.let { deepLink ->
            val deepLinkJd = deepLink.jd
            val wantedType = deepLink.eventType
            // The deep link is cleared before matching, so it is consumed once even when nothing
            // matches.
            viewModel.pendingDeepLinkEvent = null
            val match = eventUiModels
                .filter { it.eventTypeInt == wantedType }
                .minByOrNull { abs(it.jd - deepLinkJd) }
            // The nearest event of the wanted type must lie within one day: 0.4 days away matches,
            // 1.2 does not.
            if (match != null && abs(match.jd - deepLinkJd) < 1.0) {
                Timber.tag("SolarEclipsesViewModel").d("Auto-selecting deep link eclipse: ${match.title}")
                viewModel.showEclipseDetail(match.eventId)
            } else {
                Timber.tag("SolarEclipsesViewModel").w("No matching eclipse for deep link")
            }
        }
    }
}

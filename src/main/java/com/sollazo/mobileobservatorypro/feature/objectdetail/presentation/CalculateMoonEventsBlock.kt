/*
 * Fetches the upcoming moon events from either the Saturn or the Galilean use case, groups them by
 * day using the view model's context, then hands the grouped events to applyMoonEvents on the main
 * dispatcher and logs the counts.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.groupByDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class CalculateMoonEventsBlock(
  private val galilean: Boolean,
  private val viewModel: ObjectDetailViewModel,
  private val datePosition: DatePosition,
) {

  suspend fun run() {
        // When galilean is false the Saturn use case runs, otherwise the Galilean one; both get
        // identical arguments and only upcomingEvents is kept.
        val events =
            if (!galilean) {
              viewModel.saturnUseCase.calculate(datePosition, false, true, 0, 0).upcomingEvents
            } else {
              viewModel.moonUseCase.calculateMoonPositions(
                      datePosition, false, true, 0, 0).upcomingEvents
                  }

        val groupedEvents = groupByDay(viewModel.context, events)

        // Only this step switches to Dispatchers.Main; the calculation and grouping above run on
        // the dispatcher of whoever calls run.
        withContext(Dispatchers.Main) { applyMoonEvents(viewModel, datePosition, groupedEvents) }

        Timber.tag("ObjectDetailViewModel")
            .d("Moon events calculated: ${events.size} events in ${groupedEvents.size} days")
      }
}

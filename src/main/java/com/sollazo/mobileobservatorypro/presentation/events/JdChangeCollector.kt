/*
 * Reacts to each new date/location position. During time restoration it ignores the emission.
 * While the events tab is hidden it marks events stale and cancels running calculations. Otherwise
 * it bumps the generation counter and fires the recalculation trigger.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class JdChangeCollector(
    private val viewModel: EventsViewModel
) : FlowCollector<JDPosition> {

    override suspend fun emit(value: JDPosition): Unit = with(viewModel) {
        if (isRestoringTime) {
            Timber.tag("EventsViewModel").d("Ignoring JD change during time restoration")
            return@with
        }

        if (!eventsTabActive) {
            // Events tab is hidden, mark events as stale and defer recalculation.
            Timber.tag("EventsViewModel").d("Date or location changed while Events tab hidden - marking events stale")
            staleEvents = true
            cancelCalculations()
            return@with
        }

        // Extract date components for logging
        val dt = value.toMutableDateTime()
        val dateStr = "${dt.year}-${dt.monthOfYear}-${dt.dayOfMonth}"

        // Events tab is visible, proceed with normal recalculation
        Timber.tag("EventsViewModel").d("Local date or location changed: $dateStr, ${value.name}, triggering recalculation")
        // The increment sits inside the log string, which is built before the call, so the
        // generation advances even when no logger is planted; removing this line would also stop
        // the bump.
        Timber.tag("EventsViewModel").d("Incremented generation to ${generation.incrementAndGet()}, sending trigger")
        recalcTrigger.tryEmit(Unit)
    }

}

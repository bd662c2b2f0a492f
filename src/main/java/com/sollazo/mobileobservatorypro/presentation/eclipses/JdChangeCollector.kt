package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Turns each JD change into a recalculation request, except while time is being restored from the
 * sky view.
 */
internal class JdChangeCollector(
    private val viewModel: LunarEclipsesViewModel
) : FlowCollector<JDPosition> {
    override suspend fun emit(value: JDPosition) {
        // Ignore JD changes during time restoration
        if (viewModel.isRestoringFromSkyView) {
            Timber.tag("LunarEclipsesViewModel").d("Ignoring JD change during time restoration")
            return
        }
        Timber.tag("LunarEclipsesViewModel").d("Local date or location changed, triggering recalculation")
        // The generation is bumped before the trigger, so results from a running calculation
        // become stale and get dropped even if that job finishes first.
        val gen = viewModel.generation.incrementAndGet()
        Timber.tag("LunarEclipsesViewModel").d("Incremented generation to $gen, sending trigger")
        viewModel.recalculationTrigger.tryEmit(Unit)
    }
}

package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class JdPositionCollector(
    private val viewModel: SolarEclipsesViewModel
) : FlowCollector<JDPosition> {
    override suspend fun emit(value: JDPosition) {
        // Positions arriving while state is being restored are dropped, so restoring time does not
        // start a recalculation.
        if (viewModel.isRestoringState) {
            Timber.tag("SolarEclipsesViewModel").d("Ignoring JD change during time restoration")
            return
        }
        Timber.tag("SolarEclipsesViewModel").d("Local date or location changed, triggering recalculation")
        // The generation increment sits inside this log message; deleting the line would stop the
        // generation from advancing.
        Timber.tag("SolarEclipsesViewModel").d("Incremented generation to ${viewModel.generation.incrementAndGet()}, sending trigger")
        viewModel.recalculationTrigger.tryEmit(Unit)
    }
}

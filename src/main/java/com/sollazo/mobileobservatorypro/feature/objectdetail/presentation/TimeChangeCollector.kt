/*
 * Routes each time change to the Moon triggers for the active tab. The Moon Position tab fires the
 * position and event triggers, and the Spiral tab fires the spiral trigger. Nothing fires without
 * a Moon calculation flag or when neither tab is active.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TimeChangeCollector(
    private val viewModel: ObjectDetailViewModel,
) : FlowCollector<JDPosition> {
    override suspend fun emit(value: JDPosition) {
        if (viewModel.moonCalculationFlag != null) {
            // The Moon Position tab is checked first, so if both checks report active, only the
            // position and event triggers fire.
            if (viewModel.isMoonPositionTabActive()) {
                Timber.tag("ObjectDetailViewModel").d("Time changed on Moon Position tab, triggering position updates")
                viewModel.moonPositionTrigger.tryEmit(Unit)
                viewModel.moonEventTrigger.tryEmit(Unit)
            } else if (viewModel.isSpiralTabActive()) {
                Timber.tag("ObjectDetailViewModel").d("Time changed on Spiral tab, triggering spiral update")
                viewModel.moonSpiralTrigger.tryEmit(Unit)
            }
        }
    }
}

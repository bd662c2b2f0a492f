/*
 * Receives each JDPosition sent to it and asks the SunViewModel to recalculate events, unless the
 * view model's isSettingTime flag is set, in which case the value is dropped.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DatePositionCollector(
    private val viewModel: SunViewModel,
) : FlowCollector<JDPosition> {
    override suspend fun emit(value: JDPosition) {
        // Skip if we're in the middle of setting time after returning from SkyView
        if (viewModel.isSettingTime) {
            Timber.tag("SunViewModel").d("Ignoring JD change during time restoration")
            // The value is discarded, not deferred, so no recalculation ever follows for it.
            return@emit
        }

        Timber.tag("SunViewModel").d("Date or location changed, triggering event recalculation")
        Timber.tag("SunViewModel").d("Triggering event recalculation")
        viewModel.requestEventRecalculation(null)
    }
}

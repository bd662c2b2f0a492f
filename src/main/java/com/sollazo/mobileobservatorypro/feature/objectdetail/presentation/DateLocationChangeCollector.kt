package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector that triggers event recalculation when date/location changes while on the events tab.
 */
internal class DateLocationChangeCollector(
    private val viewModel: ObjectDetailViewModel
) : FlowCollector<JDPosition?> {

    /**
     * The position itself is ignored, so null also triggers; only the loaded object and tab 1
     * decide.
     */
    override suspend fun emit(value: JDPosition?) {
        // Only update if we have a celestial object and are on the events tab.
        if (viewModel.uiState.value.celestialObject != null && viewModel.selectedTab == 1) {
            Timber.tag("ObjectDetailViewModel")
                .d("Date/location changed on Events tab, triggering event recalculation")

            // Trigger event recalculation
            viewModel.triggerEventRecalculation()
        }
    }
}

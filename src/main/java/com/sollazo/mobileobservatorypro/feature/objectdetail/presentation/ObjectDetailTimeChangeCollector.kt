/*
 * Reacts to each time change by firing the view model's reload trigger, but only while an object
 * is loaded and tab 0 is selected; the emitted position itself is ignored.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector for time changes.
 *
 */
@JvmInline
internal value class ObjectDetailTimeChangeCollector(
    private val viewModel: ObjectDetailViewModel
) : FlowCollector<JDPosition> {
    override suspend fun emit(value: JDPosition) {
        if (viewModel.uiState.value.celestialObject != null && viewModel.selectedTab == 0) {
            Timber.tag("ObjectDetailViewModel").d("Time changed on General Info tab, triggering object reload")
            // tryEmit does not suspend, so the collector never waits on the reload.
            viewModel.reloadTrigger.tryEmit(Unit)
        }
    }
}

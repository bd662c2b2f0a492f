package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

/**
 * Observe changes to the date in JDPositionManager.
 * This will trigger recalculation of sun events when the date changes.
 */
internal suspend fun SunViewModel.observeDateChanges() {
    // Only a change in jd passes through. Positions with an equal jd are dropped even if other
    // fields differ.
    jdPositionManager.jdPositionView.asFlow()
        .filterNotNull() // Filter out null JDPosition objects
        .distinctUntilChangedBy { it.jd } // Only emit when the date actually changes
        .collect(
            DatePositionCollector(this),
        )
}

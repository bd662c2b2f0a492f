/*
 * Requests a view-model detail refresh using the selected index and three flags.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

fun NotifyObjectLoaded(
    viewModel: ObjectDetailViewModel,
    flag1: Boolean,
    flag2: Boolean,
    flag3: Boolean,
    uiState: State<ObjectDetailUiState>,
    selectedIndex: MutableIntState,
) {
    val obj = uiState.value.celestialObject
    // With no object loaded yet, nothing is requested.
    if (obj != null) {
        viewModel.refreshDetails(selectedIndex.intValue, flag1, flag2, flag3)
    }
}

/*
 * Passes both keys to the view model's starmap selection update, then increments the given
 * counter.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.runtime.MutableIntState

private suspend fun ObjectDetailSelectionEffect(
    model: ObjectDetailViewModel,
    firstKey: String,
    secondKey: String,
    state: MutableIntState,
) {
    model.updateStarmapSelection(firstKey, secondKey)
    // Each call yields a new count, even when the keys repeat.
    state.intValue = state.intValue + 1
}

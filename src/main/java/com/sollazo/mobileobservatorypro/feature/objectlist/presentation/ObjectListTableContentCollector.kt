/*
 * Listens to an Int flow and shows the shared search bar when a positive value arrives; zero or
 * negative values leave it unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class ObjectListTableContentCollector(
    private val isSearchBarHidden: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) isSearchBarHidden.value = false
    }
}

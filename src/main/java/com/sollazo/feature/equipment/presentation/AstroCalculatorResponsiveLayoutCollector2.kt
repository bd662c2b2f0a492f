/*
 * Collects a flow and runs the current callback from callbackState whenever it emits true.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class AstroCalculatorResponsiveLayoutCollector2<T>( private val callbackState: State<() -> Unit> ) : FlowCollector<T> {
    override suspend fun emit(isWideScreen: T) {
        // Non-Boolean values throw ClassCastException.
        if (isWideScreen as Boolean) {
            callbackState.value()
        }
    }
}

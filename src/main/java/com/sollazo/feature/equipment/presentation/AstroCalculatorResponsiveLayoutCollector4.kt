/*
 * Runs the callback held in callbackState, read at emit time, each time the collected flow emits
 * true.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class AstroCalculatorResponsiveLayoutCollector4<T>( private val callbackState: State<() -> Unit> ) : FlowCollector<T> {
    override suspend fun emit(isWideScreen: T) {
        // Casting a non-Boolean value throws ClassCastException.
        if (isWideScreen as Boolean) {
            callbackState.value()
        }
    }
}

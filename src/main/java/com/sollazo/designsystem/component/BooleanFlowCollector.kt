/*
 * Forwards each value the flow emits to onChange, cast to Boolean.
 */
package com.sollazo.designsystem.component

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowCollector<T>(
    val onChange: (Boolean) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onChange(value as Boolean)
    }
}

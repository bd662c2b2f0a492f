/*
 * Wraps a downstream collector and forwards only non-null positions, dropping each null silently
 * so downstream never sees one.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
internal value class ObjectDetailMapNotNullCollector(private val downstream: FlowCollector<JDPosition>) :
    FlowCollector<JDPosition?> {
    override suspend fun emit(value: JDPosition?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}

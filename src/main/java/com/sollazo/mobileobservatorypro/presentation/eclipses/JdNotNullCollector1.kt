package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector

internal class JdNotNullCollector1(
    private val downstream: FlowCollector<JDPosition>) : FlowCollector<JDPosition?> {

    /**
     * A null is dropped silently, so downstream never receives a missing position.
     */
    override suspend fun emit(value: JDPosition?) {
        if (value != null) downstream.emit(value)
    }
}

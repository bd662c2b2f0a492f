package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import kotlinx.coroutines.flow.FlowCollector

class ObjectCoordinatesCollector(
    private val viewModel: SolarEclipsesViewModel
) : FlowCollector<JDPosition> {
    override suspend fun emit(value: JDPosition) {
        // Each emitted position starts initialization on the shared manager instance, using the
        // view model's context.
        ObjectCoordinatesManager.getInstance(viewModel.context).startInitializationAsync(viewModel.context, value)
    }
}

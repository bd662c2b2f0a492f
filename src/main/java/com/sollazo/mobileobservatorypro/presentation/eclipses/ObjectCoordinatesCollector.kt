package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import kotlinx.coroutines.flow.FlowCollector

internal class ObjectCoordinatesCollector(
    private val viewModel: LunarEclipsesViewModel
) : FlowCollector<JDPosition> {
    /**
     * Each new position starts coordinate initialization again on the shared manager instance.
     */
    override suspend fun emit(value: JDPosition) {
        val context = viewModel.appContext
        val objectCoordsManager = ObjectCoordinatesManager.getInstance(context)
        objectCoordsManager.startInitializationAsync(context, value)
    }
}

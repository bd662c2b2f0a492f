package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel

/**
 * Resume state of [LunarEclipsesViewModel.renderEclipseSkyView]: the event being rendered,
 * the last result and the resume label.
 */
internal class LunarEclipsesViewModelRenderEclipseSkyView1(
    private val viewModel: LunarEclipsesViewModel
) {
    var eventModel: EventUiModel? = null
    var result: Any? = null
    var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Mark the state as resumed before re-entering the render function
        label = label or Int.MIN_VALUE
        return viewModel.renderEclipseSkyView(null)
    }
}

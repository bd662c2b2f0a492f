package com.sollazo.mobileobservatorypro.skyview

// Passes the enabled flag to the GL thread and redraws the sky view
internal class SkyViewEnabledCollector(
    private val components: AugmentedSkyViewComponents
) {
    suspend operator fun invoke(enabled: Boolean) {
        // The flag is applied on the GL thread; the redraw is requested after queueing it.
        components.skyView.queueEvent(ModelFunctionLambda(components, enabled, 0))
        components.skyView.requestRedraw()
    }
}

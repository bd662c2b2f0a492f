package com.sollazo.mobileobservatorypro.solarsystem3d

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel

/**
 * Forwards the preview enabled state to the ViewModel.
 */
internal class PreviewEnabledSetter(
    private val viewModel: SolarSystem3DViewModel,
) : (Boolean) -> Unit {
    /**
     * Lets the ViewModel setter be passed wherever a (Boolean) -> Unit callback is expected.
     */
    override fun invoke(enabled: Boolean) {
        viewModel.setPreviewEnabled(enabled)
    }
}

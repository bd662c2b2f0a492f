/*
 * Adapts the view model's realistic-view toggle into a no-argument function for use as a callback.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel

class ToggleRealisticViewAction(
    private val receiver: SolarSystem3DViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.toggleRealisticView()
    }
}

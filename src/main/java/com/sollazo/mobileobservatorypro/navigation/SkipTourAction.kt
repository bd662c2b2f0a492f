/*
 * Ends the sky view's guided tour at once, from any step, through completeTour.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.skyview.SkyViewViewModel

internal class SkipTourAction(private val viewModel: SkyViewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.completeTour()
    }
}

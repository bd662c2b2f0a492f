/*
 * Exposes the help center view model's favorite toggle for the current query as a callable object
 * that takes no arguments.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel

class ToggleFavoriteQueryAction(
    private val viewModel: HelpCenterViewModel
) {
    operator fun invoke() {
        viewModel.toggleFavoriteQuery()
    }
}

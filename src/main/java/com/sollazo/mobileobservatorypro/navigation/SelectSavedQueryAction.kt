/*
 * Turns the selection of a saved help query into a callable object that passes the query to
 * applySavedQuery.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel

class SelectSavedQueryAction(
    private val viewModel: HelpCenterViewModel
) {
    operator fun invoke(query: String) {
        viewModel.applySavedQuery(query)
    }
}

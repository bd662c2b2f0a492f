/*
 * Turns the selection of a saved query suggestion into a callable object that passes the query to
 * applySavedQuery.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel

class SelectSavedQuerySuggestionAction(
    private val viewModel: HelpCenterViewModel
) {
    operator fun invoke(query: String) {
        viewModel.applySavedQuery(query)
    }
}

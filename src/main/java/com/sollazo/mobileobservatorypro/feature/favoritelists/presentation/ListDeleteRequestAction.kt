/*
 * Callback bound to one list that calls viewModel.requestDelete(list) with no confirmation step.
 * LazyListItemContent uses it as onDelete outside edit mode.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

internal class ListDeleteRequestAction(
    private val viewModel: FavoriteListsViewModel,
    private val list: FavoriteList
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDelete(list)
    }
}

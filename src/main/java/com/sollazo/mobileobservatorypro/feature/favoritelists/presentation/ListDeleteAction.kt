/*
 * Callback bound to one list that calls viewModel.requestDelete(list) directly.
 * ReorderableListItem uses it as its delete action.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

internal class ListDeleteAction(
    private val viewModel: FavoriteListsViewModel,
    private val list: FavoriteList
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDelete(list)
    }
}

/*
 * Callback that hands one list's listId and listName to onSelect. LazyListItemContent caches it as
 * the open action outside edit mode.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

internal class ListOpenAction(
    private val onSelect: (Long?, String) -> Unit,
    private val list: FavoriteList
) : () -> Unit {
    override fun invoke() {
        onSelect(list.listId, list.listName)
    }
}

/*
 * Callback that passes one list's listId and listName to onSelect. ReorderableListItem uses it as
 * the select action in edit mode.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

internal class ListSelectAction(
    private val onSelect: (Long?, String) -> Unit,
    private val list: FavoriteList
) : () -> Unit {
    override fun invoke() {
        onSelect(list.listId, list.listName)
    }
}

/*
 * Saves an item's edited notes through the repository's item DAO, then closes the item editor.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal class SaveNotesAction(
    private val item: ObservingListItem,
    private val viewModel: ObservingListDetailViewModel,
    private val notes: String?
) {

    suspend operator fun invoke() {
        // Blank or whitespace-only notes become null, so "   " stores null rather than an empty
        // string.
        val notesTrimmed = notes?.trim()?.takeIf { string -> string.isNotEmpty() }
        viewModel.observingListsRepository.itemDao.updateNotes(item.id, notesTrimmed)
        viewModel.closeItemEditor()
    }
}

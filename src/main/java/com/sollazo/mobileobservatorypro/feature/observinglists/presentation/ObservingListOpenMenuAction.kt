/*
 * Builds a no-argument action that forwards a list's id and name to the given open callback,
 * exactly as ObservingListOpenAction does.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

private fun ObservingListOpenMenuAction(
    onOpen: (Long, String) -> Unit,
    list: ObservingList,
): () -> Unit = { onOpen(list.listId, list.name) }

/*
 * Builds a no-argument action that calls the view model's selectList with the captured list when
 * invoked.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

internal fun ObservingListSelectAction(
    viewModel: ObservingListsViewModel,
    list: ObservingList,
): () -> Unit = { viewModel.selectList(list) }

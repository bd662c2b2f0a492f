/*
 * Binds one list item to a two-string selection callback, so calling it passes that item's
 * objectId first and its objectType second, in that order.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

private class ItemSelectAction(
    private val onItemSelected: (String, String) -> Unit,
    private val item: ObservingListItem,
) : () -> Unit {
    override fun invoke() {
      onItemSelected(item.objectId, item.objectType)
    }
  }

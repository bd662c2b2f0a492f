/*
 * Adapts a fixed item into a no-argument callback that asks the view model to show that item's
 * menu.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

private class ShowItemMenuAction(
    private val viewModel: ObservingListDetailViewModel,
    private val item: ObservingListItem,
) : () -> Unit {
    override fun invoke() {
      viewModel.showItemMenu(item)
    }
  }

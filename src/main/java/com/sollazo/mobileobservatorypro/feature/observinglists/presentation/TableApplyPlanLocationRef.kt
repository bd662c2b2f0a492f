/*
 * Exposes the view model's applyPlanLocation as a no-argument function object for click handlers.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class TableApplyPlanLocationRef(private val receiver:
    ObservingListDetailViewModel) : () -> Unit {
    override fun invoke() {
      receiver.applyPlanLocation()
    }
  }

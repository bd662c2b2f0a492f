/*
 * Wraps the view model's applyPlanDate as a reusable no-argument callback object.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class TableApplyPlanDateRef(private val receiver:
    ObservingListDetailViewModel) : () -> Unit {
    override fun invoke() {
      receiver.applyPlanDate()
    }
  }

/*
 * Wraps the view model's applyPlanDate call in a no-argument function object that can be passed as
 * a callback.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class ApplyPlanDateRef(private val receiver:
    ObservingListDetailViewModel) : () -> Unit {
    override fun invoke() {
      receiver.applyPlanDate()
    }
  }

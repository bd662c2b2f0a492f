/*
 * Holds the resumable state of DownloadsViewModel.loadMinorPlanetsItem between suspensions: the
 * saved fields keep its locals, label records where to resume, and result carries the value passed
 * back.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadsViewModelLoadMinorPlanetsItem1(
    private val viewModel: DownloadsViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedLong: Long = 0L
    var savedString: String? = null
    var savedFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the suspended function that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the same method with this object, so it reads label and the saved fields
        // instead of starting over.
        return viewModel.loadMinorPlanetsItem(this)
    }
}

/*
 * Wraps a Job so that cancel(cause) first runs beforeCancel and then cancels the delegate, while
 * the other Job members forward by delegation.
 */
package com.sollazo.mobileobservatorypro.activities

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

internal class CompletionAwareJob(
    private val delegate: Job,
    private val beforeCancel: () -> Unit
) : Job by delegate {

    override fun cancel(cause: CancellationException?) {
        beforeCancel()
        delegate.cancel(cause)
    }
}

/*
 * Suspends a coroutine on a Play services Task: on completion the waiting continuation resumes
 * with the result on success, or null on failure.
 */
package com.sollazo.mobileobservatorypro.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class AwaitFusedTaskListener<TResult>(
    private val continuation: CancellableContinuation<TResult?>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // An inactive continuation was already resumed or cancelled, so a late completion is
        // dropped.
        if (continuation.isActive) {
            continuation.resume(
                if (task.isSuccessful) {
                    task.result
                } else {
                    null
                }
            )
        }
    }
}

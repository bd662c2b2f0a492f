/*
 * Supports a one-shot worker task. runEventsNotificationBlock keeps ordinary failures from
 * escaping, and executeOnce runs a block at most once. After the block, executeOnce tears down the
 * timeout, the job, the worker and the dispatcher. The shared started flag lets only the first
 * caller run; later callers return at once.
 */
package com.sollazo.mobileobservatorypro.activities

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import unnamed.TaskExecutor

internal suspend fun runEventsNotificationBlock(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures of the block are ignored
    }
}
internal val workerDispatcher = TaskExecutor(1)
internal val operationCount = AtomicInteger()

/**
 * Stores whatever thread it is handed, so executeOnce can interrupt it later.
 */
private class WorkerThreadCapture(
    private val receiver: AtomicReference<Thread?>
) : (Thread?) -> Unit {
    override fun invoke(thread: Thread?) {
        receiver.set(thread)
    }
}

internal fun executeOnce(
    started: AtomicBoolean,
    block: () -> Unit,
    timeoutFuture: AtomicReference<ScheduledFuture<*>?>,
    timeoutExecutor: ScheduledExecutorService,
    operationJob: Ref.ObjectRef<Job?>,
    workerThread: AtomicReference<Thread?>,
    workerExecutor: ExecutorService,
    dispatcher: ExecutorCoroutineDispatcher,
    interruptWorkerOnTimeout: Boolean,
    cancelJobOnTimeout: Boolean
) {
    // The atomic swap from false to true guarantees a single execution even when several callers
    // race.
    if (!started.compareAndSet(false, true)) {
        return
    }

    try {
        block()
    } finally {
        // Passing false stops a pending timeout without interrupting a timeout task already
        // running.
        timeoutFuture.get()?.cancel(false)
        timeoutExecutor.shutdownNow()
        if (cancelJobOnTimeout) {
            val job = operationJob.element
                ?: throw UninitializedPropertyAccessException("lateinit property operationJob has not been initialized")
            job.cancel()
        }
        if (interruptWorkerOnTimeout) {
            workerThread.get()?.interrupt()
        }
        workerExecutor.shutdown()
        // After an interrupt, the worker gets 100 ms to finish before remaining tasks are forcibly
        // stopped.
        if (
            interruptWorkerOnTimeout &&
            !workerExecutor.awaitTermination(100L, TimeUnit.MILLISECONDS)
        ) {
            workerExecutor.shutdownNow()
        }
        dispatcher.close()
    }
}

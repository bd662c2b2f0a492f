package com.sollazo.mobileobservatorypro.utils

import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.math.pow

/**
 * Retry policy for network operations with exponential backoff.
 *
 * Retries transient errors (IO, socket, timeout, SSL) but NOT
 * certificate validation failures.
 *
 * DNS failures (UnknownHostException) retry. Certificate errors
 * (SSLPeerUnverifiedException) do NOT retry — certificates don't change between retries.
 * Truncated responses (EOFException) retry — the connection may have been
 * interrupted mid-stream, a fresh connection often succeeds.
 * Corrupt compressed data (ZipException) retries — indicates truncated stream.
 */
class NetworkRetryPolicy(
    private val maxRetries: Int = 3,
    private val initialDelayMs: Long = 1000,
    private val maxDelayMs: Long = 10_000,
    private val backoffMultiplier: Double = 2.0
) {
    companion object {
        /** Default policy. */
        fun createDefault(): NetworkRetryPolicy = NetworkRetryPolicy(
            maxRetries = 3,
            initialDelayMs = 2_000,
            maxDelayMs = 15_000,
            backoffMultiplier = 2.0
        )

        /** Quick policy with fewer retries and shorter delays. */
        fun createFast(): NetworkRetryPolicy = NetworkRetryPolicy(
            maxRetries = 2,
            initialDelayMs = 1_000,
            maxDelayMs = 5_000,
            backoffMultiplier = 2.0
        )

        /**
         * Determines if an exception represents a retryable transient error.
         */
        private fun isRetryable(e: Exception): Boolean {
            // Check for certificate validation errors across the full cause chain.
            // These should NOT retry — certificates don't change between retries.
            var cause: Throwable? = e
            // The whole cause chain is checked first, so a certificate failure wrapped inside an
            // SSLException or IOException is still non-retryable.
            while (cause != null) {
                when (cause) {
                    is javax.net.ssl.SSLPeerUnverifiedException,
                    is java.security.cert.CertPathValidatorException,
                    is java.security.cert.CertificateException -> {
                        Timber.tag("NetworkRetryPolicy")
                            .d("Non-retryable: certificate validation failure")
                        return false
                    }
                }
                cause = cause.cause
            }
            // The first matching branch wins, so subclasses must stay above their parents:
            // SSLPeerUnverifiedException above SSLException, and every IO type above IOException.
            return when (e) {
                is java.net.UnknownHostException -> {
                    Timber.tag("NetworkRetryPolicy")
                        .d("Retryable: DNS resolution failure")
                    true
                }
                is java.net.SocketException -> {
                    Timber.tag("NetworkRetryPolicy")
                        .d("Retryable: Socket exception (${e.message})")
                    true
                }
                is java.net.SocketTimeoutException -> {
                    Timber.tag("NetworkRetryPolicy")
                        .d("Retryable: Socket timeout")
                    true
                }
                is java.io.EOFException -> {
                    // Truncated response stream — fresh connection usually succeeds
                    Timber.tag("NetworkRetryPolicy")
                        .d("Retryable: EOF exception (truncated stream)")
                    true
                }
                is java.util.zip.ZipException -> {
                    // Corrupt deflate data from truncated stream — fresh connection
                    // usually gets complete data
                    Timber.tag("NetworkRetryPolicy")
                        .d("Retryable: Zip exception (${e.message})")
                    true
                }
                is javax.net.ssl.SSLPeerUnverifiedException -> {
                    // Certificate mismatch — does not change between retries
                    Timber.tag("NetworkRetryPolicy")
                        .d("Non-retryable: SSL peer verification failure")
                    false
                }
                is javax.net.ssl.SSLException -> {
                    Timber.tag("NetworkRetryPolicy")
                        .d("Retryable: SSL exception")
                    true
                }
                is java.io.IOException -> {
                    Timber.tag("NetworkRetryPolicy")
                        .d("Retryable: IO exception (${e.message})")
                    true
                }
                else -> {
                    // Check for nested causes
                    e.cause?.let { cause ->
                        if (cause is Exception) return isRetryable(cause)
                    }
                    // Reached when there is no cause or the cause is not an Exception.
                    false
                }
            }
        }
    }

    /**
     * Execute an operation with retry logic.
     *
     * @param operationName Human-readable name for logging
     * @param operation The suspending operation to execute
     * @return The result of the operation
     * @throws Exception if all retries are exhausted or error is not retryable
     */
    suspend fun <T> executeWithRetry(
        operationName: String,
        operation: suspend () -> T
    ): T {
        var lastException: Exception? = null

        // Attempt 0 is the first call, so there are up to maxRetries + 1 calls in total.
        for (attempt in 0..maxRetries) {
            try {
                if (attempt > 0) {
                    Timber.tag("NetworkRetryPolicy")
                        .d("$operationName: Retry attempt $attempt/$maxRetries")
                }

                return operation()

            } catch (e: Exception) {
                lastException = e

                // Check if error is retryable
                if (!isRetryable(e)) {
                    Timber.tag("NetworkRetryPolicy")
                        .w(e, "$operationName: Non-retryable error, failing immediately")
                    // A non-retryable error is rethrown at once, with no delay.
                    throw e
                }

                // After the final attempt the error is rethrown instead of waiting again.
                if (attempt >= maxRetries) {
                    Timber.tag("NetworkRetryPolicy")
                        .e(e, "$operationName: All retries exhausted ($maxRetries attempts)")
                    throw e
                }

                // Calculate backoff delay with jitter
                val baseDelay = (backoffMultiplier.pow(attempt.toDouble()) * initialDelayMs).toLong()
                val clampedDelay = baseDelay.coerceAtMost(maxDelayMs)
                // Add up to 30% jitter
                val jitter = (Math.random() * 0.3 * clampedDelay).toLong()
                // The cap is applied again after jitter, so a wait never exceeds maxDelayMs. Once
                // the base delay reaches the cap, jitter adds nothing.
                val delayMs = (clampedDelay + jitter).coerceAtMost(maxDelayMs)

                Timber.tag("NetworkRetryPolicy")
                    .w(e, "$operationName: Retryable error on attempt ${attempt + 1}/$maxRetries. " +
                            "Retrying in ${delayMs}ms... Error: ${e.message}")

                // This runs inside the catch block, so cancelling the coroutine during the wait
                // propagates out of the loop and is not retried.
                delay(delayMs)
            }
        }

        // Reached only when the loop runs zero times, which happens when maxRetries is negative.
        throw lastException ?: Exception("Unknown error during retry operation")
    }
}

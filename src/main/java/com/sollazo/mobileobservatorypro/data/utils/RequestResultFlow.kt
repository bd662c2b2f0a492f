@file:JvmName("RequestResultFlow")

package com.sollazo.mobileobservatorypro.data.utils

import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import com.sollazo.mobileobservatorypro.utils.NetworkRetryPolicy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import retrofit2.Response

/**
 * Container for retry policy
 */
private val retryPolicy = NetworkRetryPolicy.createDefault()

/**
 * Unified function for making network requests with proper error handling
 *
 * @param request Retrofit call
 * @param isSuccess Function to determine if response is successful
 * @param transform Mapping from DTO to Domain model
 * @param tag Debug tag for errors
 * @return Flow of RequestResult with Domain data
 */
fun <T : Any, D> makeRequest(
    request: suspend () -> Response<T>,
    isSuccess: (Response<T>) -> Boolean,
    transform: (T?) -> D,
    tag: String
): Flow<RequestResult<D>> = flow {
    var emittedLoadingStart = true

    // A cancelled or failed emission means the collector is gone, so no closing Loading(false) is sent.
    suspend fun FlowCollector<RequestResult<D>>.emitCancellable(value: RequestResult<D>) {
        try {
            emit(value)
        } catch (e: Throwable) {
            emittedLoadingStart = false
            throw e
        }
    }

    emitCancellable(RequestResult.Loading(true))
    try {
        // Only the final attempt's response or exception reaches the checks below.
        val response = retryPolicy.executeWithRetry("API Request") { request() }

        if (isSuccess(response)) {
            emitCancellable(RequestResult.Success(transform(response.body())))
        } else {
            // The message reads like "tag: body (404)", and a missing error body gives "Unknown
            // error".
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            emitCancellable(
                RequestResult.Error(
                    Exception("$tag: $errorBody (${response.code()})")
                )
            )
        }
    } catch (e: CancellationException) {
        emittedLoadingStart = false
        throw e
    } catch (e: Exception) {
        if (!emittedLoadingStart) throw e
        emitCancellable(
            RequestResult.Error(
                Exception("$tag: ${e.message}", e)
            )
        )
    } finally {
        // Loading(false) follows every Success or Error while the coroutine is still active, so
        // collectors can always clear their loading state.
        if (emittedLoadingStart && currentCoroutineContext().isActive) {
            emitCancellable(RequestResult.Loading(false))
        }
    }
}

/*
 * Sealed outcome of a request, so a when can cover every case; non-success cases use Nothing to
 * fit any RequestResult<T>.
 */
package com.sollazo.mobileobservatorypro.domain.utils

sealed class RequestResult<out T> {
    data class Success<T>(val data: T) : RequestResult<T>()
    data class Error(val exception: Throwable) : RequestResult<Nothing>()
    data class NotAuthenticatedError(val exception: Throwable) : RequestResult<Nothing>()
    data class Loading(val isLoading: Boolean) : RequestResult<Nothing>()
    /**
     * No check ties progress to bytesProcessed and totalBytes.
     */
    data class Progress(val progress: Float, val bytesProcessed: Long, val totalBytes: Long) : RequestResult<Nothing>()
}

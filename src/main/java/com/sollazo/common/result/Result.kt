/*
 * asResult wraps each value as Success and emits Loading first. An upstream exception becomes one
 * final Error, and the flow then completes.
 */
package com.sollazo.common.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

sealed interface Result<out T> {
     data class Success<T>(val data: T) : Result<T>
     data object Loading : Result<Nothing> {
        override fun toString(): String = "Loading"
    }
     data class Error(val exception: Throwable) : Result<Nothing>
}

fun <T> Flow<T>.asResult(): Flow<Result<T>> = this
    .map<T, Result<T>> { Result.Success(it) }
    .onStart { emit(Result.Loading) }
    .catch { throwable -> emit(Result.Error(throwable)) }

package com.sollazo.mobileobservatorypro.domain.usecase

import com.google.gson.Gson
import com.sollazo.mobileobservatorypro.data.dto.AssetVersionDto
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import com.sollazo.mobileobservatorypro.utils.NetworkRetryPolicy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Use case to fetch asset version information from the remote JSON endpoint.
 * Uses retry logic for network reliability.
 */
class FetchAssetVersionUseCase @Inject constructor(
    private val httpClient: OkHttpClient,
    private val gson: Gson
) {
    // Retry policy for fetching version info
    private val retryPolicy = NetworkRetryPolicy.createFast()

    /**
     * Fetch the asset version from the given URL.
     * @param url The URL containing the version.json file
     * @return Flow of request results with AssetVersionDto or error
     */
    fun execute(url: String): Flow<RequestResult<AssetVersionDto>> = flow {
        // Every path after this emits Loading(false) before its final Success or Error, so
        // observers can always clear the loading state.
        emit(RequestResult.Loading(true))

        val request = Request.Builder().url(url).build()

        // OkHttp returns non-2xx statuses as a response instead of throwing, so those are handled
        // by the status check below.
        val response = retryPolicy.executeWithRetry(operationName = "Fetch Asset Version") {
            httpClient.newCall(request).execute()
        }

        if (!response.isSuccessful) {
            response.close()
            emit(RequestResult.Loading(false))
            emit(
                RequestResult.Error(
                    Exception("HTTP ${response.code}: ${response.message}")
                )
            )
            return@flow
        }

        // Surrounding whitespace or a trailing newline is trimmed before parsing.
        val json = response.body!!.string().trim()
        // Only the parsing is guarded: an exception thrown by a collector out of emit must not be
        // caught and answered with another emit.
        val assetVersionDto = try {
            gson.fromJson(json, AssetVersionDto::class.java)
        } catch (e: Exception) {
            emit(RequestResult.Loading(false))
            emit(RequestResult.Error(Exception("Failed to parse JSON response: ${e.message}")))
            return@flow
        }
        emit(RequestResult.Loading(false))
        emit(RequestResult.Success(assetVersionDto))
    }.catch { exception ->
        emit(RequestResult.Loading(false))
        // This catches exceptions thrown above, such as a request that still fails after retries
        // or an unreadable body.
        emit(RequestResult.Error(exception))
    }
}

/*
 * Runs a debounced, cancellable location search and reports each outcome to a caller-supplied
 * callback. Every call to search first cancels the previous job, so only the newest query can
 * still deliver a Result. Queries shorter than two characters report Cleared at once, on the
 * caller's thread, and launch nothing. Otherwise a coroutine in the given scope waits 300 ms and
 * then queries the service with the current locale, an optional country and the record type. It
 * wraps the answer, or any failure other than cancellation, in a LocationSearchResult.
 */
package com.sollazo.mobileobservatorypro.search

import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.service.LocationSearchService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** Debounced location search controller for the legacy search Activities. */
class LegacyLocationSearchController(
    private val scope: CoroutineScope,
    private val service: LocationSearchService,
    private val localeProvider: () -> String,
    private val countryCodeProvider: () -> String?,
    private val recordType: LocationCatalogRecordType? = null,
) {
    /**
     * The latest launched search; it is readable from outside so an owner can cancel it when it is
     * torn down.
     */
    var searchJob: Job? = null
        private set
    val state: LegacySearchUpdate = LegacySearchUpdate.Cleared

    fun search(query: String?, callback: (LegacySearchUpdate) -> Unit) {
        // A new settled keystroke supersedes all in-flight searches.
        searchJob?.cancel()
        // Null becomes empty and whitespace is trimmed, so "  a " has length 1 and clears the
        // results.
        val input = query.orEmpty().trim()
        if (input.length < MIN_QUERY_LENGTH) {
            callback(LegacySearchUpdate.Cleared)
            return
        }
        searchJob = scope.launch {
            // A new call within this window cancels the job here, before the service is ever
            // queried.
            delay(SEARCH_DEBOUNCE_MILLIS)
            val result = try {
                LocationSearchResult.Success(
                    locations = service.searchLocations(
                        query = input,
                        languageTag = localeProvider(),
                        countryCode = countryCodeProvider()?.takeIf { it.isNotBlank() },
                        type = recordType,
                    ),
                    catalogVersion = "",
                )
            } catch (error: CancellationException) {
                // Rethrown so that cancellation stops the job instead of being reported as an
                // unavailable service.
                throw error
            } catch (error: Exception) {
                // Any other failure is reported as an unavailable service.
                LocationSearchResult.Unavailable(LocationServiceUnavailableReason.SERVICE_UNAVAILABLE)
            }
            // Re-checking cancellation prevents an older provider result from overwriting a
            // newer query or a clear operation.
            coroutineContext.ensureActive()
            val update = LegacySearchUpdate.Result(result)
            callback(update)
        }
    }

    private companion object {
        const val MIN_QUERY_LENGTH = 2
        const val SEARCH_DEBOUNCE_MILLIS = 300L
    }
}

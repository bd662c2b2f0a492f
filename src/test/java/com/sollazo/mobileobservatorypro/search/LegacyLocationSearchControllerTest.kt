/*
 * Drives the legacy location search controller against a fake service that records every query and
 * can be set to fail. Each run builds the controller inside runBlocking, feeds it the inputs one
 * after another, and collects every update it reports. Because runBlocking returns only after the
 * coroutines launched in its scope have finished, all debounced searches have completed before the
 * assertions run.
 */
package com.sollazo.mobileobservatorypro.search

import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.LocationSearchService
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The legacy city/observatory pickers search through this controller: short input clears at once,
 * a newer keystroke within the debounce supersedes the older query, and a failing service is
 * reported as unavailable instead of ending the search.
 */
class LegacyLocationSearchControllerTest {
    /**
     * Records each query with its type and returns one location named after the query, or throws
     * an IOException when fail is set.
     */
    private class Service(private val fail: Boolean) : LocationSearchService {
        val queries = mutableListOf<Pair<String, LocationCatalogRecordType?>>()
        override suspend fun searchLocations(
            query: String, languageTag: String, countryCode: String?, type: LocationCatalogRecordType?, limit: Int,
        ): List<UserLocation> {
            queries += query to type
            if (fail) throw IOException("offline")
            return listOf(UserLocation(id = 1, name = query, latitude = 48.1, longitude = 11.6, elevation = 500.0, timezone = "Europe/Berlin"))
        }
        override suspend fun searchNearbyLocations(latitude: Double, longitude: Double, languageTag: String) = emptyList<UserLocation>()
    }

    private fun run(fail: Boolean, vararg inputs: String): Pair<Service, List<LegacySearchUpdate>> {
        val service = Service(fail)
        val updates = mutableListOf<LegacySearchUpdate>()
        runBlocking {
            // The controller launches its searches in this runBlocking scope, with language "de",
            // country "DE" and the observatory type.
            val controller = LegacyLocationSearchController(this, service, { "de" }, { "DE" }, LocationCatalogRecordType.OBSERVATORY)
            inputs.forEach { controller.search(it) { update -> updates += update } }
        }
        return service to updates
    }

    @Test
    fun shortInputClearsAndOnlyTheLastSettledQueryIsSearched() {
        // A one-letter input yields only Cleared and never reaches the service.
        val (cleared, clearUpdates) = run(false, " a ")
        assertEquals(listOf(LegacySearchUpdate.Cleared), clearUpdates)
        assertEquals(0, cleared.queries.size)

        // "Mu" and "Munich" arrive back to back within the debounce, so only "Munich" is queried
        // and reported.
        val (service, updates) = run(false, "Mu", "Munich")
        assertEquals(listOf("Munich" to LocationCatalogRecordType.OBSERVATORY), service.queries)
        assertEquals(listOf("Munich"), updates.map { ((it as LegacySearchUpdate.Result).value as LocationSearchResult.Success).locations.single().name })
    }

    @Test
    fun aFailingServiceIsReportedUnavailable() {
        // The IOException comes back as one Unavailable update, not as an exception out of search.
        val (_, updates) = run(true, "Munich")
        val result = (updates.single() as LegacySearchUpdate.Result).value
        assertEquals(LocationServiceUnavailableReason.SERVICE_UNAVAILABLE, (result as LocationSearchResult.Unavailable).reason)
    }
}

/*
 * Implements LocationRepository with fixed results and no stored state. Suspend lookups switch to
 * the injected IO dispatcher and return null. Flows emit one value, null or an empty list, and
 * then complete. Save and delete enter the IO dispatcher and do nothing, so calls may come in any
 * order.
 */
package com.sollazo.data.repository

import com.sollazo.common.dispatcher.Dispatcher
import com.sollazo.domain.model.Location
import com.sollazo.domain.repository.LocationRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@Singleton
class LocationRepositoryImpl
    @Inject
    constructor(
        @Dispatcher(Dispatcher.Mpo.IO) private val ioDispatcher: CoroutineDispatcher,
    ) : LocationRepository {
        // Stub implementation: lookups yield no location and writes are ignored.

        override suspend fun getCurrentLocation(): Location? =
            withContext(ioDispatcher) {
                null
            }

        // The flow is cold, so each collector gets one null and then completion, never later
        // updates. It has no flowOn, so emission runs in the collector's context.
        override fun observeCurrentLocation(): Flow<Location?> =
            flow {
                emit(null)
            }

        override suspend fun getLocationByCoordinates(
            latitude: Double,
            longitude: Double,
        ): Location? =
            withContext(ioDispatcher) {
                null
            }

        // The query is not read, so any query, even an empty one, yields one empty list.
        override fun searchLocations(query: String): Flow<List<Location>> =
            flow {
                emit(emptyList())
            }

        override fun getSavedLocations(): Flow<List<Location>> =
            flow {
                emit(emptyList())
            }

        // The location argument is not used, so a later getSavedLocations still emits an empty
        // list.
        override suspend fun saveLocation(location: Location) {
            withContext(ioDispatcher) {
            }
        }

        override suspend fun deleteLocation(location: Location) {
            withContext(ioDispatcher) {
            }
        }
    }

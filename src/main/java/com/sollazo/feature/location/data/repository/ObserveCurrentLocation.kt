/*
 * Builds a cold flow of the current location. On every collection it first runs
 * repairAutomaticTimeZones and fails with TimeZoneUnavailableException if that returns false. It
 * then streams locations from the DataStore preferences.
 */
package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun LocationRepositoryImpl.observeCurrentLocation(): Flow<UserLocation?> =
    flow {
        if (!repairAutomaticTimeZones()) {
            throw TimeZoneUnavailableException()
        }

        emitAll(
            CurrentLocationFlow(
                dataStore(context).data,
                this@observeCurrentLocation
            )
        )
    }

/*
 * Wraps a preferences flow so that every collection installs a fresh HomeLocationCollector,
 * mapping each snapshot to the home location or null.
 */
package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.Preferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomeLocationFlow(
    private val upstream: Flow<Preferences>,
    private val repository: LocationRepositoryImpl
) : Flow<UserLocation?> {
    override suspend fun collect(collector: FlowCollector<UserLocation?>) {
        upstream.collect(HomeLocationCollector(collector, repository))
    }
}

/*
 * Forwards overview effects from a flow to a callback. For each details request, it passes the
 * object id and type.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class SatelliteDatabaseOverviewRouteCollector<T>(
    private val onOpenDetails: (objectId: String, objectType: String) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be an overview effect, or this cast throws.
        val effect = value as SatelliteDatabaseOverviewEffect
        when (effect) {
            is SatelliteDatabaseOverviewEffect.OpenSatelliteDetails -> onOpenDetails(effect.objectId, effect.objectType)
        }
    }
}

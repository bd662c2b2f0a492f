/*
 * Receives one Unit per cache invalidation, logs it and asks the view model to recheck catalog
 * updates with true.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ObserveCatalogCacheInvalidationCollector(
    private val viewModel: ObservatoryDashboardViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Timber.tag(DASHBOARD_VIEWMODEL_TAG).d("Cache invalidated - refreshing catalog updates")
        viewModel.checkCatalogUpdates(true)
    }
}

package com.sollazo.feature.menu.presentation

/**
 * Observe cache invalidation events from repository
 * Refresh catalog updates when cache is cleared
 */
internal suspend fun ObservatoryDashboardViewModel.observeCatalogCacheInvalidationAction() {
    // This suspends until the invalidation flow completes. Each event forces a catalog update
    // check.
    catalogUpdateRepository.observeCacheInvalidation().collect { ObserveCatalogCacheInvalidationCollector(this).emit(Unit) }
}

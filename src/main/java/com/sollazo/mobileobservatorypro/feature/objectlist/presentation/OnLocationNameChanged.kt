package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState

import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Handles a distinct location-name emission.
 *
 * Resets location-dependent caches (object cache, SkyMoonData, day / month
 * check caches), bumps [ObjectListUiState.reloadGeneration], and re-applies
 * the active filter or sorting locally.
 */
internal suspend fun ObjectListViewModel.onLocationNameChanged(locationName: String) {
    Timber.l("ObjectListViewModel")
    Timber.b("Location changed: $locationName")
    cacheInvalidationManager.invalidateAll(objectCache.values, "location changed")

    sharedSkyMoonData = null

    // Also clear day/month check caches
    cachedDayKey = null
    cachedMonthKey = null

    // Increment reload generation
    val newGeneration = mutableUiState.value.reloadGeneration + 1
    Timber.l("ObjectListViewModel")
    Timber.b("Location changed, incrementing reloadGeneration to $newGeneration")
    // Location and generation change in one update, so collectors never see the new location
    // paired with the old generation.
    mutableUiState.update {
        it.copy(location = locationName, reloadGeneration = newGeneration)
    }

    invalidateCachesForDate("location change")

    // Re-apply filter/sorting with new location
    if (mutableFilterSettings.value.isEnabled) {
        Timber.l("ObjectListViewModel")
        Timber.b("🔍 Re-applying filter after location change")
        applyFilter()
    } else {
        Timber.l("ObjectListViewModel")
        Timber.b("🔄 Re-applying sorting after location change (no filter active)")
        applySorting()
    }
}

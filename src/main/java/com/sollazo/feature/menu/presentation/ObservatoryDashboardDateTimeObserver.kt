/*
 * Stores the current yyyy-MM-dd date in two keys and, when either key changes, refreshes the
 * featured objects.
 */
package com.sollazo.feature.menu.presentation

internal fun ObservatoryDashboardViewModel.updateDateKeys() {
    val formattedDate = timeZoneLiveData.value?.toString("yyyy-MM-dd")
    var changed = false
    if (formattedDate != null) {
        if (formattedDate != lastLocationKey) {
            lastLocationKey = formattedDate
            changed = true
        }
        if (formattedDate != lastCatalogKey) {
            lastCatalogKey = formattedDate
            changed = true
        }
    }
    // Called on every pass, with false when the date is null or unchanged.
    updateCelestialObjectInfo(changed)
    if (changed) {
        refreshFeaturedObjects()
    }
}

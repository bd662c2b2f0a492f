package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import timber.log.Timber

/**
 * Saves all filter settings to the persistent preferences
 */
internal suspend fun saveFilterSettingsToPreferences(viewModel: ObjectListViewModel) {
    val preferences = viewModel.preferences
    // The settings are read once here, so changes made during the writes below are not saved.
    val settings = viewModel._filterSettings.value
    
    Timber.tag("ObjectListViewModel").d("💾 saveFilterSettingsToPreferences START")
    Timber.tag("ObjectListViewModel").d("💾 Saving settings: $settings")
    
    preferences.setFilterEnabled(settings.isEnabled)
    // Stored integer codes must keep these exact values (loadFilterSettingsFromPreferences reads
    // them back), or saved filters reload as a different type. Because `when` covers every
    // FilterType, a new enum entry will not compile until it gets a fresh code.
    preferences.setFilterType(when (settings.filterType) {
        com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType.SHOW_ALL -> 0
        com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType.SHOW_ABOVE_HORIZON -> 1
        com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType.SHOW_VISIBLE_CURRENT_PERIOD -> 2
        com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType.SHOW_VISIBLE_FROM_LATITUDE -> 3
        com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType.SHOW_NOW_VISIBLE -> 4
    })
    preferences.setUseMagnitudeFilter(settings.useMagnitudeFilter)
    preferences.setBrightLimit(settings.brightLimit)
    preferences.setFaintLimit(settings.faintLimit)
    preferences.setUseAltitudeFilter(settings.useAltitudeFilter)
    preferences.setMinAltitudeDegrees(settings.minAltitudeDegrees)
    
    Timber.tag("ObjectListViewModel").d("💾 saveFilterSettingsToPreferences END - Settings saved")
    Timber.tag("ObjectListViewModel").d("💾 This will trigger loadFilterSettingsFromPreferences collectLatest")
}

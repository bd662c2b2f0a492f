package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileObservatoryPreferences {
    /**
     * Each edit only writes into the MutablePreferences passed in. Saving that instance is up to
     * the caller who owns it.
     */
    private suspend fun editAnalyticsConsentAsked(
        preferences: MutablePreferences,
        consented: Boolean,
    ) {
        preferences[PreferenceKeys.analyticsConsentAsked] = consented
    }

    private suspend fun editAnalyticsEnabled(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.analyticsEnabled] = enabled
    }

    private suspend fun editAutoDetermineSkyQualityForNewLocations(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.autoDetermineSkyQualityForNewLocations] = enabled
    }

    private suspend fun editAutoRemovePastFavoriteEvents(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.autoRemovePastFavoriteEvents] = enabled
    }

    /**
     * Always writes true, and nothing in this class clears the flag, so the hint stays marked as
     * shown.
     */
    private suspend fun editARCompassDragHintShown(preferences: MutablePreferences) {
        preferences[PreferenceKeys.arCompassDragHintShown] = true
    }

    /**
     * Stored exactly as given. No range check or rounding happens here.
     */
    private suspend fun editCurrentLatitude(
        preferences: MutablePreferences,
        latitude: Double,
    ) {
        preferences[PreferenceKeys.currentLatitude] = latitude
    }

    /**
     * The key is typed, so the value must be a Float. A Double would not compile here.
     */
    private suspend fun editBrightLimit(
        preferences: MutablePreferences,
        brightLimit: Float,
    ) {
        preferences[PreferenceKeys.brightLimit] = brightLimit
    }

    private suspend fun editAutoFetchLocationAtStartup(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.autoFetchLocationAtStartup] = enabled
    }

    private suspend fun editUseMagnitudeFilter(
        preferences: MutablePreferences,
        visible: Boolean,
    ) {
        preferences[PreferenceKeys.useMagnitudeFilter] = visible
    }

    private suspend fun editUseUtc(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.useUtc] = enabled
    }

    private suspend fun editAppLanguage(
        preferences: MutablePreferences,
        language: String,
    ) {
        preferences[PreferenceKeys.appLanguage] = language
    }

    /**
     * Like the drag hint, this only ever sets true. The dismissal is not undone here.
     */
    private suspend fun editAugmentedARSafetyWarningDismissed(preferences: MutablePreferences) {
        preferences[PreferenceKeys.augmentedARSafetyWarningDismissed] = true
    }

    private class UseUtcFlow(
        private val source: Flow<Preferences>,
    ) : Flow<Boolean> {
        /**
         * The flow is cold: each collect starts a new collection of source. It emits once per
         * preferences snapshot, so an unchanged flag is emitted again.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(UseUtcCollector(collector))
    }

    // Maps each preferences snapshot to the UTC flag, defaulting to false when unset.
    private class UseUtcCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) = downstream.emit(value[PreferenceKeys.useUtc] ?: false)
    }

    private class UseMagnitudeFilterFlow(
        private val source: Flow<Preferences>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(MagnitudeFilterCollector(collector))
    }
}

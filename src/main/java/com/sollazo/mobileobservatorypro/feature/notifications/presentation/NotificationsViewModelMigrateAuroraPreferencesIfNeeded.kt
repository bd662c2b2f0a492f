/*
 * Passes migration of legacy aurora preferences on to the aurora preference repository.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

internal suspend fun NotificationsViewModel.migrateAuroraPreferencesIfNeeded() {
    auroraNotificationPreferences.migrateFromLegacyPreferences()
}

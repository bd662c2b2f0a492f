/*
 * Builds the value objects that key cached satellite render catalogs. databaseFingerprint records
 * the download status, a stored date preference, and the database file's modification time and
 * size. satelliteCatalogKey combines that fingerprint with the resolved global toggle and the set
 * of enabled groups, so any change in either yields a different key.
 */
package com.sollazo.mobileobservatorypro.rendercatalog

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.skyview.PreferenceItemCheckBox

internal object RenderCatalogSignatures {
    fun databaseFingerprint(
        context: Context,
        preferences: SharedPreferences
    ): RenderDatabaseFingerprint {
        val applicationContext = context.applicationContext
        val databaseFile = applicationContext.getDatabasePath("v4_satellites.db")
        val isDownloaded = SatelliteDatabaseManager.isDownloaded(applicationContext, false)
        return RenderDatabaseFingerprint(
            downloaded = isDownloaded,
            versionMillis = preferences.getLong(
                "PREFERENCE_ARTIFICIAL_SATELLITE_DATE",
                0L
            ),
            lastModifiedMillis = if (isDownloaded && databaseFile.exists()) {
                databaseFile.lastModified()
            } else {
                0L
            },
            sizeBytes = if (isDownloaded && databaseFile.exists()) {
                databaseFile.length()
            } else {
                0L
            }
        )
    }

    fun satelliteCatalogKey(
        context: Context,
        preferences: SharedPreferences,
        satelliteModeNow: Boolean,
        enabledGroups: Set<SatelliteDisplayGroup>?,
        globalToggleOverride: Boolean?,
    ): SatelliteRenderCatalogKey {
        return SatelliteRenderCatalogKey(
            databaseFingerprint = databaseFingerprint(context, preferences),
            globalToggleEnabled = globalToggleOverride
                ?: (satelliteModeNow || PreferenceItemCheckBox.ShowArtificialSatellites.getCurrentValue(preferences)),
            forceAllSatelliteGroups = satelliteModeNow,
            enabledGroups = when {
                satelliteModeNow -> SatelliteDisplayGroup.displayOrder.toSet()
                enabledGroups == null -> SatelliteDisplayGroup.loadEnabledGroups(preferences)
                else -> enabledGroups
            }
        )
    }
}

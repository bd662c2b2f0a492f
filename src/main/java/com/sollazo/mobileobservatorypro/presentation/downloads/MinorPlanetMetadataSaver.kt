package com.sollazo.mobileobservatorypro.presentation.downloads

import androidx.core.content.edit
import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult

/**
 * Saves version and timestamp metadata for the minor planet database.
 *
 * When [serverData] is provided it is saved directly. When null the metadata is
 * fetched through the view model; if that fails no metadata is saved, but the
 * database is still marked as downloaded.
 */
suspend fun saveMinorPlanetMetadata(
    viewModel: DownloadsViewModel,
    serverData: DbVersionDto?
) {
    val service = viewModel.minorPlanetService
    // Supplied serverData skips the fetch; any non-Success fetch result yields null.
    val resolvedData: DbVersionDto? =
        serverData
            ?: when (val result = viewModel.fetchMinorPlanetVersionResult()) {
                is RequestResult.Success -> result.data
                else -> null
            }
    // Version and timestamp are written together or not at all.
    if (resolvedData != null) {
        service.saveVersionNumber(resolvedData.version)
        service.preferences.edit {
            // lastModified is stored exactly as received, without parsing.
            putString("MinorPlanet_DB_Timestamp", resolvedData.lastModified)
        }
    }
    // Always mark as downloaded.
    service.markDatabaseDownloaded()
}

package com.sollazo.mobileobservatorypro.presentation.downloads

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.data.service.FaintStarDbDownloadService

/**
 * Fetches the latest faint-star-DB version from the service and persists it to
 * SharedPreferences. No-ops when the fetch fails.
 */
suspend fun saveFaintStarDbVersion(service: FaintStarDbDownloadService) {
    // A null version returns early and leaves any previously stored version unchanged.
    val version = service.checkVersion() ?: return
    val prefs = PreferenceManager.getDefaultSharedPreferences(service.context)
    // Saved under a fixed key in the default preferences.
    prefs.edit { putLong("FaintStarsDb_Version", version) }
}

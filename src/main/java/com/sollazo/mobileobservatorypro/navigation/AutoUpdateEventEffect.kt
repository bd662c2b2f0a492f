/*
 * Turns each auto-update event from the manager into a localized snackbar message and shows it,
 * for as long as the calling coroutine stays active. The events flow is collected in order, and
 * showSnackbar suspends until the snackbar is dismissed or times out, so the next event is handled
 * only after the previous message is gone.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEvent
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager

internal suspend fun autoUpdateEventEffect(
    manager: AutoUpdateEventManager,
    resources: Resources,
    snackbarHostState: SnackbarHostState
) {
    manager.events.collect { event ->
        val message = when (event) {
            is AutoUpdateEvent.UpdateStarting -> {
                // The count is passed twice, once to pick the plural form and once as the format
                // argument, so 1 catalog and 3 catalogs can get different wording.
                resources.getQuantityString(
                    R.plurals.auto_update_starting,
                    event.catalogCount,
                    event.catalogCount
                )
            }
            is AutoUpdateEvent.WaitingForWiFi -> {
                resources.getString(R.string.auto_update_waiting_wifi)
            }
            is AutoUpdateEvent.CatalogDownloadSuccess -> {
                // Matches the exact English catalog name; any name that is not listed or is
                // spelled differently is shown unchanged.
                val localizedName = when (event.catalogName) {
                    "Sounds" -> resources.getString(R.string.catalog_name_sounds)
                    "Object Descriptions" -> resources.getString(R.string.catalog_name_object_descriptions)
                    "Landscapes" -> resources.getString(R.string.catalog_name_landscapes)
                    "Faint Stars" -> resources.getString(R.string.catalog_name_faint_stars)
                    "Satellites" -> resources.getString(R.string.catalog_name_satellites)
                    "Minor Planets" -> resources.getString(R.string.catalog_name_minor_planets)
                    "Milky Way" -> resources.getString(R.string.catalog_name_milky_way)
                    else -> event.catalogName
                }
                resources.getString(R.string.catalog_download_success, localizedName)
            }
            is AutoUpdateEvent.UpdateComplete -> {
                resources.getQuantityString(
                    R.plurals.auto_update_complete,
                    event.catalogCount,
                    event.catalogCount
                )
            }
        }
        snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short
        )
    }
}

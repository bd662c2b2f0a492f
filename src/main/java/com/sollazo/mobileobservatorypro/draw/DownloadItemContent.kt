/*
 * Renders one download entry. It looks up every status, action, label and date text from string
 * resources and hands them, with the item's fields and a click action, to the design-system
 * DownloadItem. Content is an extension on AnimatedVisibilityScope, so callers must invoke it
 * inside an AnimatedVisibility content block, as DownloadsListItemContent does. The strings are
 * resolved during composition, so they follow the current configuration each time the content
 * recomposes.
 */
package com.sollazo.mobileobservatorypro.draw

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.DownloadItem
import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.mobileobservatory.R

class DownloadItemContent(
    private val data: DownloadItemData,
    private val onClick: (String) -> Unit,
    private val backgroundRes: Int?
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val itemName = data.itemName
        val itemTitle = data.itemTitle
        val itemDescription = data.itemDescription
        val downloadState = data.downloadState
        val enabled = data.enabled
        val tapToDownload = stringResource(R.string.TapToDownload)
        val checkingVersion = stringResource(R.string.CheckingVersion)
        val downloading = stringResource(R.string.Downloading)
        val extracting = stringResource(R.string.Extracting)
        val installed = stringResource(R.string.Installed)
        val tapToUpdate = stringResource(R.string.TapToUpdate)
        val tapToRetry = stringResource(R.string.TapToRetry)
        val updateAvailable = stringResource(R.string.UpdateAvailable)
        val upToDate = stringResource(R.string.UpToDate)
        val downloadFailed = stringResource(R.string.DownloadFailed)
        val error = stringResource(R.string.Error)
        val version = stringResource(R.string.Version)
        val downloaded = stringResource(R.string.Downloaded)
        val databaseFrom = stringResource(R.string.DatabaseFrom)
        val newDataFrom = stringResource(R.string.NewDataFrom)
        val current = stringResource(R.string.Current)
        val today = stringResource(R.string.Today)
        val yesterday = stringResource(R.string.Yesterday)
        // Keyed on onClick and data, so the same DownloadItemClickAction instance goes to
        // DownloadItem across recompositions until either of them changes. A fresh instance on
        // each pass would hand the component a new lambda every time.
        val onItemClick = remember(onClick, data) { DownloadItemClickAction(onClick, data) }
        // The first five arguments are positional, so their order must match DownloadItem's
        // parameter list; the rest are passed by name.
        DownloadItem(
            itemName,
            itemTitle,
            itemDescription,
            downloadState,
            onItemClick,
            enabled = enabled,
            backgroundRes = backgroundRes,
            action_tap_to_download = tapToDownload,
            state_checking_version = checkingVersion,
            state_downloading = downloading,
            state_extracting = extracting,
            state_installed = installed,
            action_tap_to_update = tapToUpdate,
            action_tap_to_retry = tapToRetry,
            state_update_available = updateAvailable,
            state_up_to_date = upToDate,
            state_download_failed = downloadFailed,
            generic_error = error,
            label_version = version,
            label_downloaded_at = downloaded,
            label_database_from = databaseFrom,
            label_new_data_from = newDataFrom,
            label_current = current,
            date_today = today,
            date_yesterday = yesterday,
        )
    }
}

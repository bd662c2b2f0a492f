/*
 * Builds the faint star database row from faintStarDbService, leaving category and download size
 * empty.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.mobileobservatorypro.R

private suspend fun DownloadsViewModel.loadFaintStarDbItem(): DownloadItemData {
    // State comes from updateDownloadItemState; if getDatabaseVersion throws, the local version
    // counts as 0.
    return buildVersionedDownloadItem(
        itemId = FAINT_STAR_DB_ITEM_ID,
        category = null,
        titleResId = R.string.faint_star_db_title,
        isDownloaded = { faintStarDbService.databaseManager.isDownloaded() },
        checkRemoteVersion = { faintStarDbService.checkVersion() },
        getLocalVersion = { faintStarDbService.databaseManager.getDatabaseVersion() },
        downloadSize = null,
        onDownload = {},
    )
}

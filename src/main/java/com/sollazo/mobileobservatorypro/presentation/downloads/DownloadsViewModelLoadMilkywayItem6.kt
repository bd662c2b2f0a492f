/*
 * Describes the Milkyway row: the downloaded flag comes from milkywayService with appContext, the
 * remote version from MilkywayDownloadService.serverMirrorUrl, and the local version from
 * fetchLocalVersion.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService

private suspend fun DownloadsViewModel.loadMilkywayItem(): DownloadItemData {
    // The default resolver sets the state, and onDownload goes through requestDownload with
    // MILKYWAY_ITEM_ID, as downloadAll does.
    return buildVersionedDownloadItem(
        itemId = MILKYWAY_ITEM_ID,
        category = DownloadCategory.Milkyway,
        titleResId = R.string.image_source_url,
        isDownloaded = { milkywayService.isDownloaded(appContext) },
        checkRemoteVersion = {
            milkywayService.assetPackDownloadService.fetchRemoteVersion(MilkywayDownloadService.serverMirrorUrl)
        },
        getLocalVersion = { milkywayService.fetchLocalVersion() },
        downloadSize = null,
        onDownload = { requestDownload(MILKYWAY_ITEM_ID) },
    )
}

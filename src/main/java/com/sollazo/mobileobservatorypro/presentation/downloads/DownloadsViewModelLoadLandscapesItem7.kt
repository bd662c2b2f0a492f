/*
 * Builds the landscapes row, checking the remote version at LandscapesDownloadService.endpointUrl
 * and the local one through landscapesService.fetchLocalVersion.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService

private suspend fun DownloadsViewModel.loadLandscapesItem(): DownloadItemData {
    // The download action routes through requestDownload with LANDSCAPES_ITEM_ID, the same call
    // downloadAll makes, and the default resolver decides the state.
    return buildVersionedDownloadItem(
        itemId = LANDSCAPES_ITEM_ID,
        category = DownloadCategory.Landscapes,
        titleResId = R.string.landscapes_local,
        isDownloaded = { LandscapesDownloadService.isDownloaded(landscapesService.context) },
        checkRemoteVersion = {
            landscapesService.assetPackDownloadService.fetchRemoteVersion(LandscapesDownloadService.endpointUrl)
        },
        getLocalVersion = { landscapesService.fetchLocalVersion() },
        downloadSize = null,
        onDownload = { requestDownload(LANDSCAPES_ITEM_ID) },
    )
}

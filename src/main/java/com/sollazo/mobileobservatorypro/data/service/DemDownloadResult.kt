package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.domain.model.DemTile

/**
 * Sealed class representing the outcome of a DEM download operation.
 */
sealed class DemDownloadResult {

    /**
     * Successful download with the downloaded tiles.
     */
    data class Success(val tiles: List<DemTile>) : DemDownloadResult()

    /**
     * Partial success: some tiles downloaded, others failed.
     * @param downloaded Successfully downloaded tiles
     * @param failed Tiles that failed to download
     */
    data class PartialSuccess(
        val downloaded: List<DemTile>,
        val failed: Set<String>
    ) : DemDownloadResult()

    /**
     * Failure with error information.
     * @param errorCode The type of error that occurred
     * @param message Optional detailed message about the error
     */
    data class Error(
        val errorCode: DemDownloadError,
        val message: String?
    ) : DemDownloadResult()
}

/*
 * Outcome of a local horizon request: tiles still to download with an estimated size, a computed
 * TopographicHorizon, or an error code with an optional message.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.domain.model.TopographicHorizon

sealed class LocalHorizonResult {
    data class NeedTileDownload(
        val missingTiles: Set<String>,
        val estimatedSizeMB: Float,
    ) : LocalHorizonResult()

    data class Success(val horizon: TopographicHorizon) : LocalHorizonResult()

    data class Error(
        val errorCode: LocalHorizonError,
        val message: String? = null,
    ) : LocalHorizonResult()
}

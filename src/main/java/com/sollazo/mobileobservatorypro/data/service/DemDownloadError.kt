package com.sollazo.mobileobservatorypro.data.service

/**
 * Why a DEM tile download failed. LocalHorizonComputeService maps by position: STORAGE_FULL (2) and
 * TILE_NOT_AVAILABLE (4, no elevation data for that square) have their own horizon errors.
 */
enum class DemDownloadError { NETWORK_ERROR, SERVER_ERROR, STORAGE_FULL, INVALID_FILE, TILE_NOT_AVAILABLE }

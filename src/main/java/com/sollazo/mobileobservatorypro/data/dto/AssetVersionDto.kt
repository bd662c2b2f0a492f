package com.sollazo.mobileobservatorypro.data.dto

/**
 * The version file served beside a downloadable asset pack (version.json), read by Gson: the
 * pack's version number.
 */
data class AssetVersionDto(
    val version: Long,
)

package com.sollazo.mobileobservatorypro.data.service

/** Configuration of a downloadable asset pack. */
data class AssetPackConfig(
    val name: String,
    val description: String,
    val downloadUrl: String,
    val versionUrl: String,
    val localFileName: String,
    val preferenceKey: String,
    val versionPreferenceKey: String,
    val fileSizeMB: Float,
)

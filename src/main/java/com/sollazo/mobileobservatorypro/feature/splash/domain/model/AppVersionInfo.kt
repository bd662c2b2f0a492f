package com.sollazo.mobileobservatorypro.feature.splash.domain.model

/**
 * Data class holding version comparison information.
 */
data class AppVersionInfo(
    val currentVersion: Int,
    val lastVersion: Int,
    val versionName: String,
    val isFirstInstall: Boolean,
    val needsDatabaseUpdate: Boolean
)

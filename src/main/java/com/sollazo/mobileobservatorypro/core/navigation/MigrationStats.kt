package com.sollazo.mobileobservatorypro.core.navigation

/**
 * Data class for migration statistics
 */
data class MigrationStats(
    val totalScreens: Int,
    val migratedScreens: Int,
    val enabledScreens: Int,
    val migrationPercentage: Int,
    val enabledPercentage: Int,
)

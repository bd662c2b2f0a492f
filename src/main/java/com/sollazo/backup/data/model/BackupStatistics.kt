/*
 * Holds per-category counts of records and files in a backup, plus two byte sizes, as one
 * serializable value. Every field defaults to zero, so a caller can fill in only the categories it
 * counted. getTotalCount adds up the 19 record counts into a single Int.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization decodes input that lacks a field by
 * using 0 for it. An empty JSON object therefore yields all-zero statistics and a total count of
 * 0.
 */
@Serializable
data class BackupStatistics(
    val favoriteListsCount: Int = 0,
    val favoriteListItemsCount: Int = 0,
    val previousObjectsCount: Int = 0,
    val favoriteEventsCount: Int = 0,
    val skyViewScenesCount: Int = 0,
    val observingListsCount: Int = 0,
    val observingListItemsCount: Int = 0,
    val observationLogsCount: Int = 0,
    val observationPhotosCount: Int = 0,
    val telescopesCount: Int = 0,
    val eyepiecesCount: Int = 0,
    val binocularsCount: Int = 0,
    val camerasCount: Int = 0,
    val filtersCount: Int = 0,
    val mountsCount: Int = 0,
    val lensesCount: Int = 0,
    val favoriteLocationsCount: Int = 0,
    val eventPresetsCount: Int = 0,
    val skyAreaSearchPresetsCount: Int = 0,
    val screenshotFilesCount: Int = 0,
    val photoFilesCount: Int = 0,
    val totalSizeBytes: Long = 0,
    val mediaSizeBytes: Long = 0
) {
    // Sum of record counts; screenshot/photo file counts and sizes are not included.
    fun getTotalCount(): Int = 
        favoriteListsCount + favoriteListItemsCount + previousObjectsCount +
        favoriteEventsCount + skyViewScenesCount + observingListsCount +
        observingListItemsCount + observationLogsCount + observationPhotosCount +
        telescopesCount + eyepiecesCount + binocularsCount + camerasCount +
        filtersCount + mountsCount + lensesCount + favoriteLocationsCount +
        eventPresetsCount + skyAreaSearchPresetsCount
}

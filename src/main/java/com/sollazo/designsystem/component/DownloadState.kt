/*
 * Models the stages a download goes through as a sealed hierarchy, so a when over it can be
 * exhaustive; only InProgress, Extracting, UpdateAvailable, Success and Error carry data.
 */
package com.sollazo.designsystem.component

/**
 * Sealed class representing different download states
 */
sealed class DownloadState {
    object NotStarted : DownloadState()
    /**
     * Every field defaults to zero or null, so InProgress() alone is a valid starting state.
     */
    data class InProgress(
        val progress: Float = 0f,
        val bytesDownloaded: Long = 0,
        val totalBytes: Long = 0,
        val timeRemainingSeconds: Int? = null
    ) : DownloadState()
    
    object CheckingVersion : DownloadState()

    data class Extracting(val progress: Float = 0f) : DownloadState()

    data class UpdateAvailable(val currentTimestamp: String? = null, val newTimestamp: String? = null) : DownloadState()

    data class Success(
        val version: String? = null,
        val downloadDate: String? = null,
        val databaseTimestamp: String? = null
    ) : DownloadState()
    data class Error(val message: String) : DownloadState()
}

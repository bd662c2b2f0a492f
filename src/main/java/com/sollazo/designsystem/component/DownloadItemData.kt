package com.sollazo.designsystem.component

/**
 * Data class for download item display
 */
data class DownloadItemData(
    val id: String,
    val title: String,
    val description: String,
    val fileSize: String,
    val downloadState: DownloadState,
    val enabled: Boolean = true
)

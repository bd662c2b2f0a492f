package com.sollazo.designsystem.component

/**
 * Data class for right ascension with hours and optional minutes.
 */
data class CompactRightAscension(
    val hours: String,
    val minutes: String? = null
)

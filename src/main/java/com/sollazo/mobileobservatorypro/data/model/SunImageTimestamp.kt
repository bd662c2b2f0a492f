package com.sollazo.mobileobservatorypro.data.model

/**
 * The data class with image timestamp information
 */
data class SunImageTimestamp(
    val filename: String,
    val timestamp: String,
    val unixTime: Long
)

package com.sollazo.mobileobservatorypro.presentation.location

import android.location.Address

/**
 * Search result data class
 */
data class SearchResult(
    val displayName: String,
    val latitude: Double,
    val longitude: Double,
    val address: Address? = null
)

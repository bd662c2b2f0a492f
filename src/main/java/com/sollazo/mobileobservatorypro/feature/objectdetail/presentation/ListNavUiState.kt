package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

/** Vorheriges/nächstes Objekt in einer optionalen Navigationsliste. */
data class ListNavUiState(
    val previousName: String?,
    val nextName: String?,
    val currentIndex: Int,
    val total: Int,
)

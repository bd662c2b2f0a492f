package com.sollazo.mobileobservatorypro.feature.search.presentation.model

/** The two tabs of the search screen: search by name, or search a region of the sky. */
enum class SearchMode {
    Text,
    Area,
}

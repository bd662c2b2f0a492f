package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

/**
 * Orders of the saved scenes list; the screen labels each one and sorts by it (newest first by default).
 */
enum class SceneSortOption {
    DATE_DESC,
    DATE_ASC,
    NAME_ASC,
    NAME_DESC,
    LOCATION_ASC,
    LOCATION_DESC
}

package com.sollazo.mobileobservatorypro.feature.search.domain.model

/**
 * The steps a sky-area search reports, in the order they run (the search view model labels them by
 * ordinal: preparing, loading catalogues, filtering candidates, finalizing).
 */
enum class SkyAreaSearchProgressPhase {
    Preparing,
    LoadingCatalogs,
    FilteringCandidates,
    Finalizing,
}

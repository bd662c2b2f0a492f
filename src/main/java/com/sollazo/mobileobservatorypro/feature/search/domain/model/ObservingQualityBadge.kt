package com.sollazo.mobileobservatorypro.feature.search.domain.model

/** Short observing hints the sky-area search and the object lists attach to a result. */
enum class ObservingQualityBadge {
    HighNow,
    LowAltitude,
    Bright,
    Binocular,
    NeedsTelescope,
    DarkSkyTarget,
}

package com.sollazo.mobileobservatorypro.feature.search.domain.model

/** Why the sky-area search ranked a result where it did (collected while scoring each candidate). */
enum class SkyAreaRankReason {
    HighAltitude,
    LowAltitude,
    BrightObject,
    EquipmentFriendly,
    NeedsMoreAperture,
    InterestingType,
    DarkSkyObject,
}

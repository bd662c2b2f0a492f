package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

/** How much the Moon's light disturbs an object, from none to severe (rising score order). */
enum class MoonInterferenceLevel {
    NONE,
    MINIMAL,
    MODERATE,
    SIGNIFICANT,
    SEVERE,
}

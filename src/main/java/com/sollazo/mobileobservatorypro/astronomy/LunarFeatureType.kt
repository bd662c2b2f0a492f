package com.sollazo.mobileobservatorypro.astronomy

/**
 * Kind of a named lunar surface feature. The order is relied on by ordinal (MoonFeatureOverlayDraw
 * treats MARE, SINUS, LACUS, PALUS, OCEANUS, BASIN, PLATEAU, PLAIN, REGION and SWIRL as areas).
 */
enum class LunarFeatureType {
    CRATER,
    MARE,
    MONS,
    VALLIS,
    SINUS,
    LACUS,
    PALUS,
    OCEANUS,
    RUPES,
    BASIN,
    RILLE,
    RIDGE,
    PLATEAU,
    DOME,
    PLAIN,
    REGION,
    SWIRL,
    RAY
}

package com.sollazo.mobileobservatorypro.astronomy

/**
 * The main classes of variable stars, numbered 1 to 6 in the catalogue (VariabilityClassMap).
 */
enum class VariabilityClass {
    EruptiveVariable,
    PulsatingVariable,
    RotatingVariable,
    CataclysmicVariable,
    EclipsingVariable,
    XRayVariable
}

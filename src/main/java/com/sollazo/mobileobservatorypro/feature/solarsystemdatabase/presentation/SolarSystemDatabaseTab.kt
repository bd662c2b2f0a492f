package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

/**
 * The tabs of the solar-system database screen, in the tab row's order: the overview cards and the
 * object list.
 */
enum class SolarSystemDatabaseTab {
    Overview,
    Objects,
}

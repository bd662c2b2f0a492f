/*
 * User actions on the overview screen: retry the load, or switch to a given tab.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

sealed interface SolarSystemDatabaseOverviewEvent {
    data object Retry : SolarSystemDatabaseOverviewEvent
    data class TabSelected(val tab: SolarSystemDatabaseTab) : SolarSystemDatabaseOverviewEvent
}

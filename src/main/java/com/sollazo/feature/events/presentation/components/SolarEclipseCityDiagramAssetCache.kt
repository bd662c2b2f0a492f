/*
 * Shares one unbounded, insertion-ordered map from location lists to city diagram lists.
 */
package com.sollazo.feature.events.presentation.components

private object SolarEclipseCityDiagramAssetCache {
    val diagrams = LinkedHashMap<List<SolarEclipseGlobeLocation>, List<SolarEclipseCityDiagram>>()
}

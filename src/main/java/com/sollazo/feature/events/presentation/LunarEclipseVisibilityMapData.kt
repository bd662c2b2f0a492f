/*
 * Holds what a lunar eclipse visibility map draws: sub-lunar latitude and longitude at P1, P4,
 * maximum and U1–U4, the observer's position, and a contact list.
 */
package com.sollazo.feature.events.presentation

/**
 * Each U1–U4 coordinate defaults to null and contacts defaults to empty.
 */
data class LunarEclipseVisibilityMapData(
    val subLunarP1Lat: Float,
    val subLunarP1Lon: Float,
    val subLunarU1Lat: Float? = null,
    val subLunarU1Lon: Float? = null,
    val subLunarU2Lat: Float? = null,
    val subLunarU2Lon: Float? = null,
    val subLunarU3Lat: Float? = null,
    val subLunarU3Lon: Float? = null,
    val subLunarU4Lat: Float? = null,
    val subLunarU4Lon: Float? = null,
    val subLunarP4Lat: Float,
    val subLunarP4Lon: Float,
    val subLunarMaxLat: Float,
    val subLunarMaxLon: Float,
    val observerLat: Float,
    val observerLon: Float,
    val contacts: List<LunarEclipseVisibilityMapContact> = emptyList(),
)

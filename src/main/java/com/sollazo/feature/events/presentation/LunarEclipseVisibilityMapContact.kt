/*
 * Links a contact id to a latitude, a longitude and a jd time.
 */
package com.sollazo.feature.events.presentation

data class LunarEclipseVisibilityMapContact(
    val id: String,
    val latitude: Float,
    val longitude: Float,
    val jd: Double
)

/*
 * Holds an observer's latitude and longitude as a plain value.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

data class ObserverPosition(
    val latitude: Double,
    val longitude: Double
)

/*
 * Holds where a scene was observed, with the place name and timezone id as strings.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model

data class SceneLocation(
    val latitude: Float,
    val longitude: Float,
    val elevation: Float,
    val name: String,
    val timezoneId: String
)

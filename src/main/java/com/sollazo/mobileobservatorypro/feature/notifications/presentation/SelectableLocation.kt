/*
 * Pairs a location id with its name and optional country.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

data class SelectableLocation(
    val id: Int,
    val name: String,
    val country: String?
)

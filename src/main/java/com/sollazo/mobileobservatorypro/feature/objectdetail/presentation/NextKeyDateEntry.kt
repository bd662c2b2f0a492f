/*
 * Bundles one event's label, formatted date and detail text; sortJd defaults to 0.0.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

data class NextKeyDateEntry(
    val eventLabel: String,
    val dateFormatted: String,
    val detailText: String,
    val sortJd: Double = 0.0,
)

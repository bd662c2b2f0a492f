/*
 * Holds a short description text together with its longer form.
 */
package com.sollazo.mobileobservatorypro.domain.model

data class CombinedEventDescriptions(
    val description: String,
    val longDescription: String
)

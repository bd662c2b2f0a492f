/*
 * Holds one path choice, a typeKey with its title and description, listed in
 * PlanispherePopupState.pathOptions.
 */
package com.sollazo.feature.planisphere.presentation

data class PlanispherePathOption(
    val typeKey: String,
    val title: String,
    val description: String
)

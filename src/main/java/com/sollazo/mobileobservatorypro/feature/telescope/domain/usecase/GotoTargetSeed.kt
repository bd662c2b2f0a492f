/*
 * Carries an object id to resolve and an optional name that overrides the resolved one.
 */
package com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase

data class GotoTargetSeed(
    val objectId: String,
    val preferredName: String? = null
)

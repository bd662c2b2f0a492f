/*
 * Immutable feedback record: experience and working-status values, the protocol used, optional
 * model and text, plus app and Android versions.
 */
package com.sollazo.feature.telescope.domain.model

import com.sollazo.core.telescope.model.TelescopeProtocol

data class BetaFeedback(
    val overallExperience: Experience,
    val didItWork: WorkingStatus,
    val protocol: TelescopeProtocol,
    val telescopeModel: String?,
    val writtenFeedback: String?,
    val appVersion: String,
    val androidVersion: Int
)

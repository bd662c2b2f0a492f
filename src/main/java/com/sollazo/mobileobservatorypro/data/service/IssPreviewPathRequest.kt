/*
 * Bundles five Double values for a path preview; riseJD, visibilityStartJD and setJD may be null.
 */
package com.sollazo.mobileobservatorypro.data.service

data class IssPreviewPathRequest(
    val renderJD: Double,
    val pathEventJD: Double,
    val riseJD: Double?,
    val visibilityStartJD: Double?,
    val setJD: Double?,
)

/*
 * Holds one calculated eclipse as an immutable value. It carries global figures and figures for
 * one observer, such as the local maximum time, local magnitude, contact times and a visibility
 * flag for each contact.
 */
package com.sollazo.feature.eclipses.domain.model

/**
 * As a data class, events with equal fields compare equal and copy() can change single fields. The
 * last nine parameters default to null, so callers may leave them out.
 */
data class EclipseEvent(
    val id: String,
    val eclipseCategory: EclipseCategory,
    val eclipseType: EclipseType,
    val dateMaximumJd: Double,
    val dateMaximumLocalJd: Double?,
    val magnitude: Double,
    val magnitudeLocal: Double,
    val gamma: Double,
    val durationTotality: Double?,
    val durationPartial: Double?,
    val obscuration: Double,
    val isVisible: Boolean,
    val visibilityDescription: String,
    val dateFirstContactJd: Double?,
    val dateSecondContactJd: Double?,
    val dateThirdContactJd: Double?,
    val dateLastContactJd: Double?,
    val dateTotalityStartJd: Double?,
    val dateTotalityEndJd: Double?,
    val visibleFirstContact: Boolean,
    val visibleSecondContact: Boolean,
    val visibleMaximum: Boolean,
    val visibleThirdContact: Boolean,
    val visibleLastContact: Boolean,
    val hemisphereOfMaximum: Int,
    val magnitudePenumbral: Double? = null,
    val localEclipseType: EclipseType? = null,
    val visibleTotalityStart: Boolean? = null,
    val visibleTotalityEnd: Boolean? = null,
    val lunarShadowU: Double? = null,
    val observerLatitude: Double? = null,
    val observerLongitude: Double? = null,
    val localVisibilityStartJd: Double? = null,
    val localVisibilityEndJd: Double? = null,
)

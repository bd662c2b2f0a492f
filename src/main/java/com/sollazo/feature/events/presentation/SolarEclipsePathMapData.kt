/*
 * Holds the inputs for drawing an eclipse path as one immutable value. These are the x, y, d, mu,
 * l1 and l2 coefficient lists taken around t0Hours, tanF1 and tanF2, a tMinHours to tMaxHours
 * window, the greatest-eclipse point and the observer's position.
 */
package com.sollazo.feature.events.presentation

/**
 * Every field from observerTimezoneId on defaults to null or an empty shadowFrames list, so
 * callers may omit them. Generated equality compares the coefficient and frame lists by their
 * elements.
 */
data class SolarEclipsePathMapData(
    val eclipseTypeName: String,
    val deltaTSeconds: Double,
    val t0Hours: Double,
    val xCoefficients: List<Double>,
    val yCoefficients: List<Double>,
    val dCoefficients: List<Double>,
    val muCoefficients: List<Double>,
    val l1Coefficients: List<Double>,
    val l2Coefficients: List<Double>,
    val tanF1: Double,
    val tanF2: Double,
    val tMinHours: Double,
    val tMaxHours: Double,
    val greatestEclipseUtJd: Double,
    val greatestEclipseTdHours: Double,
    val greatestEclipseLatitude: Float,
    val greatestEclipseLongitude: Float,
    val observerLatitude: Float,
    val observerLongitude: Float,
    val observerTimezoneId: String? = null,
    val globalStartOffsetHours: Double? = null,
    val globalEndOffsetHours: Double? = null,
    val shadowFrames: List<SolarEclipseShadowFrame> = emptyList(),
    val observerCoverageLabel: String? = null,
    val observerMaximumTimeLabel: String? = null,
    val observerVisibilityWindowLabel: String? = null,
    val observerTypeName: String? = null,
    val observerTypeLabel: String? = null
)

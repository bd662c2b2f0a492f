/*
 * Pairs two Float magnitudes, faintest and brightest, with data-class value equality.
 */
package com.sollazo.designsystem.component.variablestar

data class DisplayMagnitudeRange(val faintestMag: Float, val brightestMag: Float)

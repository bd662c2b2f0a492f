/*
 * Pairs a reference epoch in Julian days with a period in days.
 */
package com.sollazo.designsystem.component.variablestar

data class Ephemeris(val epochJD: Double, val periodDays: Double)

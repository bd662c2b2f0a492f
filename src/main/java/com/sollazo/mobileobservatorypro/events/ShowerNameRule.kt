/*
 * Holds a list of string tokens together with a whole number of days, as an internal immutable
 * value with generated equality.
 */
package com.sollazo.mobileobservatorypro.events

internal data class ShowerNameRule(
    val tokens: List<String>,
    val halfWindowDays: Int
)

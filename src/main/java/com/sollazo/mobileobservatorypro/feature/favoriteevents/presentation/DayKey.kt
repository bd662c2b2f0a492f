/*
 * Holds a calendar day as year, month and day, compared by value.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

private data class DayKey(val year: Int, val month: Int, val day: Int)

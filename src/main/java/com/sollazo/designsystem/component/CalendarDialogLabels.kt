package com.sollazo.designsystem.component

/**
 * UI text for the calendar dialog, with English defaults.
 */
data class CalendarDialogLabels(
    val dayLabel: String = "Day",
    val riseLabel: String = "Rise",
    val setLabel: String = "Set",
    val todayLabel: String = "Today",
    val closeLabel: String = "Close",
    val distanceLabel: String = "Distance",
    val constellationLabel: String = "Constellation",
)

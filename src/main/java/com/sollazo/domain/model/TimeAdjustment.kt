package com.sollazo.domain.model

/**
 * Each step pairs a short label with an action run with the adjuster as receiver. The adjuster's
 * setters add their argument: setLatitude hours, setLongitude minutes, setElevation days and
 * setResolution months.
 */
sealed class TimeAdjustment(val label: String, val adjustment: TimeAdjuster.() -> Unit) {
    data object MinusMonth : TimeAdjustment("-1M", { setResolution(-1) })
    data object MinusWeek  : TimeAdjustment("-1w", { setElevation(-7.0) })
    data object MinusDay   : TimeAdjustment("-1d", { setElevation(-1.0) })
    data object MinusHour  : TimeAdjustment("-1h", { setLatitude(-1.0) })
    data object MinusMinute : TimeAdjustment("-1min", { setLongitude(-1.0) })
    data object PlusMinute  : TimeAdjustment("+1min", { setLongitude(1.0) })
    data object PlusHour    : TimeAdjustment("+1h", { setLatitude(1.0) })
    data object PlusDay     : TimeAdjustment("+1d", { setElevation(1.0) })
    data object PlusWeek    : TimeAdjustment("+1w", { setElevation(7.0) })
    data object PlusMonth   : TimeAdjustment("+1M", { setResolution(1) })

    companion object {
        // ALL runs from -1M to +1M with no zero step; a new step is listed only if added here.
        val ALL = listOf(MinusMonth, MinusWeek, MinusDay, MinusHour, MinusMinute,
                         PlusMinute, PlusHour, PlusDay, PlusWeek, PlusMonth)
    }
}

package com.sollazo.domain.model

import java.util.Calendar

/**
 * Each step pairs a short label with an action run with the adjuster as receiver.
 */
sealed class TimeAdjustment(val label: String, val adjustment: TimeAdjuster.() -> Unit) {
    data object MinusMonth : TimeAdjustment("-1M", { (this as GregorianCalendarUnused).add(Calendar.MONTH, -1) })
    data object MinusWeek  : TimeAdjustment("-1w", { (this as GregorianCalendarUnused).add(Calendar.DAY_OF_MONTH, -7) })
    data object MinusDay   : TimeAdjustment("-1d", { (this as GregorianCalendarUnused).add(Calendar.DAY_OF_MONTH, -1) })
    data object MinusHour  : TimeAdjustment("-1h", { (this as GregorianCalendarUnused).add(Calendar.HOUR_OF_DAY, -1) })
    data object MinusMinute : TimeAdjustment("-1min", { (this as GregorianCalendarUnused).add(Calendar.MINUTE, -1) })
    data object PlusMinute  : TimeAdjustment("+1min", { (this as GregorianCalendarUnused).add(Calendar.MINUTE, 1) })
    data object PlusHour    : TimeAdjustment("+1h", { (this as GregorianCalendarUnused).add(Calendar.HOUR_OF_DAY, 1) })
    data object PlusDay     : TimeAdjustment("+1d", { (this as GregorianCalendarUnused).add(Calendar.DAY_OF_MONTH, 1) })
    data object PlusWeek    : TimeAdjustment("+1w", { (this as GregorianCalendarUnused).add(Calendar.DAY_OF_MONTH, 7) })
    data object PlusMonth   : TimeAdjustment("+1M", { (this as GregorianCalendarUnused).add(Calendar.MONTH, 1) })

    companion object {
        // ALL runs from -1M to +1M with no zero step; a new step is listed only if added here.
        val ALL = listOf(MinusMonth, MinusWeek, MinusDay, MinusHour, MinusMinute,
                         PlusMinute, PlusHour, PlusDay, PlusWeek, PlusMonth)
    }
}

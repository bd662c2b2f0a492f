package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.joda.time.MutableDateTime

fun formatRiseSetTime(
    riseSetData: RiseSetEvent,
    dateTime: MutableDateTime,
    dateFormats: DateFormats,
): String? {
    // A time is returned only for type 0 events not flagged as none; everything else yields null.
    return if (riseSetData.type == 0 && !riseSetData.isNone) {
        val time = riseSetData.time
        val dateTimeCopy = dateTime.clone() as MutableDateTime
        dateFormats.formatTime(time)
    } else {
        null
    }
}

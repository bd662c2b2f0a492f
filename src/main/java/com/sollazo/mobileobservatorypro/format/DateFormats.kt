package com.sollazo.mobileobservatorypro.format

import android.content.Context
import android.text.TextUtils
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Date and time texts of the app. Dates follow the app language (LanguageSetting); times follow
 * the 24-hour setting, read from CurrentDate at each use, so a change in Settings shows at once.
 * The static members use the last one built.
 */
class DateFormats @Inject constructor(@ApplicationContext val context: Context) {

    val is24Hour: Boolean get() = CurrentDate.getInstance(context).is24Hour

    init {
        instance = this
    }

    fun getLocale(): Locale = locale()

    private fun timeFormatter(withSeconds: Boolean): DateTimeFormatter {
        val pattern = if (is24Hour) {
            if (withSeconds) "H:mm:ss" else "H:mm"
        } else {
            if (withSeconds) "h:mm:ss a" else "h:mm a"
        }
        // AM/PM stays in English, as in the 12-hour texts NiceLayout writes.
        return DateTimeFormat.forPattern(pattern).withLocale(if (is24Hour) locale() else Locale.US)
    }

    fun formatTime(dateTime: ReadableInstant): String = timeFormatter(false).print(dateTime)

    fun formatShortTime(dateTime: ReadableInstant): String = formatTime(dateTime)

    fun formatTimeValue(dateTime: ReadableInstant): String = formatTime(dateTime)

    fun formatNiceTime(dateTime: ReadableInstant): String = formatTime(dateTime)

    fun formatTimeWithSeconds(dateTime: ReadableInstant): String = timeFormatter(true).print(dateTime)

    fun formatTimePrecise(dateTime: ReadableInstant): String = formatTimeWithSeconds(dateTime)

    /**
     * Hours of the day (decimal, may be negative) as a clock time, minutes floored: 13.5 gives
     * "13:30" or "1:30 PM".
     */
    fun formatHours(hours: Double): String {
        val sign = if (hours < 0.0) "-" else ""
        val h = kotlin.math.abs(hours).toInt()
        val minutes = kotlin.math.floor((kotlin.math.abs(hours) - h) * 60.0).toInt()
        val mm = if (minutes < 10) "0$minutes" else minutes.toString()
        return when {
            is24Hour -> "$sign$h:$mm"
            h >= 12 -> "$sign${if (h > 12) h - 12 else h}:$mm PM"
            else -> "$sign${if (h == 0) 12 else h}:$mm AM"
        }
    }

    fun formatHour(hour: Double): String = formatHours(hour)

    fun formatHour(hour: Int): String = formatHours(hour.toDouble())

    fun formatDayOfWeek(dateTime: ReadableInstant): String =
        DateTimeFormat.forPattern("EEE").withLocale(locale()).print(dateTime)

    /** Medium date with the time, in this object's 12/24-hour form. */
    fun geMedDateTime(): DateTimeFormatter = DateTimeFormat.forPattern(
        DateTimeFormat.patternForStyle("M-", locale()) + " " + if (is24Hour) "H:mm" else "h:mm a"
    ).withLocale(locale())

    companion object {
        @Volatile
        private var instance: DateFormats? = null

        /** The last DateFormats built; the app builds one at start (MyDateFormats, injection). */
        @JvmStatic
        fun getInstance(): DateFormats = instance
            ?: throw IllegalStateException("DateFormats has not been built yet")

        @JvmStatic
        fun locale(): Locale = LanguageSetting.currentLocale

        @JvmStatic
        fun currentLocale(): Locale = locale()

        /** Zone of the app's current date. */
        @JvmStatic
        fun getTimeZone(): DateTimeZone =
            CurrentDate.instance?.dateTime?.zone ?: DateTimeZone.getDefault()

        @JvmStatic
        fun formatDate(dateTime: ReadableInstant): String =
            DateTimeFormat.longDate().withLocale(locale()).print(dateTime)

        @JvmStatic
        fun formatDateHtml(dateTime: ReadableInstant): String = TextUtils.htmlEncode(formatDate(dateTime))

        @JvmStatic
        fun formatDateShort(dateTime: ReadableInstant): String =
            DateTimeFormat.shortDate().withLocale(locale()).print(dateTime)

        @JvmStatic
        fun formatShortDate(dateTime: ReadableInstant): String = formatDateShort(dateTime)

        @JvmStatic
        fun formatFullDate(dateTime: ReadableInstant): String =
            DateTimeFormat.fullDate().withLocale(locale()).print(dateTime)

        @JvmStatic
        fun formatDay(dateTime: ReadableInstant): String =
            DateTimeFormat.forPattern("EEE, ").withLocale(locale()).print(dateTime) + formatDate(dateTime)

        @JvmStatic
        fun formatDayHeader(dateTime: ReadableInstant): String = formatFullDate(dateTime)

        /** Date and time; the time in the 12/24-hour form of the last DateFormats built. */
        @JvmStatic
        fun formatDateTime(dateTime: ReadableInstant): String {
            val time = instance?.formatTime(dateTime)
                ?: DateTimeFormat.forPattern("H:mm").print(dateTime)
            return formatDate(dateTime) + " " + time
        }

        /** Language-neutral date (year-month-day), for UT texts. */
        @JvmStatic
        fun universalDateFormat(): DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)
    }
}

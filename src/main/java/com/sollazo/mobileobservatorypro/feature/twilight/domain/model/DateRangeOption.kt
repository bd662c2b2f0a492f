package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R
import org.joda.time.DurationFieldType

/**
 * The three columns the twilight tables compare: today, then a start startOffset units ahead and an
 * end endOffset units after that start (TwilightViewModel.buildDayOffsets). The column headers
 * the view model gives each option follow these offsets.
 */
enum class DateRangeOption(
    @param:StringRes val labelRes: Int,
    val unit: DurationFieldType,
    val startOffset: Int,
    val endOffset: Int
) {
    TWO_DAYS(R.string.date_range_two_days, DurationFieldType.days(), 1, 1),
    ONE_WEEK(R.string.date_range_one_week, DurationFieldType.days(), 1, 6),
    TWO_WEEKS(R.string.date_range_two_weeks, DurationFieldType.days(), 7, 7),
    ONE_MONTH(R.string.date_range_one_month, DurationFieldType.months(), 1, 1);

    companion object {
        val DEFAULT = TWO_DAYS
    }
}

/*
 * Ignores the emitted string and rebuilds the day and year visibility labels from the current date
 * position, leaving both as they were when no position exists.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.format.DateFormats
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DurationFieldType
import org.joda.time.MutableDateTime

internal class VisibilityLabelCollector(private val viewModel: ObjectDetailViewModel) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val context = viewModel.context
        val position = viewModel.positionSource.currentDatePosition() ?: return
        viewModel.dayLabel.value = context.getString(R.string.VisibilityDay, DateFormats.formatDay(position.dateTime))

        // Range from the first day of the current month to the last day of the month 11 months later
        val monthStart = position.dateTime.clone() as MutableDateTime
        // Cloning leaves the position's own date unchanged.
        monthStart.setDayOfMonth(1)
        val monthStartStr = DateFormats.formatDate(monthStart)
        val rangeEnd = monthStart.clone() as MutableDateTime
        // A mid-March date reaches 1 February of the next year here, then that month's last day
        // below, so the range spans twelve whole months.
        rangeEnd.add(DurationFieldType.months(), 11)
        rangeEnd.setDayOfMonth(rangeEnd.dayOfMonth().maximumValue)
        val rangeEndStr = DateFormats.formatDate(rangeEnd)
        viewModel.yearLabel.value = context.getString(R.string.VisibilityYear, monthStartStr, rangeEndStr)
    }
}

/*
 * Recalculates Moon events on a trigger, but only when a Moon calculation flag and a current date
 * position both exist and the position's calendar day differs from the last handled day.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import timber.log.Timber

internal class MoonEventTrigger(
    private val viewModel: ObjectDetailViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(trigger: Unit): Unit {
        viewModel.moonCalculationFlag?.let { flag ->
            viewModel.dateProvider.currentDatePosition()?.let { pos ->
                val dateTime = pos.getDateTime()
                // Date encoded as yyyyMMdd; events are only recalculated when the day changes
                val dateKey = dateTime.year * 10000 + dateTime.monthOfYear * 100 + dateTime.dayOfMonth
                // A null last key makes the first trigger recalculate; this class never stores the
                // new key itself.
                if (viewModel.lastMoonEventDateKey == null || dateKey != viewModel.lastMoonEventDateKey) {
                    Timber.tag("ObjectDetailViewModel").d("Moon event trigger received - recalculating")
                    viewModel.calculateMoonEvents(flag)
                }
            }
        }
    }
}

/*
 * Logs, then asks the calculation alarm scheduler for an immediate ISS pass calculation.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import timber.log.Timber

internal fun NotificationsViewModel.onIssRecalculationRequested() {
    Timber.tag("ScheduleIssNotificationUseCase").d("Triggering immediate ISS pass calculation")
    scheduleIssNotification.calculationAlarmScheduler.scheduleImmediateCalculation()
}

/*
 * Lets WorkManager's Hilt integration build a DailyNotificationWorker from only the app context
 * and worker parameters.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DailyNotificationWorker_AssistedFactory extends WorkerAssistedFactory<DailyNotificationWorker> {
}

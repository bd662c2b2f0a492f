/*
 * Lets WorkManager's Hilt integration build an IssPassCalculationWorker from only the app context
 * and worker parameters.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface IssPassCalculationWorker_AssistedFactory extends WorkerAssistedFactory<IssPassCalculationWorker> {
}

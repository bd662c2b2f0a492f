/*
 * Adds the ISS pass calculation worker's assisted factory to the SingletonComponent's map of
 * worker factories. The string key has to track the worker's package and class name exactly, or
 * lookups by the real name will not reach this factory.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import dagger.Module;

@Module
@InstallIn(SingletonComponent.class)
public interface IssPassCalculationWorker_HiltModule {
  /** HiltWorkerFactory finds the worker's factory under the worker's class name. */
  @Binds
  @IntoMap
  @StringKey("com.sollazo.mobileobservatorypro.feature.notifications.worker.IssPassCalculationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(IssPassCalculationWorker_AssistedFactory factory);
}

/*
 * Concrete class for the ISS pass calculation worker's assisted factory interface. It overrides
 * create, which takes the app context and worker parameters.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class IssPassCalculationWorker_AssistedFactory_Impl implements IssPassCalculationWorker_AssistedFactory {
  @Override
  public final IssPassCalculationWorker create(Context appContext, WorkerParameters params) {
    throw null;
  }
}

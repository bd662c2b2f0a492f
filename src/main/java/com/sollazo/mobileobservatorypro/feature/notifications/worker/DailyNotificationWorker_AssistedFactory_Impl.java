/*
 * Concrete class for the daily notification worker's assisted factory interface. It overrides
 * create, which takes the app context and worker parameters.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class DailyNotificationWorker_AssistedFactory_Impl implements DailyNotificationWorker_AssistedFactory {
  @Override
  public final DailyNotificationWorker create(Context appContext, WorkerParameters params) {
    throw null;
  }
}

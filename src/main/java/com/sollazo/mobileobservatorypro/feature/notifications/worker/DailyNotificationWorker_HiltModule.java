package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import dagger.Module;

/**
 * Holds no bindings, so installing it adds nothing to the component's graph.
 */
@Module
public interface DailyNotificationWorker_HiltModule {
}

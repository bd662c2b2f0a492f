package com.sollazo.mobileobservatorypro.feature.notifications.worker;

import dagger.Module;

/**
 * Declares no bindings, so installing it adds nothing to the graph.
 */
@Module
public interface IssPassCalculationWorker_HiltModule {
}

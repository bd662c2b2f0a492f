/*
 * Supplies OffscreenRenderTestViewModel instances for dependency injection from two providers, the
 * render service and the position manager, which are resolved only when get() runs. create() wraps
 * the providers, and newInstance() performs the plain constructor call that get() uses, so every
 * get() builds a fresh view model.
 */
package com.sollazo.mobileobservatorypro.presentation.offscreentest;

import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OffscreenRenderTestViewModel_Factory implements Factory<OffscreenRenderTestViewModel> {
    private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;
    private final Provider<JDPositionManager> jdPositionManagerProvider;

    private OffscreenRenderTestViewModel_Factory(Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider, Provider<JDPositionManager> jdPositionManagerProvider) {
        this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
        this.jdPositionManagerProvider = jdPositionManagerProvider;
    }

    public static OffscreenRenderTestViewModel_Factory create(Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider, Provider<JDPositionManager> jdPositionManagerProvider) {
        return new OffscreenRenderTestViewModel_Factory(eventSkyViewRenderServiceProvider, jdPositionManagerProvider);
    }

    /**
     * Takes dependencies that are already resolved and hands them to the constructor in the same
     * order, with no provider involved.
     */
    public static OffscreenRenderTestViewModel newInstance(EventSkyViewRenderService eventSkyViewRenderService, JDPositionManager jDPositionManager) {
        return new OffscreenRenderTestViewModel(eventSkyViewRenderService, jDPositionManager);
    }

    @Override // javax.inject.Provider
    public OffscreenRenderTestViewModel get() {
        // The render service provider is asked first, then the position manager. If either throws,
        // no view model is created.
        return newInstance(this.eventSkyViewRenderServiceProvider.get(), this.jdPositionManagerProvider.get());
    }
}

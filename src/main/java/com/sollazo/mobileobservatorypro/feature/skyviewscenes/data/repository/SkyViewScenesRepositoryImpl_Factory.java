/*
 * Builds SkyViewScenesRepositoryImpl instances for Dagger from three providers: a SkyViewSceneDao,
 * a ScreenshotStorage and an EventSkyViewRenderService. create stores the providers, get pulls one
 * value from each at call time, and newInstance passes them straight to the repository
 * constructor.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.repository;

import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.ScreenshotStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkyViewScenesRepositoryImpl_Factory implements Factory<SkyViewScenesRepositoryImpl> {
  private final Provider<SkyViewSceneDao> daoProvider;

  private final Provider<ScreenshotStorage> screenshotStorageProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private SkyViewScenesRepositoryImpl_Factory(Provider<SkyViewSceneDao> daoProvider,
      Provider<ScreenshotStorage> screenshotStorageProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider) {
    this.daoProvider = daoProvider;
    this.screenshotStorageProvider = screenshotStorageProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
  }

  @Override
  public SkyViewScenesRepositoryImpl get() {
    // Each call asks every provider again, so whether the dependencies are shared depends on how
    // the providers are scoped, not on this factory.
    return newInstance(daoProvider.get(), screenshotStorageProvider.get(), eventSkyViewRenderServiceProvider.get());
  }

  public static SkyViewScenesRepositoryImpl_Factory create(Provider<SkyViewSceneDao> daoProvider,
      Provider<ScreenshotStorage> screenshotStorageProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider) {
    return new SkyViewScenesRepositoryImpl_Factory(daoProvider, screenshotStorageProvider, eventSkyViewRenderServiceProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the repository without
   * providers; the argument order matches the constructor.
   */
  public static SkyViewScenesRepositoryImpl newInstance(SkyViewSceneDao dao,
      ScreenshotStorage screenshotStorage, EventSkyViewRenderService eventSkyViewRenderService) {
    return new SkyViewScenesRepositoryImpl(dao, screenshotStorage, eventSkyViewRenderService);
  }
}

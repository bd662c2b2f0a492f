/*
 * Builds DashboardFeaturedImageProvider for Dagger from five dependencies: a Context, a
 * JDPositionManager, a DynamicImageService, an EventSkyViewRenderService and an OkHttpClient.
 * create stores the five providers, get resolves them, and newInstance passes the values straight
 * to the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardFeaturedImageProvider_Factory implements Factory<DashboardFeaturedImageProvider> {
  // Holding providers defers each lookup to get(), so creating the factory resolves nothing.
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<DynamicImageService> dynamicImageServiceProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private DashboardFeaturedImageProvider_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.dynamicImageServiceProvider = dynamicImageServiceProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DashboardFeaturedImageProvider get() {
    // Each call resolves all five providers left to right and returns a new
    // DashboardFeaturedImageProvider; whether the client or other values are shared depends on
    // what the providers return, not on this factory.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), dynamicImageServiceProvider.get(), eventSkyViewRenderServiceProvider.get(), okHttpClientProvider.get());
  }

  // Providers are taken in the same order as the constructor's parameters and stored unchanged.
  public static DashboardFeaturedImageProvider_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DashboardFeaturedImageProvider_Factory(contextProvider, jdPositionManagerProvider, dynamicImageServiceProvider, eventSkyViewRenderServiceProvider, okHttpClientProvider);
  }

  // Used by get() and usable directly with ready values; it adds no checks of its own and forwards
  // every argument by position.
  public static DashboardFeaturedImageProvider newInstance(Context context,
      JDPositionManager jdPositionManager, DynamicImageService dynamicImageService,
      EventSkyViewRenderService eventSkyViewRenderService, OkHttpClient okHttpClient) {
    return new DashboardFeaturedImageProvider(context, jdPositionManager, dynamicImageService, eventSkyViewRenderService, okHttpClient);
  }
}

/*
 * Builds TelescopeObjectDetailViewModel objects for Dagger from four providers: an Android
 * Context, the object descriptions download service, the event sky view render service and the JD
 * position manager. get() resolves all four on each call and passes them to newInstance(), which
 * calls the constructor with the same argument order. create() wraps providers the graph already
 * has, and the private constructor keeps that the only entry point.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelescopeObjectDetailViewModel_Factory implements Factory<TelescopeObjectDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * Stores the providers without calling them; the dependencies are resolved lazily, one set per
   * get().
   */
  private TelescopeObjectDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    this.contextProvider = contextProvider;
    this.objectDescriptionsServiceProvider = objectDescriptionsServiceProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
  }

  @Override
  public TelescopeObjectDetailViewModel get() {
    // Context comes first here, unlike the Alignment factory where it comes last; each factory
    // follows its own view model's constructor order.
    return newInstance(contextProvider.get(), objectDescriptionsServiceProvider.get(), eventSkyViewRenderServiceProvider.get(), jdPositionManagerProvider.get());
  }

  public static TelescopeObjectDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    return new TelescopeObjectDetailViewModel_Factory(contextProvider, objectDescriptionsServiceProvider, eventSkyViewRenderServiceProvider, jdPositionManagerProvider);
  }

  /**
   * Static, so a caller holding already-resolved services can build the view model directly
   * without going through the providers.
   */
  public static TelescopeObjectDetailViewModel newInstance(Context context,
      ObjectDescriptionsDownloadService objectDescriptionsService,
      EventSkyViewRenderService eventSkyViewRenderService, JDPositionManager jdPositionManager) {
    return new TelescopeObjectDetailViewModel(context, objectDescriptionsService, eventSkyViewRenderService, jdPositionManager);
  }
}

/*
 * Builds AlignmentViewModel objects for Dagger. It keeps one Provider for each constructor
 * dependency, and each get() asks all three providers for a value and passes them to newInstance()
 * in the order service, JD position manager, context. create() is how the graph gets the factory,
 * because the constructor is private. newInstance() lets code build the view model directly from
 * values it already holds.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import android.content.Context;

import com.sollazo.feature.telescope.data.service.TelescopeConnectionService;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlignmentViewModel_Factory implements Factory<AlignmentViewModel> {
  private final Provider<TelescopeConnectionService> serviceProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<Context> contextProvider;

  private AlignmentViewModel_Factory(Provider<TelescopeConnectionService> serviceProvider,
      Provider<JDPositionManager> jdPositionManagerProvider, Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlignmentViewModel get() {
    // Every call asks each provider again, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return newInstance(serviceProvider.get(), jdPositionManagerProvider.get(), contextProvider.get());
  }

  public static AlignmentViewModel_Factory create(
      Provider<TelescopeConnectionService> serviceProvider,
      Provider<JDPositionManager> jdPositionManagerProvider, Provider<Context> contextProvider) {
    return new AlignmentViewModel_Factory(serviceProvider, jdPositionManagerProvider, contextProvider);
  }

  public static AlignmentViewModel newInstance(TelescopeConnectionService service,
      JDPositionManager jdPositionManager, Context context) {
    return new AlignmentViewModel(service, jdPositionManager, context);
  }
}

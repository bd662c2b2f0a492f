/*
 * Dagger factory for GetDashboardFeaturedObjectImageUseCase with one dependency, an
 * IDashboardFeaturedImageProvider. create keeps a Provider of it. Every get call pulls a current
 * value from that Provider and constructs a new use case through newInstance.
 */
package com.sollazo.feature.menu.domain.usecase;

import com.sollazo.data.provider.IDashboardFeaturedImageProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDashboardFeaturedObjectImageUseCase_Factory implements Factory<GetDashboardFeaturedObjectImageUseCase> {
  private final Provider<IDashboardFeaturedImageProvider> dashboardFeaturedImageProvider;

  private GetDashboardFeaturedObjectImageUseCase_Factory(
      Provider<IDashboardFeaturedImageProvider> dashboardFeaturedImageProvider) {
    this.dashboardFeaturedImageProvider = dashboardFeaturedImageProvider;
  }

  @Override
  public GetDashboardFeaturedObjectImageUseCase get() {
    return newInstance(dashboardFeaturedImageProvider.get());
  }

  public static GetDashboardFeaturedObjectImageUseCase_Factory create(
      Provider<IDashboardFeaturedImageProvider> dashboardFeaturedImageProvider) {
    return new GetDashboardFeaturedObjectImageUseCase_Factory(dashboardFeaturedImageProvider);
  }

  /**
   * Builds the use case straight from an already-resolved image provider, bypassing Dagger's
   * Provider indirection.
   */
  public static GetDashboardFeaturedObjectImageUseCase newInstance(
      IDashboardFeaturedImageProvider dashboardFeaturedImageProvider) {
    return new GetDashboardFeaturedObjectImageUseCase(dashboardFeaturedImageProvider);
  }
}

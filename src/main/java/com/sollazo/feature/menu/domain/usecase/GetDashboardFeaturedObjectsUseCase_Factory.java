/*
 * Dagger factory for GetDashboardFeaturedObjectsUseCase, which depends only on an
 * IDashboardFeaturedObjectsProvider. create wraps that dependency's Provider. get resolves it on
 * every call and hands it to newInstance, so each call returns a separate use case.
 */
package com.sollazo.feature.menu.domain.usecase;

import com.sollazo.data.provider.IDashboardFeaturedObjectsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDashboardFeaturedObjectsUseCase_Factory implements Factory<GetDashboardFeaturedObjectsUseCase> {
  private final Provider<IDashboardFeaturedObjectsProvider> dashboardFeaturedObjectsProvider;

  private GetDashboardFeaturedObjectsUseCase_Factory(
      Provider<IDashboardFeaturedObjectsProvider> dashboardFeaturedObjectsProvider) {
    this.dashboardFeaturedObjectsProvider = dashboardFeaturedObjectsProvider;
  }

  @Override
  public GetDashboardFeaturedObjectsUseCase get() {
    return newInstance(dashboardFeaturedObjectsProvider.get());
  }

  public static GetDashboardFeaturedObjectsUseCase_Factory create(
      Provider<IDashboardFeaturedObjectsProvider> dashboardFeaturedObjectsProvider) {
    return new GetDashboardFeaturedObjectsUseCase_Factory(dashboardFeaturedObjectsProvider);
  }

  /**
   * Direct construction path for code that already holds the featured-objects provider and has no
   * Dagger Provider.
   */
  public static GetDashboardFeaturedObjectsUseCase newInstance(
      IDashboardFeaturedObjectsProvider dashboardFeaturedObjectsProvider) {
    return new GetDashboardFeaturedObjectsUseCase(dashboardFeaturedObjectsProvider);
  }
}

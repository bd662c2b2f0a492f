/*
 * Dagger factory for GetDashboardHeroContentUseCase, whose only dependency is a
 * DashboardHeroContentRepository. create stores a Provider of the repository. Each get call asks
 * that Provider for the repository and builds a new use case around it through newInstance.
 */
package com.sollazo.feature.menu.domain.usecase;

import com.sollazo.feature.menu.domain.repository.DashboardHeroContentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDashboardHeroContentUseCase_Factory implements Factory<GetDashboardHeroContentUseCase> {
  private final Provider<DashboardHeroContentRepository> dashboardHeroContentRepositoryProvider;

  private GetDashboardHeroContentUseCase_Factory(
      Provider<DashboardHeroContentRepository> dashboardHeroContentRepositoryProvider) {
    this.dashboardHeroContentRepositoryProvider = dashboardHeroContentRepositoryProvider;
  }

  @Override
  public GetDashboardHeroContentUseCase get() {
    return newInstance(dashboardHeroContentRepositoryProvider.get());
  }

  public static GetDashboardHeroContentUseCase_Factory create(
      Provider<DashboardHeroContentRepository> dashboardHeroContentRepositoryProvider) {
    return new GetDashboardHeroContentUseCase_Factory(dashboardHeroContentRepositoryProvider);
  }

  /**
   * Skips the Provider and constructs the use case from a repository the caller already has in
   * hand.
   */
  public static GetDashboardHeroContentUseCase newInstance(
      DashboardHeroContentRepository dashboardHeroContentRepository) {
    return new GetDashboardHeroContentUseCase(dashboardHeroContentRepository);
  }
}

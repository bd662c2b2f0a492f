/*
 * Builds ObservatoryDashboardViewModel instances for Dagger from fourteen dependency providers.
 * create stores the providers in a new factory, get resolves every provider and passes the results
 * to newInstance, and newInstance calls the view model constructor directly. The parameter order
 * is the same in the constructor, create, newInstance and the view model constructor call, so a
 * dependency that is added or removed must change in all of them at the same position.
 */
package com.sollazo.feature.menu.presentation;

import android.content.Context;

import com.sollazo.data.repository.CatalogUpdateRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.usecase.GetCurrentLocationUseCase;
import com.sollazo.feature.location.domain.usecase.InitializeLocationUseCase;
import com.sollazo.feature.menu.domain.repository.MenuRepository;
import com.sollazo.feature.menu.domain.usecase.GetCelestialObjectInfoUseCase;
import com.sollazo.feature.menu.domain.usecase.GetDashboardFeaturedObjectImageUseCase;
import com.sollazo.feature.menu.domain.usecase.GetDashboardFeaturedObjectsUseCase;
import com.sollazo.feature.menu.domain.usecase.GetDashboardHeroContentUseCase;
import com.sollazo.feature.menu.domain.usecase.GetMenuItemsUseCase;
import com.sollazo.feature.menu.domain.usecase.ReorderMenuItemsUseCase;
import com.sollazo.feature.menu.domain.usecase.UpdateDynamicMenuContentUseCase;
import com.sollazo.mobileobservatorypro.core.data.manager.IJDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a view model through get() without knowing
 * its constructor.
 */
public final class ObservatoryDashboardViewModel_Factory implements Factory<ObservatoryDashboardViewModel> {
  /**
   * The providers are kept unresolved: none is called when the factory is built, only when get()
   * runs, so creating the factory creates no dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetMenuItemsUseCase> getMenuItemsUseCaseProvider;

  private final Provider<ReorderMenuItemsUseCase> reorderMenuItemsUseCaseProvider;

  private final Provider<UpdateDynamicMenuContentUseCase> updateDynamicMenuContentUseCaseProvider;

  private final Provider<GetCelestialObjectInfoUseCase> getCelestialObjectInfoUseCaseProvider;

  private final Provider<GetDashboardFeaturedObjectImageUseCase> getDashboardFeaturedObjectImageUseCaseProvider;

  private final Provider<GetDashboardFeaturedObjectsUseCase> getDashboardFeaturedObjectsUseCaseProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  /**
   * Typed by the IJDPositionManager interface, so the view model receives whichever implementation
   * the graph binds to that type.
   */
  private final Provider<IJDPositionManager> jdPositionManagerProvider;

  private final Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider;

  private final Provider<GetDashboardHeroContentUseCase> getDashboardHeroContentUseCaseProvider;

  /**
   * Private, so instances come only from create, the single entry point that matches this
   * parameter order.
   */
  private ObservatoryDashboardViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetMenuItemsUseCase> getMenuItemsUseCaseProvider,
      Provider<ReorderMenuItemsUseCase> reorderMenuItemsUseCaseProvider,
      Provider<UpdateDynamicMenuContentUseCase> updateDynamicMenuContentUseCaseProvider,
      Provider<GetCelestialObjectInfoUseCase> getCelestialObjectInfoUseCaseProvider,
      Provider<GetDashboardFeaturedObjectImageUseCase> getDashboardFeaturedObjectImageUseCaseProvider,
      Provider<GetDashboardFeaturedObjectsUseCase> getDashboardFeaturedObjectsUseCaseProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<IJDPositionManager> jdPositionManagerProvider,
      Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider,
      Provider<GetDashboardHeroContentUseCase> getDashboardHeroContentUseCaseProvider) {
    // Assignments only: the constructor neither calls nor checks the providers.
    this.contextProvider = contextProvider;
    this.getMenuItemsUseCaseProvider = getMenuItemsUseCaseProvider;
    this.reorderMenuItemsUseCaseProvider = reorderMenuItemsUseCaseProvider;
    this.updateDynamicMenuContentUseCaseProvider = updateDynamicMenuContentUseCaseProvider;
    this.getCelestialObjectInfoUseCaseProvider = getCelestialObjectInfoUseCaseProvider;
    this.getDashboardFeaturedObjectImageUseCaseProvider = getDashboardFeaturedObjectImageUseCaseProvider;
    this.getDashboardFeaturedObjectsUseCaseProvider = getDashboardFeaturedObjectsUseCaseProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.initializeLocationUseCaseProvider = initializeLocationUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.catalogUpdateRepositoryProvider = catalogUpdateRepositoryProvider;
    this.getDashboardHeroContentUseCaseProvider = getDashboardHeroContentUseCaseProvider;
  }

  /**
   * Each call resolves every provider again and constructs a new view model. Whether the
   * dependencies themselves are new or shared depends on how each provider is scoped in the graph.
   */
  @Override
  public ObservatoryDashboardViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in the listed order,
    // context first and hero content last. If any provider throws, get throws and no view model is
    // built.
    return newInstance(contextProvider.get(), getMenuItemsUseCaseProvider.get(), reorderMenuItemsUseCaseProvider.get(), updateDynamicMenuContentUseCaseProvider.get(), getCelestialObjectInfoUseCaseProvider.get(), getDashboardFeaturedObjectImageUseCaseProvider.get(), getDashboardFeaturedObjectsUseCaseProvider.get(), menuRepositoryProvider.get(), jdPositionManagerProvider.get(), initializeLocationUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), locationRepositoryProvider.get(), catalogUpdateRepositoryProvider.get(), getDashboardHeroContentUseCaseProvider.get());
  }

  /**
   * Static entry point for the graph. It performs no checks, so a null provider is only noticed
   * when get() calls it.
   */
  public static ObservatoryDashboardViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<GetMenuItemsUseCase> getMenuItemsUseCaseProvider,
      Provider<ReorderMenuItemsUseCase> reorderMenuItemsUseCaseProvider,
      Provider<UpdateDynamicMenuContentUseCase> updateDynamicMenuContentUseCaseProvider,
      Provider<GetCelestialObjectInfoUseCase> getCelestialObjectInfoUseCaseProvider,
      Provider<GetDashboardFeaturedObjectImageUseCase> getDashboardFeaturedObjectImageUseCaseProvider,
      Provider<GetDashboardFeaturedObjectsUseCase> getDashboardFeaturedObjectsUseCaseProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<IJDPositionManager> jdPositionManagerProvider,
      Provider<InitializeLocationUseCase> initializeLocationUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider,
      Provider<GetDashboardHeroContentUseCase> getDashboardHeroContentUseCaseProvider) {
    // Every provider type here is distinct, so a swapped argument fails to compile rather than
    // wiring the wrong dependency.
    return new ObservatoryDashboardViewModel_Factory(contextProvider, getMenuItemsUseCaseProvider, reorderMenuItemsUseCaseProvider, updateDynamicMenuContentUseCaseProvider, getCelestialObjectInfoUseCaseProvider, getDashboardFeaturedObjectImageUseCaseProvider, getDashboardFeaturedObjectsUseCaseProvider, menuRepositoryProvider, jdPositionManagerProvider, initializeLocationUseCaseProvider, getCurrentLocationUseCaseProvider, locationRepositoryProvider, catalogUpdateRepositoryProvider, getDashboardHeroContentUseCaseProvider);
  }

  /**
   * Builds the view model from already-resolved instances, bypassing the providers. Code holding
   * concrete dependencies can call it directly, using the same argument order as get().
   */
  public static ObservatoryDashboardViewModel newInstance(Context context,
      GetMenuItemsUseCase getMenuItemsUseCase, ReorderMenuItemsUseCase reorderMenuItemsUseCase,
      UpdateDynamicMenuContentUseCase updateDynamicMenuContentUseCase,
      GetCelestialObjectInfoUseCase getCelestialObjectInfoUseCase,
      GetDashboardFeaturedObjectImageUseCase getDashboardFeaturedObjectImageUseCase,
      GetDashboardFeaturedObjectsUseCase getDashboardFeaturedObjectsUseCase,
      MenuRepository menuRepository, IJDPositionManager jdPositionManager,
      InitializeLocationUseCase initializeLocationUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      LocationRepository locationRepository, CatalogUpdateRepository catalogUpdateRepository,
      GetDashboardHeroContentUseCase getDashboardHeroContentUseCase) {
    // Any exception from the view model constructor reaches the caller of get() or newInstance
    // unchanged.
    return new ObservatoryDashboardViewModel(context, getMenuItemsUseCase, reorderMenuItemsUseCase, updateDynamicMenuContentUseCase, getCelestialObjectInfoUseCase, getDashboardFeaturedObjectImageUseCase, getDashboardFeaturedObjectsUseCase, menuRepository, jdPositionManager, initializeLocationUseCase, getCurrentLocationUseCase, locationRepository, catalogUpdateRepository, getDashboardHeroContentUseCase);
  }
}

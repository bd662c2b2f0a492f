/*
 * Dagger factory for SkyViewScenesViewModel that holds four providers: the scenes repository, a
 * JDPositionManager, a SceneShareService and an Android Context. create is the only way to get a
 * factory, because the constructor is private. get draws one value from each provider and passes
 * them to newInstance in constructor order, and newInstance builds the view model directly.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.SceneShareService;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkyViewScenesViewModel_Factory implements Factory<SkyViewScenesViewModel> {
  private final Provider<SkyViewScenesRepository> repositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<SceneShareService> sceneShareServiceProvider;

  /**
   * The Context reaches the view model, and StateRestoreObserver later passes viewModel.context to
   * JDPositionManager.setPosition.
   */
  private final Provider<Context> contextProvider;

  private SkyViewScenesViewModel_Factory(Provider<SkyViewScenesRepository> repositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SceneShareService> sceneShareServiceProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.sceneShareServiceProvider = sceneShareServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SkyViewScenesViewModel get() {
    // Providers are read in field order on every get, so two calls can give view models with
    // different dependency instances when the providers are unscoped.
    return newInstance(repositoryProvider.get(), jdPositionManagerProvider.get(), sceneShareServiceProvider.get(), contextProvider.get());
  }

  public static SkyViewScenesViewModel_Factory create(
      Provider<SkyViewScenesRepository> repositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SceneShareService> sceneShareServiceProvider, Provider<Context> contextProvider) {
    return new SkyViewScenesViewModel_Factory(repositoryProvider, jdPositionManagerProvider, sceneShareServiceProvider, contextProvider);
  }

  /**
   * Static path that builds the view model from dependencies the caller already has, with no
   * providers involved.
   */
  public static SkyViewScenesViewModel newInstance(SkyViewScenesRepository repository,
      JDPositionManager jdPositionManager, SceneShareService sceneShareService, Context context) {
    return new SkyViewScenesViewModel(repository, jdPositionManager, sceneShareService, context);
  }
}

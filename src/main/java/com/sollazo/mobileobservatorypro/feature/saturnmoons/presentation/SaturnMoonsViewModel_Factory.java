/*
 * Builds SaturnMoonsViewModel for Dagger from five providers: Context, JDPositionManager, the
 * moon-position use case, the navigator and EventCenteringManager. create stores the providers
 * without resolving any of them. Each get call then pulls a value from every provider in a fixed
 * order and hands them to newInstance, which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase.CalculateSaturnMoonPositionsUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaturnMoonsViewModel_Factory implements Factory<SaturnMoonsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<CalculateSaturnMoonPositionsUseCase> calculateMoonPositionsProvider;

  private final Provider<MobileObservatoryNavigator> navigatorProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory, and it takes the
   * providers in field order.
   */
  private SaturnMoonsViewModel_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSaturnMoonPositionsUseCase> calculateMoonPositionsProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider) {
    // These assignments only keep references, so building the factory never creates any
    // dependency.
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.calculateMoonPositionsProvider = calculateMoonPositionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
  }

  @Override
  public SaturnMoonsViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // never called and no ViewModel is built. Whether two ViewModels share a dependency depends on
    // that provider's binding, not on this factory.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), calculateMoonPositionsProvider.get(), navigatorProvider.get(), eventCenteringManagerProvider.get());
  }

  public static SaturnMoonsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSaturnMoonPositionsUseCase> calculateMoonPositionsProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider) {
    return new SaturnMoonsViewModel_Factory(contextProvider, jdPositionManagerProvider, calculateMoonPositionsProvider, navigatorProvider, eventCenteringManagerProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers; get also goes through here, so
   * construction happens in one place.
   */
  public static SaturnMoonsViewModel newInstance(Context context,
      JDPositionManager jdPositionManager, CalculateSaturnMoonPositionsUseCase calculateMoonPositions,
      MobileObservatoryNavigator navigator, EventCenteringManager eventCenteringManager) {
    return new SaturnMoonsViewModel(context, jdPositionManager, calculateMoonPositions, navigator, eventCenteringManager);
  }
}

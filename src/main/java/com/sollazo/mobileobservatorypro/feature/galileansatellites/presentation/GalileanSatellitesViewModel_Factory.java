/*
 * Supplies GalileanSatellitesViewModel instances for Dagger from six providers, one per
 * constructor argument: the Context, the JDPositionManager, the moon-position use case,
 * SharedPreferences, the navigator and the EventCenteringManager. Because the constructor is
 * private, create is the only way to get a factory. Each get call then resolves all six providers
 * and hands the values to newInstance, which calls the view model constructor.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase.CalculateMoonPositionsUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GalileanSatellitesViewModel_Factory implements Factory<GalileanSatellitesViewModel> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until get runs, and each
   * get asks every provider again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<CalculateMoonPositionsUseCase> calculateMoonPositionsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MobileObservatoryNavigator> navigatorProvider;

  private final Provider<EventCenteringManager> eventCenteringManagerProvider;

  /**
   * create passes its six arguments straight through in this same order, and each one lands in the
   * field of matching type.
   */
  private GalileanSatellitesViewModel_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateMoonPositionsUseCase> calculateMoonPositionsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.calculateMoonPositionsProvider = calculateMoonPositionsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventCenteringManagerProvider = eventCenteringManagerProvider;
  }

  @Override
  public GalileanSatellitesViewModel get() {
    // Providers are called left to right, once each per call, and a new view model is built every
    // time. Whether the dependencies themselves are shared depends on what each provider returns.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), calculateMoonPositionsProvider.get(), sharedPreferencesProvider.get(), navigatorProvider.get(), eventCenteringManagerProvider.get());
  }

  public static GalileanSatellitesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateMoonPositionsUseCase> calculateMoonPositionsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MobileObservatoryNavigator> navigatorProvider,
      Provider<EventCenteringManager> eventCenteringManagerProvider) {
    return new GalileanSatellitesViewModel_Factory(contextProvider, jdPositionManagerProvider, calculateMoonPositionsProvider, sharedPreferencesProvider, navigatorProvider, eventCenteringManagerProvider);
  }

  /**
   * Static and independent of any provider, so a caller that already holds the six dependencies
   * can build the view model directly; get also ends up here.
   */
  public static GalileanSatellitesViewModel newInstance(Context context,
      JDPositionManager jdPositionManager, CalculateMoonPositionsUseCase calculateMoonPositions,
      SharedPreferences sharedPreferences, MobileObservatoryNavigator navigator,
      EventCenteringManager eventCenteringManager) {
    return new GalileanSatellitesViewModel(context, jdPositionManager, calculateMoonPositions, sharedPreferences, navigator, eventCenteringManager);
  }
}

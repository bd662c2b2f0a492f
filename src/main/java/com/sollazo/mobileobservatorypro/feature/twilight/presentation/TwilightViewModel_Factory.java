/*
 * Builds TwilightViewModel instances from seven providers. create only stores the providers. Each
 * get() asks every provider for a value in the constructor's parameter order and passes the values
 * to newInstance, which calls the TwilightViewModel constructor. No view model is cached here, so
 * every get() returns a new one, and whether the dependencies are shared depends on what the
 * providers hand back.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateBlueHourUseCase;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateGoldenHourUseCase;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateSunEventsUseCase;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateTwilightDiagramUseCase;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TwilightViewModel_Factory implements Factory<TwilightViewModel> {
  /**
   * Providers are held unresolved; none of them is queried until get() runs.
   */
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<CalculateSunEventsUseCase> calculateSunEventsProvider;

  private final Provider<CalculateBlueHourUseCase> calculateBlueHourProvider;

  private final Provider<CalculateGoldenHourUseCase> calculateGoldenHourProvider;

  private final Provider<CalculateTwilightDiagramUseCase> calculateTwilightDiagramProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private TwilightViewModel_Factory(Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSunEventsUseCase> calculateSunEventsProvider,
      Provider<CalculateBlueHourUseCase> calculateBlueHourProvider,
      Provider<CalculateGoldenHourUseCase> calculateGoldenHourProvider,
      Provider<CalculateTwilightDiagramUseCase> calculateTwilightDiagramProvider,
      Provider<DateFormats> dateFormatsProvider, Provider<Context> contextProvider) {
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.calculateSunEventsProvider = calculateSunEventsProvider;
    this.calculateBlueHourProvider = calculateBlueHourProvider;
    this.calculateGoldenHourProvider = calculateGoldenHourProvider;
    this.calculateTwilightDiagramProvider = calculateTwilightDiagramProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TwilightViewModel get() {
    // Resolves all seven providers on every call. A provider that throws stops the build, and this
    // method adds no null checks before handing the values on.
    return newInstance(jdPositionManagerProvider.get(), calculateSunEventsProvider.get(), calculateBlueHourProvider.get(), calculateGoldenHourProvider.get(), calculateTwilightDiagramProvider.get(), dateFormatsProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the providers without resolving any dependency.
   */
  public static TwilightViewModel_Factory create(
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSunEventsUseCase> calculateSunEventsProvider,
      Provider<CalculateBlueHourUseCase> calculateBlueHourProvider,
      Provider<CalculateGoldenHourUseCase> calculateGoldenHourProvider,
      Provider<CalculateTwilightDiagramUseCase> calculateTwilightDiagramProvider,
      Provider<DateFormats> dateFormatsProvider, Provider<Context> contextProvider) {
    return new TwilightViewModel_Factory(jdPositionManagerProvider, calculateSunEventsProvider, calculateBlueHourProvider, calculateGoldenHourProvider, calculateTwilightDiagramProvider, dateFormatsProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold every dependency; it skips the providers entirely
   * and calls the constructor directly.
   */
  public static TwilightViewModel newInstance(JDPositionManager jdPositionManager,
      CalculateSunEventsUseCase calculateSunEventsUseCase,
      CalculateBlueHourUseCase calculateBlueHourUseCase,
      CalculateGoldenHourUseCase calculateGoldenHourUseCase,
      CalculateTwilightDiagramUseCase calculateTwilightDiagramUseCase, DateFormats dateFormats,
      Context context) {
    return new TwilightViewModel(jdPositionManager, calculateSunEventsUseCase, calculateBlueHourUseCase, calculateGoldenHourUseCase, calculateTwilightDiagramUseCase, dateFormats, context);
  }
}

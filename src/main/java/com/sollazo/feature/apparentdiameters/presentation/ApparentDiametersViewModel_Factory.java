/*
 * Dagger factory that builds an ApparentDiametersViewModel from an interactor and
 * SharedPreferences. Each get call pulls a value from both providers and hands them to
 * newInstance, so every call yields a new view model. create only wraps the providers.
 */
package com.sollazo.feature.apparentdiameters.presentation;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApparentDiametersViewModel_Factory implements Factory<ApparentDiametersViewModel> {
  private final Provider<ApparentDiametersInteractor> interactorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private ApparentDiametersViewModel_Factory(
      Provider<ApparentDiametersInteractor> interactorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.interactorProvider = interactorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApparentDiametersViewModel get() {
    // Providers are asked in constructor-argument order: the interactor first, then shared
    // preferences.
    return newInstance(interactorProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApparentDiametersViewModel_Factory create(
      Provider<ApparentDiametersInteractor> interactorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApparentDiametersViewModel_Factory(interactorProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, bypassing the providers.
   */
  public static ApparentDiametersViewModel newInstance(ApparentDiametersInteractor interactor,
      SharedPreferences sharedPreferences) {
    return new ApparentDiametersViewModel(interactor, sharedPreferences);
  }
}

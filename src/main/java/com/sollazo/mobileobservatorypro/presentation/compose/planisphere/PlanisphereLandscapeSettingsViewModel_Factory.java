/*
 * Builds a PlanisphereLandscapeSettingsViewModel from three providers held by this factory. create
 * wraps the providers once. Each later get pulls a Context, SharedPreferences and
 * LandscapesDownloadService from them and hands them to newInstance, which is the only place the
 * constructor is called. The providers themselves are stored rather than their values, so every
 * get asks them again and returns a new view model.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanisphereLandscapeSettingsViewModel_Factory implements Factory<PlanisphereLandscapeSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LandscapesDownloadService> landscapesDownloadServiceProvider;

  private PlanisphereLandscapeSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.landscapesDownloadServiceProvider = landscapesDownloadServiceProvider;
  }

  @Override
  public PlanisphereLandscapeSettingsViewModel get() {
    // The providers are asked in constructor-parameter order: context, then preferences, then
    // download service.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), landscapesDownloadServiceProvider.get());
  }

  public static PlanisphereLandscapeSettingsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LandscapesDownloadService> landscapesDownloadServiceProvider) {
    return new PlanisphereLandscapeSettingsViewModel_Factory(contextProvider, sharedPreferencesProvider, landscapesDownloadServiceProvider);
  }

  /**
   * Static, so the view model can be built from values already in hand without a factory; the
   * argument order follows the constructor's.
   */
  public static PlanisphereLandscapeSettingsViewModel newInstance(Context context,
      SharedPreferences sharedPreferences, LandscapesDownloadService landscapesDownloadService) {
    return new PlanisphereLandscapeSettingsViewModel(context, sharedPreferences, landscapesDownloadService);
  }
}

/*
 * Dagger factory for SettingsViewModel: it keeps one Provider per constructor argument, and each
 * get pulls a value from every provider and passes them in fixed order to newInstance, which calls
 * the constructor. Instances come only from create, since the constructor is private; newInstance
 * can also be called directly with ready values. Nothing is cached, so each get builds a new view
 * model and asks every provider again.
 */
package com.sollazo.feature.settings.presentation;

import android.content.Context;

import com.sollazo.backup.domain.usecase.CreateBackupUseCase;
import com.sollazo.backup.domain.usecase.GetBackupMetadataUseCase;
import com.sollazo.backup.domain.usecase.RestoreBackupUseCase;
import com.sollazo.backup.domain.usecase.ValidateBackupUseCase;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Providers are stored as given and only dereferenced inside get, so dependencies are resolved
   * at each view model creation rather than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private final Provider<CreateBackupUseCase> createBackupUseCaseProvider;

  private final Provider<RestoreBackupUseCase> restoreBackupUseCaseProvider;

  private final Provider<GetBackupMetadataUseCase> getBackupMetadataUseCaseProvider;

  private final Provider<ValidateBackupUseCase> validateBackupUseCaseProvider;

  /**
   * Private so every instance goes through create; the parameter order here, in create and in
   * newInstance must stay aligned with the SettingsViewModel constructor.
   */
  private SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<CreateBackupUseCase> createBackupUseCaseProvider,
      Provider<RestoreBackupUseCase> restoreBackupUseCaseProvider,
      Provider<GetBackupMetadataUseCase> getBackupMetadataUseCaseProvider,
      Provider<ValidateBackupUseCase> validateBackupUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
    this.createBackupUseCaseProvider = createBackupUseCaseProvider;
    this.restoreBackupUseCaseProvider = restoreBackupUseCaseProvider;
    this.getBackupMetadataUseCaseProvider = getBackupMetadataUseCaseProvider;
    this.validateBackupUseCaseProvider = validateBackupUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are called left to right; if one throws, the later ones are not called and no view
    // model is built.
    return newInstance(contextProvider.get(), preferencesProvider.get(), premiumStatusManagerProvider.get(), createBackupUseCaseProvider.get(), restoreBackupUseCaseProvider.get(), getBackupMetadataUseCaseProvider.get(), validateBackupUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<CreateBackupUseCase> createBackupUseCaseProvider,
      Provider<RestoreBackupUseCase> restoreBackupUseCaseProvider,
      Provider<GetBackupMetadataUseCase> getBackupMetadataUseCaseProvider,
      Provider<ValidateBackupUseCase> validateBackupUseCaseProvider) {
    return new SettingsViewModel_Factory(contextProvider, preferencesProvider, premiumStatusManagerProvider, createBackupUseCaseProvider, restoreBackupUseCaseProvider, getBackupMetadataUseCaseProvider, validateBackupUseCaseProvider);
  }

  public static SettingsViewModel newInstance(Context context,
      MobileObservatoryPreferences preferences, PremiumStatusManager premiumStatusManager,
      CreateBackupUseCase createBackupUseCase, RestoreBackupUseCase restoreBackupUseCase,
      GetBackupMetadataUseCase getBackupMetadataUseCase,
      ValidateBackupUseCase validateBackupUseCase) {
    return new SettingsViewModel(context, preferences, premiumStatusManager, createBackupUseCase, restoreBackupUseCase, getBackupMetadataUseCase, validateBackupUseCase);
  }
}

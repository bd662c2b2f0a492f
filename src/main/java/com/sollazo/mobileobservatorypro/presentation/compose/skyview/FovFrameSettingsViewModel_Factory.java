/*
 * Builds a FovFrameSettingsViewModel for dependency injection. create wraps four providers, and
 * each get call takes one value from every provider and hands them, in constructor order, to
 * newInstance. The providers stay fixed for the factory's lifetime, so one factory can build any
 * number of view models.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder;
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FovFrameSettingsViewModel_Factory implements Factory<FovFrameSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider;

  /**
   * Private, so instances come only from create. It only stores the providers and fetches nothing,
   * so no dependency is resolved until get runs.
   */
  private FovFrameSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.defaultEquipmentSeederProvider = defaultEquipmentSeederProvider;
  }

  @Override
  public FovFrameSettingsViewModel get() {
    // Calls each of the four providers at this moment, so every get returns a new view model built
    // from whatever the providers supply now. The argument order must match newInstance's
    // parameters.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get(), equipmentRepositoryProvider.get(), defaultEquipmentSeederProvider.get());
  }

  public static FovFrameSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    return new FovFrameSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider, equipmentRepositoryProvider, defaultEquipmentSeederProvider);
  }

  /**
   * Static path that bypasses the providers, so a caller that already holds all four values can
   * build the view model directly through its constructor.
   */
  public static FovFrameSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle, EquipmentRepository equipmentRepository,
      DefaultEquipmentSeeder defaultEquipmentSeeder) {
    return new FovFrameSettingsViewModel(defaultPreferences, savedStateHandle, equipmentRepository, defaultEquipmentSeeder);
  }
}

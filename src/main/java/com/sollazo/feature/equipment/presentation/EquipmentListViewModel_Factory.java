/*
 * Constructs EquipmentListViewModel from an EquipmentRepository, a CalculateFovUseCase,
 * SharedPreferences and a DefaultEquipmentSeeder. create stores one provider for each through the
 * private constructor. get resolves them and passes the values to newInstance, which alone calls
 * the view model constructor. The factory keeps no instance, so each get call returns a new view
 * model, while the providers decide whether the dependencies themselves are shared.
 */
package com.sollazo.feature.equipment.presentation;

import android.content.SharedPreferences;

import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder;
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;
import com.sollazo.feature.equipment.domain.usecase.CalculateFovUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EquipmentListViewModel_Factory implements Factory<EquipmentListViewModel> {
  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<CalculateFovUseCase> calculateFovUseCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider;

  private EquipmentListViewModel_Factory(Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<CalculateFovUseCase> calculateFovUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.calculateFovUseCaseProvider = calculateFovUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultEquipmentSeederProvider = defaultEquipmentSeederProvider;
  }

  @Override
  public EquipmentListViewModel get() {
    // With left-to-right argument evaluation, the providers are queried in the order repository,
    // use case, preferences, seeder, each exactly once per call.
    return newInstance(equipmentRepositoryProvider.get(), calculateFovUseCaseProvider.get(), sharedPreferencesProvider.get(), defaultEquipmentSeederProvider.get());
  }

  public static EquipmentListViewModel_Factory create(
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<CalculateFovUseCase> calculateFovUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    return new EquipmentListViewModel_Factory(equipmentRepositoryProvider, calculateFovUseCaseProvider, sharedPreferencesProvider, defaultEquipmentSeederProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, bypassing the providers; the
   * parameter order mirrors the constructor's.
   */
  public static EquipmentListViewModel newInstance(EquipmentRepository equipmentRepository,
      CalculateFovUseCase calculateFovUseCase, SharedPreferences sharedPreferences,
      DefaultEquipmentSeeder defaultEquipmentSeeder) {
    return new EquipmentListViewModel(equipmentRepository, calculateFovUseCase, sharedPreferences, defaultEquipmentSeeder);
  }
}

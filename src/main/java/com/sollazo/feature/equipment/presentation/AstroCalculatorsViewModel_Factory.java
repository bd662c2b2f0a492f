/*
 * Constructs AstroCalculatorsViewModel from an EquipmentRepository, an AstroCalculatorsInteractor,
 * SharedPreferences and a DefaultEquipmentSeeder. create records one provider per dependency
 * through the private constructor. Each get resolves every provider once and passes the results to
 * newInstance, the only spot that invokes the view model constructor. No instance is cached in the
 * factory, so repeated get calls return separate view models.
 */
package com.sollazo.feature.equipment.presentation;

import android.content.SharedPreferences;

import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder;
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AstroCalculatorsViewModel_Factory implements Factory<AstroCalculatorsViewModel> {
  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<AstroCalculatorsInteractor> interactorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider;

  private AstroCalculatorsViewModel_Factory(
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<AstroCalculatorsInteractor> interactorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultEquipmentSeederProvider = defaultEquipmentSeederProvider;
  }

  @Override
  public AstroCalculatorsViewModel get() {
    // Arguments evaluate left to right, so the providers are asked in the order repository,
    // interactor, preferences, seeder. A provider that throws stops construction before any later
    // provider is asked.
    return newInstance(equipmentRepositoryProvider.get(), interactorProvider.get(), sharedPreferencesProvider.get(), defaultEquipmentSeederProvider.get());
  }

  public static AstroCalculatorsViewModel_Factory create(
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<AstroCalculatorsInteractor> interactorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DefaultEquipmentSeeder> defaultEquipmentSeederProvider) {
    return new AstroCalculatorsViewModel_Factory(equipmentRepositoryProvider, interactorProvider, sharedPreferencesProvider, defaultEquipmentSeederProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies; the argument
   * order matches the constructor's.
   */
  public static AstroCalculatorsViewModel newInstance(EquipmentRepository equipmentRepository,
      AstroCalculatorsInteractor interactor, SharedPreferences sharedPreferences,
      DefaultEquipmentSeeder defaultEquipmentSeeder) {
    return new AstroCalculatorsViewModel(equipmentRepository, interactor, sharedPreferences, defaultEquipmentSeeder);
  }
}

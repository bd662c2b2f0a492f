/*
 * Supplies DefaultEquipmentSeeder instances wired to a Context, an EquipmentRepository, a
 * PresetEquipmentProvider and SharedPreferences. create captures one provider per dependency
 * through the private constructor. get resolves all four and forwards them to newInstance, the
 * single place that calls the seeder's constructor.
 */
package com.sollazo.feature.equipment.data.seeder;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider;
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultEquipmentSeeder_Factory implements Factory<DefaultEquipmentSeeder> {
  private final Provider<Context> contextProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<PresetEquipmentProvider> presetEquipmentProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private DefaultEquipmentSeeder_Factory(Provider<Context> contextProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<PresetEquipmentProvider> presetEquipmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.presetEquipmentProvider = presetEquipmentProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultEquipmentSeeder get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // repository, presets, preferences. Each call queries all four once and yields a new seeder.
    return newInstance(contextProvider.get(), equipmentRepositoryProvider.get(), presetEquipmentProvider.get(), sharedPreferencesProvider.get());
  }

  public static DefaultEquipmentSeeder_Factory create(Provider<Context> contextProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<PresetEquipmentProvider> presetEquipmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DefaultEquipmentSeeder_Factory(contextProvider, equipmentRepositoryProvider, presetEquipmentProvider, sharedPreferencesProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers; the arguments go to
   * the constructor in the same order.
   */
  public static DefaultEquipmentSeeder newInstance(Context context,
      EquipmentRepository equipmentRepository, PresetEquipmentProvider presetEquipmentProvider,
      SharedPreferences sharedPreferences) {
    return new DefaultEquipmentSeeder(context, equipmentRepository, presetEquipmentProvider, sharedPreferences);
  }
}

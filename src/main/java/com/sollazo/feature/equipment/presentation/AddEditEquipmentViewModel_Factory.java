/*
 * Constructs AddEditEquipmentViewModel from a SavedStateHandle, an EquipmentRepository and a
 * PresetEquipmentProvider. create keeps one provider for each. get pulls a value from every
 * provider and hands the three to newInstance, which calls the view model constructor. Nothing is
 * cached in this class, so two get calls produce two distinct view models.
 */
package com.sollazo.feature.equipment.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider;
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddEditEquipmentViewModel_Factory implements Factory<AddEditEquipmentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<PresetEquipmentProvider> presetEquipmentProvider;

  private AddEditEquipmentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<PresetEquipmentProvider> presetEquipmentProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.presetEquipmentProvider = presetEquipmentProvider;
  }

  @Override
  public AddEditEquipmentViewModel get() {
    // Providers are read left to right: saved state first, then the repository, then presets.
    // Whether those values are shared depends on each provider's own binding.
    return newInstance(savedStateHandleProvider.get(), equipmentRepositoryProvider.get(), presetEquipmentProvider.get());
  }

  public static AddEditEquipmentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<PresetEquipmentProvider> presetEquipmentProvider) {
    return new AddEditEquipmentViewModel_Factory(savedStateHandleProvider, equipmentRepositoryProvider, presetEquipmentProvider);
  }

  /**
   * Takes already resolved dependencies in the constructor's own order, without touching any
   * provider.
   */
  public static AddEditEquipmentViewModel newInstance(SavedStateHandle savedStateHandle,
      EquipmentRepository equipmentRepository, PresetEquipmentProvider presetEquipmentProvider) {
    return new AddEditEquipmentViewModel(savedStateHandle, equipmentRepository, presetEquipmentProvider);
  }
}

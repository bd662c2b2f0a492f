package com.sollazo.feature.equipment.di;

import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;

import dagger.internal.Factory;

public final class EquipmentModule_ProvideEquipmentRepositoryFactory implements Factory<EquipmentRepository> {
  @Override
  public final EquipmentRepository get() {
    throw null;
  }
}

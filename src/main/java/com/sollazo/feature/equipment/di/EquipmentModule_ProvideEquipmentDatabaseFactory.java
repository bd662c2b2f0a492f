package com.sollazo.feature.equipment.di;

import com.sollazo.feature.equipment.data.local.EquipmentDatabase;

import dagger.internal.Factory;

public final class EquipmentModule_ProvideEquipmentDatabaseFactory implements Factory<EquipmentDatabase> {
  @Override
  public final EquipmentDatabase get() {
    throw null;
  }
}

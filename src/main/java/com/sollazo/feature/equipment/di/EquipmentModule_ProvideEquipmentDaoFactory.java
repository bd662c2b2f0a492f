package com.sollazo.feature.equipment.di;

import com.sollazo.feature.equipment.data.local.EquipmentDao;

import dagger.internal.Factory;

public final class EquipmentModule_ProvideEquipmentDaoFactory implements Factory<EquipmentDao> {
  @Override
  public final EquipmentDao get() {
    throw null;
  }
}

/*
 * Supplies the EquipmentDao binding through provideEquipmentDao, which asks
 * EquipmentModule.INSTANCE for a DAO built from the given database and throws NullPointerException
 * if that result is null.
 */
package com.sollazo.feature.equipment.di;

import com.sollazo.feature.equipment.data.local.EquipmentDao;

import com.sollazo.feature.equipment.data.local.EquipmentDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquipmentModule_ProvideEquipmentDaoFactory implements Factory<EquipmentDao> {
  @Override
  public final EquipmentDao get() {
    throw null;
  }

  public static EquipmentDao provideEquipmentDao(EquipmentDatabase database) {
    return Preconditions.checkNotNullFromProvides(EquipmentModule.INSTANCE.provideEquipmentDao(database));
  }
}

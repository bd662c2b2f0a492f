/*
 * Supplies the EquipmentRepository binding: provideEquipmentRepository hands the DAO to
 * EquipmentModule.INSTANCE, and checkNotNullFromProvides throws NullPointerException if the module
 * returns null, otherwise returning the repository unchanged.
 */
package com.sollazo.feature.equipment.di;

import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;

import com.sollazo.feature.equipment.data.local.EquipmentDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquipmentModule_ProvideEquipmentRepositoryFactory implements Factory<EquipmentRepository> {
  @Override
  public final EquipmentRepository get() {
    throw null;
  }

  public static EquipmentRepository provideEquipmentRepository(EquipmentDao dao) {
    return Preconditions.checkNotNullFromProvides(EquipmentModule.INSTANCE.provideEquipmentRepository(dao));
  }
}

/*
 * Produces EquipmentRepositoryImpl objects from an EquipmentDao. create wraps a DAO provider, and
 * get fetches one DAO per call and hands it to newInstance. Every get therefore returns a newly
 * constructed repository, while the provider decides whether the DAO itself is shared.
 */
package com.sollazo.feature.equipment.data.repository;

import com.sollazo.feature.equipment.data.local.EquipmentDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EquipmentRepositoryImpl_Factory implements Factory<EquipmentRepositoryImpl> {
  private final Provider<EquipmentDao> equipmentDaoProvider;

  private EquipmentRepositoryImpl_Factory(Provider<EquipmentDao> equipmentDaoProvider) {
    this.equipmentDaoProvider = equipmentDaoProvider;
  }

  @Override
  public EquipmentRepositoryImpl get() {
    return newInstance(equipmentDaoProvider.get());
  }

  public static EquipmentRepositoryImpl_Factory create(
      Provider<EquipmentDao> equipmentDaoProvider) {
    return new EquipmentRepositoryImpl_Factory(equipmentDaoProvider);
  }

  public static EquipmentRepositoryImpl newInstance(EquipmentDao equipmentDao) {
    return new EquipmentRepositoryImpl(equipmentDao);
  }
}

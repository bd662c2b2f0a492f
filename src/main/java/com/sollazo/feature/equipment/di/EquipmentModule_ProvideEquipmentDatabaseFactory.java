/*
 * Supplies the EquipmentDatabase binding: provideEquipmentDatabase passes the Context to
 * EquipmentModule.INSTANCE and throws NullPointerException on a null result before returning it.
 */
package com.sollazo.feature.equipment.di;

import com.sollazo.feature.equipment.data.local.EquipmentDatabase;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquipmentModule_ProvideEquipmentDatabaseFactory implements Factory<EquipmentDatabase> {
  @Override
  public final EquipmentDatabase get() {
    throw null;
  }

  public static EquipmentDatabase provideEquipmentDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(EquipmentModule.INSTANCE.provideEquipmentDatabase(context));
  }
}

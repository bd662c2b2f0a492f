/*
 * Produces PresetEquipmentProvider objects. create stores a Context provider, and each get call
 * asks it for one Context and passes that to newInstance, which constructs a new
 * PresetEquipmentProvider. Callers that already hold a Context can call newInstance directly.
 */
package com.sollazo.feature.equipment.data.preset;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresetEquipmentProvider_Factory implements Factory<PresetEquipmentProvider> {
  private final Provider<Context> contextProvider;

  private PresetEquipmentProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PresetEquipmentProvider get() {
    return newInstance(contextProvider.get());
  }

  public static PresetEquipmentProvider_Factory create(Provider<Context> contextProvider) {
    return new PresetEquipmentProvider_Factory(contextProvider);
  }

  public static PresetEquipmentProvider newInstance(Context context) {
    return new PresetEquipmentProvider(context);
  }
}

/*
 * Builds PremiumPreferences for Dagger from an Android Context provider. The create method wraps
 * the provider, and get resolves a Context and passes it to newInstance.
 */
package com.sollazo.billing.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PremiumPreferences_Factory implements Factory<PremiumPreferences> {
  private final Provider<Context> contextProvider;

  private PremiumPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PremiumPreferences get() {
    // The Context is resolved per call, and a new preferences object is constructed each time.
    return newInstance(contextProvider.get());
  }

  public static PremiumPreferences_Factory create(Provider<Context> contextProvider) {
    return new PremiumPreferences_Factory(contextProvider);
  }

  public static PremiumPreferences newInstance(Context context) {
    return new PremiumPreferences(context);
  }
}

/*
 * Writes the two notification preference repositories into an AuroraMessagingService's fields.
 * injectMembers takes one value from each provider and hands it to the matching static setter.
 * Code that already holds the repositories can call those setters directly.
 */
package com.sollazo.mobileobservatorypro.firebase;

import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuroraMessagingService_MembersInjector implements MembersInjector<AuroraMessagingService> {
  private final Provider<AuroraNotificationPreferencesRepository> auroraPrefsProvider;

  private final Provider<XrayFlareNotificationPreferencesRepository> xrayFlarePrefsProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private AuroraMessagingService_MembersInjector(
      Provider<AuroraNotificationPreferencesRepository> auroraPrefsProvider,
      Provider<XrayFlareNotificationPreferencesRepository> xrayFlarePrefsProvider) {
    this.auroraPrefsProvider = auroraPrefsProvider;
    this.xrayFlarePrefsProvider = xrayFlarePrefsProvider;
  }

  @Override
  public void injectMembers(AuroraMessagingService instance) {
    // Each provider is asked once per injected instance. Whether get returns a new or a shared
    // repository depends on the provider, not on this class.
    injectAuroraPrefs(instance, auroraPrefsProvider.get());
    injectXrayFlarePrefs(instance, xrayFlarePrefsProvider.get());
  }

  public static MembersInjector<AuroraMessagingService> create(
      Provider<AuroraNotificationPreferencesRepository> auroraPrefsProvider,
      Provider<XrayFlareNotificationPreferencesRepository> xrayFlarePrefsProvider) {
    return new AuroraMessagingService_MembersInjector(auroraPrefsProvider, xrayFlarePrefsProvider);
  }

  /**
   * This is a plain field assignment, so the field must be visible from this package. A null
   * argument is stored as it is.
   */
  public static void injectAuroraPrefs(AuroraMessagingService instance,
      AuroraNotificationPreferencesRepository auroraPrefs) {
    instance.auroraPrefs = auroraPrefs;
  }

  public static void injectXrayFlarePrefs(AuroraMessagingService instance,
      XrayFlareNotificationPreferencesRepository xrayFlarePrefs) {
    instance.xrayFlarePrefs = xrayFlarePrefs;
  }
}

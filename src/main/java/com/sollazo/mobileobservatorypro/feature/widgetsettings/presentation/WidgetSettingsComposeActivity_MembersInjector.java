/*
 * Fills the premiumStatusManager field of WidgetSettingsComposeActivity. create stores a provider,
 * and each injectMembers call asks that provider for a value and writes it through the static
 * injectPremiumStatusManager.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WidgetSettingsComposeActivity_MembersInjector implements MembersInjector<WidgetSettingsComposeActivity> {
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private WidgetSettingsComposeActivity_MembersInjector(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public void injectMembers(WidgetSettingsComposeActivity instance) {
    // The provider is asked anew on every call, so whether injecting twice stores the same manager
    // depends on the provider.
    injectPremiumStatusManager(instance, premiumStatusManagerProvider.get());
  }

  public static MembersInjector<WidgetSettingsComposeActivity> create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new WidgetSettingsComposeActivity_MembersInjector(premiumStatusManagerProvider);
  }

  /**
   * A plain field write with no null check; it needs the field to stay visible from this package.
   */
  public static void injectPremiumStatusManager(WidgetSettingsComposeActivity instance,
      PremiumStatusManager premiumStatusManager) {
    instance.premiumStatusManager = premiumStatusManager;
  }
}

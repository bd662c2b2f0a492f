/*
 * Builds PremiumViewModel instances for Dagger from six providers: the premium status manager,
 * four billing use cases and SharedPreferences. Because the constructor is private, create is the
 * only way to get a factory. Each get() reads every provider once and forwards the values to
 * newInstance, which calls the view model's constructor.
 */
package com.sollazo.feature.premium.presentation;

import android.content.SharedPreferences;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.billing.usecase.GetPremiumStatusUseCase;
import com.sollazo.billing.usecase.GetProductsUseCase;
import com.sollazo.billing.usecase.PurchasePremiumUseCase;
import com.sollazo.billing.usecase.RestorePurchasesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  /**
   * Each field keeps a provider rather than a value, so the value is requested from it on every
   * get() call instead of being captured once.
   */
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  private final Provider<GetProductsUseCase> getProductsUseCaseProvider;

  private final Provider<PurchasePremiumUseCase> purchasePremiumUseCaseProvider;

  private final Provider<RestorePurchasesUseCase> restorePurchasesUseCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private: instances come only from create, which passes the six providers in this same order.
   */
  private PremiumViewModel_Factory(Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<PurchasePremiumUseCase> purchasePremiumUseCaseProvider,
      Provider<RestorePurchasesUseCase> restorePurchasesUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
    this.getProductsUseCaseProvider = getProductsUseCaseProvider;
    this.purchasePremiumUseCaseProvider = purchasePremiumUseCaseProvider;
    this.restorePurchasesUseCaseProvider = restorePurchasesUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PremiumViewModel get() {
    // Providers are read in constructor order, status manager first and shared preferences last.
    // An exception from any provider propagates and stops creation before the view model is built.
    return newInstance(premiumStatusManagerProvider.get(), getPremiumStatusUseCaseProvider.get(), getProductsUseCaseProvider.get(), purchasePremiumUseCaseProvider.get(), restorePurchasesUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Returns a new factory on each call. Nothing is cached here, unlike the single shared key-set
   * factory.
   */
  public static PremiumViewModel_Factory create(
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<PurchasePremiumUseCase> purchasePremiumUseCaseProvider,
      Provider<RestorePurchasesUseCase> restorePurchasesUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PremiumViewModel_Factory(premiumStatusManagerProvider, getPremiumStatusUseCaseProvider, getProductsUseCaseProvider, purchasePremiumUseCaseProvider, restorePurchasesUseCaseProvider, sharedPreferencesProvider);
  }

  /**
   * Static path for building the view model from ready values without providers, taking the
   * arguments in the same six-slot order.
   */
  public static PremiumViewModel newInstance(PremiumStatusManager premiumStatusManager,
      GetPremiumStatusUseCase getPremiumStatusUseCase, GetProductsUseCase getProductsUseCase,
      PurchasePremiumUseCase purchasePremiumUseCase,
      RestorePurchasesUseCase restorePurchasesUseCase, SharedPreferences sharedPreferences) {
    return new PremiumViewModel(premiumStatusManager, getPremiumStatusUseCase, getProductsUseCase, purchasePremiumUseCase, restorePurchasesUseCase, sharedPreferences);
  }
}

/*
 * Builds SupporterViewModel instances for Dagger from five providers: supporter status, supporter
 * products, premium status, the purchase use case and the premium status manager. Because the
 * constructor is private, create is the only way to get a factory. Each get() reads every provider
 * once and forwards the values to newInstance, which calls the view model's constructor.
 */
package com.sollazo.feature.premium.presentation;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.billing.usecase.GetPremiumStatusUseCase;
import com.sollazo.billing.usecase.GetSupporterProductsUseCase;
import com.sollazo.billing.usecase.GetSupporterStatusUseCase;
import com.sollazo.billing.usecase.PurchasePremiumUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SupporterViewModel_Factory implements Factory<SupporterViewModel> {
  /**
   * Each field keeps a provider rather than a value, so the value is requested from it on every
   * get() call instead of being captured once.
   */
  private final Provider<GetSupporterStatusUseCase> getSupporterStatusUseCaseProvider;

  private final Provider<GetSupporterProductsUseCase> getSupporterProductsUseCaseProvider;

  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  private final Provider<PurchasePremiumUseCase> purchasePremiumUseCaseProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  /**
   * Private: instances come only from create, which passes the five providers in this same order.
   */
  private SupporterViewModel_Factory(
      Provider<GetSupporterStatusUseCase> getSupporterStatusUseCaseProvider,
      Provider<GetSupporterProductsUseCase> getSupporterProductsUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<PurchasePremiumUseCase> purchasePremiumUseCaseProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.getSupporterStatusUseCaseProvider = getSupporterStatusUseCaseProvider;
    this.getSupporterProductsUseCaseProvider = getSupporterProductsUseCaseProvider;
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
    this.purchasePremiumUseCaseProvider = purchasePremiumUseCaseProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public SupporterViewModel get() {
    // Providers are read in constructor order, supporter status first and the status manager last.
    // An exception from any provider propagates and stops creation before the view model is built.
    return newInstance(getSupporterStatusUseCaseProvider.get(), getSupporterProductsUseCaseProvider.get(), getPremiumStatusUseCaseProvider.get(), purchasePremiumUseCaseProvider.get(), premiumStatusManagerProvider.get());
  }

  /**
   * Returns a new factory on each call. Nothing is cached here, unlike the single shared key-set
   * factory.
   */
  public static SupporterViewModel_Factory create(
      Provider<GetSupporterStatusUseCase> getSupporterStatusUseCaseProvider,
      Provider<GetSupporterProductsUseCase> getSupporterProductsUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<PurchasePremiumUseCase> purchasePremiumUseCaseProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new SupporterViewModel_Factory(getSupporterStatusUseCaseProvider, getSupporterProductsUseCaseProvider, getPremiumStatusUseCaseProvider, purchasePremiumUseCaseProvider, premiumStatusManagerProvider);
  }

  /**
   * Static path for building the view model from ready values without providers. The arguments
   * come in the same five-slot order, which differs from the premium factory's order.
   */
  public static SupporterViewModel newInstance(GetSupporterStatusUseCase getSupporterStatusUseCase,
      GetSupporterProductsUseCase getSupporterProductsUseCase,
      GetPremiumStatusUseCase getPremiumStatusUseCase,
      PurchasePremiumUseCase purchasePremiumUseCase, PremiumStatusManager premiumStatusManager) {
    return new SupporterViewModel(getSupporterStatusUseCase, getSupporterProductsUseCase, getPremiumStatusUseCase, purchasePremiumUseCase, premiumStatusManager);
  }
}

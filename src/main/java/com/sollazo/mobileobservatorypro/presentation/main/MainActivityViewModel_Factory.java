/*
 * Builds MainActivityViewModel instances for dependency injection by holding one provider per
 * constructor argument and resolving all five only when get() is called. create() wraps the
 * providers, newInstance() performs the plain constructor call, and get() feeds it freshly
 * resolved values. Each get() therefore yields a new view model and asks each provider exactly
 * once.
 */
package com.sollazo.mobileobservatorypro.presentation.main;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<NavigationBridge> navigationBridgeProvider;
    private final Provider<MobileObservatoryNavigator> navigatorProvider;
    private final Provider<MobileObservatoryPreferences> preferencesProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * Private so instances come only from create(). The constructor just stores the providers and
     * resolves nothing.
     */
    private MainActivityViewModel_Factory(Provider<Context> contextProvider, Provider<NavigationBridge> navigationBridgeProvider, Provider<MobileObservatoryNavigator> navigatorProvider, Provider<MobileObservatoryPreferences> preferencesProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.navigationBridgeProvider = navigationBridgeProvider;
        this.navigatorProvider = navigatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    public static MainActivityViewModel_Factory create(Provider<Context> contextProvider, Provider<NavigationBridge> navigationBridgeProvider, Provider<MobileObservatoryNavigator> navigatorProvider, Provider<MobileObservatoryPreferences> preferencesProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        return new MainActivityViewModel_Factory(contextProvider, navigationBridgeProvider, navigatorProvider, preferencesProvider, savedStateHandleProvider);
    }

    /**
     * Takes dependencies that are already resolved and passes them to the view model constructor
     * in the same order, bypassing the providers entirely.
     */
    public static MainActivityViewModel newInstance(Context context, NavigationBridge navigationBridge, MobileObservatoryNavigator mobileObservatoryNavigator, MobileObservatoryPreferences mobileObservatoryPreferences, SavedStateHandle savedStateHandle) {
        return new MainActivityViewModel(context, navigationBridge, mobileObservatoryNavigator, mobileObservatoryPreferences, savedStateHandle);
    }

    @Override // javax.inject.Provider
    public MainActivityViewModel get() {
        // Providers are queried in parameter order: context, navigation bridge, navigator,
        // preferences, saved-state handle. If any of them throws, no view model is built.
        return newInstance(this.contextProvider.get(), this.navigationBridgeProvider.get(), this.navigatorProvider.get(), this.preferencesProvider.get(), this.savedStateHandleProvider.get());
    }
}

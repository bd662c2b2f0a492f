/*
 * Dagger factory that builds DraggableGridViewModel from a SavedStateHandle and a
 * NavigationBridge, holding one provider for each and asking both afresh on every get call.
 */
package com.sollazo.feature.skyview;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DraggableGridViewModel_Factory implements Factory<DraggableGridViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NavigationBridge> navigationBridgeProvider;

  // Private, so instances come only from create.
  private DraggableGridViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavigationBridge> navigationBridgeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navigationBridgeProvider = navigationBridgeProvider;
  }

  @Override
  public DraggableGridViewModel get() {
    // Providers are read in constructor order, savedStateHandle first, so a new view model gets
    // whatever each provider returns at this moment.
    return newInstance(savedStateHandleProvider.get(), navigationBridgeProvider.get());
  }

  public static DraggableGridViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavigationBridge> navigationBridgeProvider) {
    return new DraggableGridViewModel_Factory(savedStateHandleProvider, navigationBridgeProvider);
  }

  // Lets callers that already hold both objects build the view model without providers.
  public static DraggableGridViewModel newInstance(SavedStateHandle savedStateHandle,
      NavigationBridge navigationBridge) {
    return new DraggableGridViewModel(savedStateHandle, navigationBridge);
  }
}

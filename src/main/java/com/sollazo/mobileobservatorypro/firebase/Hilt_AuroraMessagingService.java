/*
 * Base class for AuroraMessagingService that ties dependency injection to the service lifecycle.
 * onCreate calls inject before the superclass onCreate, so fields are set before
 * FirebaseMessagingService begins its own setup. inject builds the component manager lazily and
 * runs the injector at most once per instance.
 */
package com.sollazo.mobileobservatorypro.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuroraMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile for the double-checked lock in componentManager, so another thread never
   * sees a partly built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Returns the ServiceComponentManager for this service, creating it on first use.
   */
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call made during injection returns at
      // once instead of injecting twice.
      injected = true;
      ((AuroraMessagingService_GeneratedInjector) generatedComponent()).injectAuroraMessagingService(UnsafeCasts.<AuroraMessagingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}

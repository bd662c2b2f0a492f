/*
 * Base application for MobileObservatoryApplication that owns the dependency component and injects
 * the subclass. The component manager holds a supplier that builds the singleton component with
 * this application as its context module. onCreate injects before running the superclass body, and
 * a flag keeps that injection to one per instance.
 */
package com.sollazo.mobileobservatorypro;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application that builds the singleton component and fills the subclass's injected fields
 * before its onCreate body runs.
 */
public abstract class Hilt_MobileObservatoryApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The manager calls this supplier to get the component; generatedComponent reads it through the
   * manager.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMobileObservatoryApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MobileObservatoryApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are already set when the subclass's
    // onCreate calls up through this method.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag limits injection to once per instance.
    if (!injected) {
      // The flag is set before the inject call runs.
      injected = true;
      ((MobileObservatoryApplication_GeneratedInjector) generatedComponent()).injectMobileObservatoryApplication(UnsafeCasts.<MobileObservatoryApplication>unsafeCast(this));
    }
  }
}

/*
 * Hilt base class for CitiesSearchActivity that owns the activity's component manager and performs
 * its field injection. The constructor registers a context-available listener, so inject runs once
 * the activity has a context, and the injected flag limits it to a single run. The component
 * manager is created lazily under double-checked locking. onCreate picks up the saved-state holder
 * after super.onCreate, and onDestroy clears it.
 */
package com.sollazo.mobileobservatorypro.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CitiesSearchActivity extends SearchActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later inject call returns without injecting again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_CitiesSearchActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        Hilt_CitiesSearchActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolders() {
    // Hilt's holder carries the creation extras view models read their SavedStateHandle from.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are only written to an invalid holder; a valid holder keeps the extras it already
      // has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists, and the second check under the
    // lock stops two threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Public and non-final so a subclass can supply another manager; componentManager calls it at
   * most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models are created through the activity's Hilt
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!this.injected) {
      this.injected = true;
      ((CitiesSearchActivity_GeneratedInjector) generatedComponent()).injectCitiesSearchActivity((CitiesSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a GeneratedComponentManager, because
    // initSavedStateHandleHolders then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}

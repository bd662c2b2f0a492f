/*
 * Hilt base class for ObservatoriesSearchActivity that manages its dependency component and
 * performs field injection. The constructor adds a context-available listener that calls inject,
 * and the injected flag makes later calls do nothing. componentManager builds the
 * ActivityComponentManager lazily with double-checked locking over a volatile field. After
 * super.onCreate the activity fetches the saved-state holder from that manager, and onDestroy
 * clears the holder if one was obtained.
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

public abstract class Hilt_ObservatoriesSearchActivity extends SearchActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the injector call, so repeated inject calls never inject twice.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_ObservatoriesSearchActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        Hilt_ObservatoriesSearchActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolders() {
    // Hilt's holder carries the creation extras view models read their SavedStateHandle from.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets new extras; one that is already valid keeps its current
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First unlocked check avoids synchronizing after creation; the check inside the lock keeps
    // concurrent callers from building two managers.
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
   * Public, non-final hook for supplying a different manager; reached at most once per activity
   * through componentManager.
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
    // Delegates to the superclass factory wrapped by Hilt, so view models get their dependencies
    // from this activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!this.injected) {
      this.injected = true;
      ((ObservatoriesSearchActivity_GeneratedInjector) generatedComponent()).injectObservatoriesSearchActivity((ObservatoriesSearchActivity) UnsafeCasts.unsafeCast(this));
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
    // Null unless the application is a GeneratedComponentManager, since only that case assigns the
    // holder in initSavedStateHandleHolders.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}

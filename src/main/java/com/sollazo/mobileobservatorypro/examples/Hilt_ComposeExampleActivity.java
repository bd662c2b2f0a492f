/*
 * Base activity that wires dependency injection into ComposeExampleActivity. At construction it
 * registers a listener that injects the activity once its context is available, using a lazily
 * built ActivityComponentManager that every component lookup shares. In onCreate it fetches the
 * SavedStateHandleHolder from that manager and fills in view model creation extras, and onDestroy
 * clears the holder again. The default view model factory is routed through Hilt so that injected
 * view models can be created.
 */
package com.sollazo.mobileobservatorypro.examples;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ComposeExampleActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Built at most once, on the first componentManager() call; volatile so the unlocked first
     * check sees a fully published instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards inject() so field injection runs only on the first call.
     */
    private boolean injected;

    public Hilt_ComposeExampleActivity() {
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    public Hilt_ComposeExampleActivity(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires when ComponentActivity dispatches context availability inside
        // super.onCreate, so injection is finished before initSavedStateHandleHolders runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ComposeExampleActivity.this.inject();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolders() {
        // The served Hilt hands the holder out; it carries the creation extras view models read their
        // SavedStateHandle from.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are written only when the holder reports itself invalid; a valid holder keeps
            // the extras it already carries.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the locked check stops two
        // threads from both creating one.
        if (componentManager == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so every later inject() does nothing. The component
            // must implement ComposeExampleActivity_GeneratedInjector and this object must be a
            // ComposeExampleActivity, or a cast throws ClassCastException.
            injected = true;
            ((ComposeExampleActivity_GeneratedInjector) generatedComponent()).injectComposeExampleActivity((ComposeExampleActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolders();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager, so there is
        // nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}

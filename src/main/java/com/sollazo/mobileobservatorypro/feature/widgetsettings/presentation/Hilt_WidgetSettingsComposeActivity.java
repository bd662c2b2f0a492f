/*
 * Base activity that wires WidgetSettingsComposeActivity into Hilt. Both constructors register a
 * context-available listener that calls inject(). inject() fetches the activity component through
 * the lazily created component manager and fills the subclass's fields once. onCreate then links
 * the component's saved-state holder to the activity's default view model creation extras,
 * getDefaultViewModelProviderFactory routes view model creation through Hilt, and onDestroy clears
 * the holder.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

import android.os.Bundle;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetSettingsComposeActivity extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards inject() so that repeated context callbacks or direct calls inject at most once.
     */
    private boolean injected;

    public Hilt_WidgetSettingsComposeActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    /**
     * Passes the int to AppCompatActivity's layout-resource constructor. Like the no-argument
     * constructor, it must register the listener, or the fields would never be set.
     */
    public Hilt_WidgetSettingsComposeActivity(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public final void onContextAvailable(Context context) {
                Hilt_WidgetSettingsComposeActivity.this.inject();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolders() {
        // Hilt's holder carries the creation extras view models read their SavedStateHandle from.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are written only when the holder reports itself invalid; otherwise the extras
            // it already has are left in place.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The unsynchronized check skips the lock once the manager exists. The second check inside
        // the lock stops two threads from each building a manager.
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
     * Overridable hook; componentManager() calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponent
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build its view models, with the default factory
        // passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the call, so a failing injection is not retried. The component
        // must implement WidgetSettingsComposeActivity_GeneratedInjector, and this object must be
        // a WidgetSettingsComposeActivity.
        this.injected = true;
        ((WidgetSettingsComposeActivity_GeneratedInjector) generatedComponent()).injectWidgetSettingsComposeActivity((WidgetSettingsComposeActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolders();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager during onCreate; in that
        // case nothing is cleared.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}

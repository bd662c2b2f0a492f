/*
 * Dagger factory for CacheInvalidationManager, fed by a DynamicIconProvider provider. create
 * stores the provider, and get resolves it on every call and hands the result to newInstance,
 * which returns a new manager each time.
 */
package com.sollazo.mobileobservatorypro.managers;

import com.sollazo.mobileobservatorypro.feature.objectlist.data.DynamicIconProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheInvalidationManager_Factory implements Factory<CacheInvalidationManager> {
    private final Provider<DynamicIconProvider> dynamicIconProvider;

    private CacheInvalidationManager_Factory(
            Provider<DynamicIconProvider> dynamicIconProvider) {
        this.dynamicIconProvider = dynamicIconProvider;
    }

    @Override
    public CacheInvalidationManager get() {
        return newInstance(dynamicIconProvider.get());
    }

    public static CacheInvalidationManager_Factory create(
            Provider<DynamicIconProvider> dynamicIconProvider) {
        return new CacheInvalidationManager_Factory(dynamicIconProvider);
    }

    /**
     * Static, so a caller that already holds a DynamicIconProvider can build the manager directly
     * without going through a Provider.
     */
    public static CacheInvalidationManager newInstance(DynamicIconProvider dynamicIconProvider) {
        return new CacheInvalidationManager(dynamicIconProvider);
    }
}

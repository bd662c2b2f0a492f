package com.sollazo.mobileobservatorypro.di;

import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager;

import dagger.internal.Factory;

/**
 * Factory stub. Asking it for a FaintStarDatabaseManager always fails instead of returning an
 * instance.
 */
public final class FaintStarDatabaseModule_ProvideFaintStarDatabaseManagerFactory implements Factory<FaintStarDatabaseManager> {
    @Override
    public final FaintStarDatabaseManager get() {
        // Not meant to be called; always throws a NullPointerException.
        throw null;
    }
}

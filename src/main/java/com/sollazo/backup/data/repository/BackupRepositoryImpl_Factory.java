/*
 * Dagger factory that builds a BackupRepositoryImpl from five providers. create() stores the
 * providers; each get() calls get() on all five and passes the results to the constructor through
 * newInstance. Nothing is cached here, so whether repeated get() calls share parts depends on the
 * providers.
 */
package com.sollazo.backup.data.repository;

import android.content.Context;

import com.sollazo.backup.data.migration.BackupMigrationRegistry;
import com.sollazo.backup.data.serializer.BackupSerializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupRepositoryImpl_Factory implements Factory<BackupRepositoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<BackupDataCollector> dataCollectorProvider;
    private final Provider<BackupDataRestorer> dataRestorerProvider;
    private final Provider<BackupMigrationRegistry> migrationRegistryProvider;
    private final Provider<BackupSerializer> serializerProvider;

    /**
     * Parameter order is context, serializer, collector, restorer, registry, which differs from
     * the field declaration order; callers must match this list, not the fields.
     */
    private BackupRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<BackupSerializer> serializerProvider, Provider<BackupDataCollector> dataCollectorProvider, Provider<BackupDataRestorer> dataRestorerProvider, Provider<BackupMigrationRegistry> migrationRegistryProvider) {
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
        this.dataCollectorProvider = dataCollectorProvider;
        this.dataRestorerProvider = dataRestorerProvider;
        this.migrationRegistryProvider = migrationRegistryProvider;
    }

    public static BackupRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<BackupSerializer> serializerProvider, Provider<BackupDataCollector> dataCollectorProvider, Provider<BackupDataRestorer> dataRestorerProvider, Provider<BackupMigrationRegistry> migrationRegistryProvider) {
        return new BackupRepositoryImpl_Factory(contextProvider, serializerProvider, dataCollectorProvider, dataRestorerProvider, migrationRegistryProvider);
    }

    /**
     * Builds the repository straight from ready values without providers; get() routes through it.
     */
    public static BackupRepositoryImpl newInstance(Context context, BackupSerializer backupSerializer, BackupDataCollector backupDataCollector, BackupDataRestorer backupDataRestorer, BackupMigrationRegistry backupMigrationRegistry) {
        return new BackupRepositoryImpl(context, backupSerializer, backupDataCollector, backupDataRestorer, backupMigrationRegistry);
    }

    @Override
    public BackupRepositoryImpl get() {
        // Java evaluates arguments left to right, so the context provider is read first and the
        // migration registry provider last.
        return newInstance(this.contextProvider.get(), this.serializerProvider.get(), this.dataCollectorProvider.get(), this.dataRestorerProvider.get(), this.migrationRegistryProvider.get());
    }
}

/*
 * Dagger factory for BackupMigrationRegistry, which has no dependencies. create() always returns
 * the single shared instance held by InstanceHolder, and each get() builds a new registry through
 * newInstance().
 */
package com.sollazo.backup.data.migration;

import dagger.internal.Factory;

public final class BackupMigrationRegistry_Factory implements Factory<BackupMigrationRegistry> {

    public static final class InstanceHolder {
        public static final BackupMigrationRegistry_Factory INSTANCE = new BackupMigrationRegistry_Factory();
    }

    public static BackupMigrationRegistry_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BackupMigrationRegistry newInstance() {
        return new BackupMigrationRegistry();
    }

    @Override
    public BackupMigrationRegistry get() {
        return newInstance();
    }
}

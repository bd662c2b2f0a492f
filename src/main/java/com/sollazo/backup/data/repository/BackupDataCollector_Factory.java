/*
 * Dagger factory for BackupDataCollector with no dependencies. create() hands out the one
 * InstanceHolder instance, while every get() call constructs a fresh collector through
 * newInstance().
 */
package com.sollazo.backup.data.repository;

import dagger.internal.Factory;

public final class BackupDataCollector_Factory implements Factory<BackupDataCollector> {

    public static final class InstanceHolder {
        public static final BackupDataCollector_Factory INSTANCE = new BackupDataCollector_Factory();
    }

    public static BackupDataCollector_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BackupDataCollector newInstance() {
        return new BackupDataCollector();
    }

    @Override
    public BackupDataCollector get() {
        return newInstance();
    }
}

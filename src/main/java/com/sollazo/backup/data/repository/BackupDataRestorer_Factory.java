/*
 * Dagger factory for BackupDataRestorer with no dependencies. create() returns the shared
 * InstanceHolder instance, and get() makes a new restorer on each call through newInstance().
 */
package com.sollazo.backup.data.repository;

import dagger.internal.Factory;

public final class BackupDataRestorer_Factory implements Factory<BackupDataRestorer> {

    public static final class InstanceHolder {
        public static final BackupDataRestorer_Factory INSTANCE = new BackupDataRestorer_Factory();
    }

    public static BackupDataRestorer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BackupDataRestorer newInstance() {
        return new BackupDataRestorer();
    }

    @Override
    public BackupDataRestorer get() {
        return newInstance();
    }
}

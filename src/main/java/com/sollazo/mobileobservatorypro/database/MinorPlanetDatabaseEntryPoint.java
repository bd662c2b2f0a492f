/*
 * Exposes three database managers from Hilt's application-wide component to code that Hilt does
 * not inject. Such code gets this interface through EntryPoints with the application context and
 * then calls the getters.
 */
package com.sollazo.mobileobservatorypro.database;

import com.sollazo.mobileobservatorypro.data.local.CometDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.MeteorShowerDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Grants the legacy database helpers (DataBaseMinorPlanetHelper, DataBaseCometHelper,
 * DataBaseMeteorShowerHelper) the singleton managers of the minor-planet database.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MinorPlanetDatabaseEntryPoint {
    /**
     * The getters take no arguments, and Hilt implements them from the singleton component's
     * bindings.
     */
    MinorPlanetDatabaseManager minorPlanetDatabaseManager();

    CometDatabaseManager cometDatabaseManager();

    MeteorShowerDatabaseManager meteorShowerDatabaseManager();
}

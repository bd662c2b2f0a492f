/*
 * Gives minor planet loading to code outside Hilt. It wraps a MinorPlanetDatabaseManager supplied
 * either by Hilt through the injected constructor or by getInstance, which builds and caches one
 * static helper from MinorPlanetDatabaseEntryPoint. loadMinorPlanets adds no logic of its own and
 * forwards to the manager.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetOnlyArray;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class DataBaseMinorPlanetHelper {
    public static DataBaseMinorPlanetHelper instance;
    public final MinorPlanetDatabaseManager minorPlanetDatabaseManager;

    @Inject
    public DataBaseMinorPlanetHelper(
            @ApplicationContext Context context,
            MinorPlanetDatabaseManager minorPlanetDatabaseManager
    ) {
        this.minorPlanetDatabaseManager = minorPlanetDatabaseManager;
    }

    /**
     * Gets the singleton instance of DataBaseMinorPlanetHelper.
     * Uses Hilt's EntryPoint to get the MinorPlanetDatabaseManager when called from non-Hilt classes.
     *
     * @param context Application context
     * @return Singleton instance
     */
    public static synchronized DataBaseMinorPlanetHelper getInstance(Context context) {
        // The method is synchronized, so only the first call builds the helper; later calls return
        // it and ignore their context argument.
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            
            // Get MinorPlanetDatabaseManager via Hilt EntryPoint
            MinorPlanetDatabaseEntryPoint entryPoint = 
                EntryPointAccessors.fromApplication(appContext, MinorPlanetDatabaseEntryPoint.class);
            MinorPlanetDatabaseManager minorPlanetDatabaseManager = entryPoint.minorPlanetDatabaseManager();
            
            // This is the only place the static field is set; instances built by Hilt or by the
            // factories are separate objects.
            instance = new DataBaseMinorPlanetHelper(appContext, minorPlanetDatabaseManager);
        }
        return instance;
    }
    
    public final void loadMinorPlanets(
            String[] minorPlanetTables,
            CelestialObjectCollection celestialObjects,
            MinorPlanetOnlyArray minorPlanets,
            Context context
    ) {
        // All four arguments pass through unchanged, so what gets read and what is filled in
        // depends entirely on getMinorPlanetFromIDs.
        minorPlanetDatabaseManager.getMinorPlanetFromIDs(
                minorPlanetTables,
                celestialObjects,
                minorPlanets,
                context
        );
    }
}

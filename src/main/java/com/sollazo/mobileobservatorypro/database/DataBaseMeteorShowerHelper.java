/*
 * Holds the MeteorShowerDatabaseManager for callers outside Hilt. Hilt can build it through the
 * injected constructor, and getInstance builds and caches one static copy by fetching the manager
 * from MinorPlanetDatabaseEntryPoint. The context argument is accepted but not stored.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.MeteorShowerDatabaseManager;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class DataBaseMeteorShowerHelper {
    /**
     * Only getInstance sets this field; a helper that Hilt injects is a separate object and leaves
     * it null.
     */
    public static DataBaseMeteorShowerHelper instance;
    public final MeteorShowerDatabaseManager meteorShowerDatabaseManager;

    @Inject
    public DataBaseMeteorShowerHelper(
            @ApplicationContext Context context,
            MeteorShowerDatabaseManager meteorShowerDatabaseManager
    ) {
        this.meteorShowerDatabaseManager = meteorShowerDatabaseManager;
    }

    /**
     * Gets the singleton instance of DataBaseMeteorShowerHelper.
     * Uses Hilt's EntryPoint to get the MeteorShowerDatabaseManager when called from non-Hilt classes.
     *
     * @param context Application context
     * @return Singleton instance
     */
    public static synchronized DataBaseMeteorShowerHelper getInstance(Context context) {
        // The method is synchronized, so only the first caller builds the helper; later callers
        // get the cached object, and the context they pass is ignored.
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            
            // Get MeteorShowerDatabaseManager via Hilt EntryPoint
            MinorPlanetDatabaseEntryPoint entryPoint = 
                EntryPointAccessors.fromApplication(appContext, MinorPlanetDatabaseEntryPoint.class);
            // The meteor shower manager comes from the same entry point interface as the minor
            // planet manager.
            MeteorShowerDatabaseManager meteorShowerDatabaseManager = entryPoint.meteorShowerDatabaseManager();
            
            instance = new DataBaseMeteorShowerHelper(appContext, meteorShowerDatabaseManager);
        }
        return instance;
    }
}

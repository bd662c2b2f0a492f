package com.sollazo.mobileobservatorypro.database;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.CometDatabaseManager;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Hilt-created instances never set the static field, so injected and getInstance() instances can
 * be different objects.
 */
public class DataBaseCometHelper {
    public static DataBaseCometHelper instance;
    public final CometDatabaseManager cometDatabaseManager;

    /**
     * The context parameter is accepted but not stored.
     */
    @Inject
    public DataBaseCometHelper(
            @ApplicationContext Context context,
            CometDatabaseManager cometDatabaseManager
    ) {
        this.cometDatabaseManager = cometDatabaseManager;
    }

    /**
     * Gets the singleton instance of DataBaseCometHelper.
     * Uses Hilt's EntryPoint to get the CometDatabaseManager when called from non-Hilt classes.
     *
     * @param context Application context
     * @return Singleton instance
     */
    public static synchronized DataBaseCometHelper getInstance(Context context) {
        // The first caller creates the shared instance; later calls ignore their context argument.
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            
            // Get CometDatabaseManager via Hilt EntryPoint
            MinorPlanetDatabaseEntryPoint entryPoint = 
                EntryPointAccessors.fromApplication(appContext, MinorPlanetDatabaseEntryPoint.class);
            // The comet manager comes from MinorPlanetDatabaseEntryPoint.
            CometDatabaseManager cometDatabaseManager = entryPoint.cometDatabaseManager();
            
            instance = new DataBaseCometHelper(appContext, cometDatabaseManager);
        }
        return instance;
    }
}

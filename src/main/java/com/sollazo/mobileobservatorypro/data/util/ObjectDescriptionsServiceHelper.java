package com.sollazo.mobileobservatorypro.data.util;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.ObjectDescriptionsEntryPoint;
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Helper class to access ObjectDescriptionsService from Application Context
 */
public class ObjectDescriptionsServiceHelper {

    /**
     * Gets the ObjectDescriptionsDownloadService instance from the Application Context
     *
     * @param context Application context
     * @return ObjectDescriptionsDownloadService instance or null if not available
     */
    public static ObjectDescriptionsDownloadService getDownloadService(Context context) {
        // Any exception from the Hilt lookup is swallowed and reported as null, so callers must
        // always null-check.
        try {
            // Entry points resolve from the application, so any Context works as the argument.
            android.content.Context appContext = context.getApplicationContext();
            ObjectDescriptionsEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(appContext, ObjectDescriptionsEntryPoint.class);
            return entryPoint.getObjectDescriptionsDownloadService();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gets object description from the database by object ID
     *
     * @param context Application context
     * @param uniqueID Object identifier
     * @return Object description or null if not available
     */
    public static String getDescription(Context context, String uniqueID) {
        // The result is null if the service cannot be obtained or the database is not available
        // yet.
        ObjectDescriptionsDownloadService service = getDownloadService(context);
        if (service != null) {
            ObjectDescriptionsDatabaseManager databaseManager = service.databaseManager;
            // The method does not wait for the database; it returns null until the database
            // reports available.
            if (databaseManager.isDatabaseAvailable()) {
                return databaseManager.getShortDescriptionFromObjectID(uniqueID);
            }
        }
        return null;
    }
}

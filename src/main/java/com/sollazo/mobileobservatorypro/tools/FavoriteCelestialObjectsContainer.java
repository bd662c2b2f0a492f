/*
 * Keeps a process-wide list of favorite celestial objects read from the favorites database.
 * getInstance builds the single instance with the application context on first use, and rebuilds
 * its list on later calls only when forceReload is true. reload clears the collection, reads every
 * stored object id in sorted order, closes the database, then builds one object per id at the
 * given DatePosition.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.database.DataBaseFavoriteObjectHelper;

import java.util.ArrayList;

public class FavoriteCelestialObjectsContainer extends AbstractCelestialObjectsContainer {

    /**
     * The shared instance, created lazily by getInstance.
     */
    public static FavoriteCelestialObjectsContainer instance;

    public final DataBaseFavoriteObjectHelper favoriteObjectHelper;
    public final CelestialObjectCollection celestialObjects;
    public final ArrayList<String> objectIds;

    /**
     * The constructor loads the favorites at once, so a new container is already filled.
     */
    public FavoriteCelestialObjectsContainer(final Context context, final DatePosition datePosition) {
        celestialObjects = new CelestialObjectCollection();
        objectIds = new ArrayList<>();
        favoriteObjectHelper = DataBaseFavoriteObjectHelper.getInstance(context);
        reload(context, datePosition);
    }

    /**
     * On calls after the first with forceReload false, the context and DatePosition arguments are
     * ignored and the cached objects are returned as they are.
     */
    public static synchronized FavoriteCelestialObjectsContainer getInstance(final Context context, final DatePosition controlSetInstance, final boolean forceReload) {
        if (FavoriteCelestialObjectsContainer.instance == null) {
            FavoriteCelestialObjectsContainer.instance = new FavoriteCelestialObjectsContainer(context.getApplicationContext(), controlSetInstance);
        } else if (forceReload) {
            instance.reload(context.getApplicationContext(), controlSetInstance);
        }
        return FavoriteCelestialObjectsContainer.instance;
    }

    public final void reload(final Context context, final DatePosition datePosition) {
        // The collection is cleared first, so objects removed from the database drop out, and ids
        // that were not removed are not added twice.
        celestialObjects.clear();

        final SQLiteDatabase readableDatabase = favoriteObjectHelper.getReadableDatabase();

        final ArrayList<String> ids = new ArrayList<>();
        try {
            // ORDER BY ObjectID gives ascending string order, for example M10 before M2.
            String selectQuery = "SELECT ObjectID FROM ObjectID ORDER BY ObjectID;";
            Cursor cursor = readableDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            // An empty table works: moveToFirst finds no row, isAfterLast is true, and no ids are
            // added.
            while (!cursor.isAfterLast()) {
                ids.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (final Exception ex) {
            Log.e("FavoriteObjects", "Could not read favorite objects", ex);
        }

        // The database is closed before the objects are built, so the creation loop does not hold
        // the connection open.
        readableDatabase.close();
        for (String id : ids) {
            // Each id becomes a new object built for datePosition, in the same order as the query.
            celestialObjects.add(CelestialObjectFactory.createCelestialObjectAtDate(context, id, datePosition));
        }
    }
}

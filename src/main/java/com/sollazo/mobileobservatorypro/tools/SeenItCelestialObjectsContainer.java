/*
 * Loads the celestial object names stored in a "seenit.db" SQLite table and turns each into an
 * object at a given date, kept in a shared in-memory collection. getInstance creates the single
 * container on first call and reloads it when asked. Unlike the previous-objects container, names
 * are ordered by name rather than by time.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.database.DataBaseSeenItObjectHelper;

import java.util.ArrayList;

public class SeenItCelestialObjectsContainer extends AbstractCelestialObjectsContainer {

    public final DataBaseSeenItObjectHelper database;
    public final CelestialObjectCollection objects = new CelestialObjectCollection();
    public static SeenItCelestialObjectsContainer instance;

    public SeenItCelestialObjectsContainer(Context context, DatePosition datePosition) {
        DataBaseSeenItObjectHelper helper;
        // Shared database helper, created once for the application context.
        synchronized (DataBaseSeenItObjectHelper.class) {
            // Checking and assigning under the class lock keeps concurrent constructions on one
            // helper.
            helper = DataBaseSeenItObjectHelper.instance;
            if (helper == null) {
                helper = new DataBaseSeenItObjectHelper(context.getApplicationContext(), "seenit.db", null, 1);
                DataBaseSeenItObjectHelper.instance = helper;
            }
        }
        this.database = helper;
        this.loadObjects(context, datePosition);
    }

    /**
     * The context is dereferenced without a null check, so a null context throws
     * NullPointerException; datePosition only matters on first creation or when reload is true.
     */
    public static synchronized SeenItCelestialObjectsContainer getInstance(Context context, DatePosition datePosition, boolean reload) {
        if (instance == null) {
            instance = new SeenItCelestialObjectsContainer(context.getApplicationContext(), datePosition);
        } else if (reload) {
            instance.loadObjects(context.getApplicationContext(), datePosition);
        }
        return instance;
    }

    public final void loadObjects(Context context, DatePosition datePosition) {
        this.objects.clear();
        SQLiteDatabase db = this.database.getReadableDatabase();
        ArrayList<String> arrayList = new ArrayList<String>();
        // A failing query or read is logged instead of thrown; names read before the failure are
        // still loaded, and the database is closed on both paths.
        try {
            // Rows come back ordered by ObjectID, which fixes the collection's order.
            Cursor cursor = db.rawQuery("SELECT ObjectID FROM ObjectID ORDER BY ObjectID;", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                arrayList.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception exception) {
            Log.e("SeenItObjects", "Could not read seen-it objects", exception);
        }
        db.close();
        for (String objectId : arrayList) {
            CelestialObject celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, datePosition);
            this.objects.add(celestialObject);
        }
    }

}

/*
 * Keeps a timestamped history of celestial objects in an SQLite table named ObjectID, one row per
 * object name. getInstance returns the shared container, creating it on first use and reloading on
 * request. loadObjects rebuilds the in-memory collection from the table, newest timestamp first,
 * turning each stored name into an object at a given date. addObject updates the collection and
 * table together, then notifies listeners.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.database.DataBasePreviousObjectHelper;

import java.util.ArrayList;

public class PreviousCelestialObjectsContainer extends AbstractCelestialObjectsContainer {
    public static PreviousCelestialObjectsContainer instance;
    public final DataBasePreviousObjectHelper database;
    public final CelestialObjectCollection objects = new CelestialObjectCollection();
    /**
     * Holds OnObjectListChangedListener entries; addObject casts each element, so any other type
     * placed here throws ClassCastException.
     */
    public final ArrayList listeners = new ArrayList();

    public PreviousCelestialObjectsContainer(Context context, DatePosition datePosition) {
        DataBasePreviousObjectHelper helper;
        // Shared database helper, created once for the application context.
        synchronized (DataBasePreviousObjectHelper.class) {
            // Checking and assigning under the class lock stops two containers built at once from
            // creating separate helpers.
            helper = DataBasePreviousObjectHelper.instance;
            if (helper == null) {
                helper = new DataBasePreviousObjectHelper(context.getApplicationContext(), "previous.db", null, 1);
                DataBasePreviousObjectHelper.instance = helper;
            }
        }
        this.database = helper;
        this.loadObjects(context, datePosition);
    }

    /**
     * A null context returns null. Otherwise the application context is used when available, so
     * the static instance is not tied to a shorter-lived context. On later calls datePosition is
     * ignored unless reload is true, which rebuilds the list for that date.
     */
    public static synchronized PreviousCelestialObjectsContainer getInstance(Context context, DatePosition datePosition, boolean reload) {
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        if (instance == null) {
            instance = new PreviousCelestialObjectsContainer(context, datePosition);
        } else if (reload) {
            instance.loadObjects(context, datePosition);
        }
        return instance;
    }

    public final void addObject(CelestialObject celestialObject) {
        SQLiteDatabase db;
        ArrayList objectList = this.objects.objects;
        // An already listed object is first removed from the collection and its row deleted, so it
        // is stored again with the new time.
        if (objectList.contains(celestialObject)) {
            if (celestialObject != null && objectList.indexOf(celestialObject) > -1) {
                objectList.remove(celestialObject);
            }
            db = this.database.getWritableDatabase();
            db.execSQL("DELETE FROM ObjectID WHERE ObjectID=?;", new Object[]{celestialObject.getName()});
            db.close();
        }
        this.objects.add(celestialObject);
        db = this.database.getWritableDatabase();
        // Stores the name with the current time in milliseconds, as a string; loadObjects sorts by
        // this time.
        db.execSQL("REPLACE INTO ObjectID VALUES(?,?);", new Object[]{celestialObject.getName(), String.valueOf(System.currentTimeMillis())});
        db.close();
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            OnObjectListChangedListener listener = (OnObjectListChangedListener)this.listeners.get(i);
            objectList.size();
            listener.onObjectListChanged();
        }
    }

    public final void loadObjects(Context context, DatePosition datePosition) {
        // Clearing first means the collection stays empty if the read below throws.
        this.objects.clear();
        SQLiteDatabase db = this.database.getReadableDatabase();
        ArrayList<String> arrayList = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT ObjectID FROM ObjectID ORDER BY Time DESC;", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            arrayList.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        for (String objectId : arrayList) {
            CelestialObject celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, datePosition);
            this.objects.add(celestialObject);
        }
    }
}

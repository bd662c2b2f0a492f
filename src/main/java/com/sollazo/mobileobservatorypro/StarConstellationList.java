/*
 * Object list for a constellation, plus a static query that reads that constellation's stars from
 * the star database.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

import unnamed.MiscUtils;

public class StarConstellationList extends CelestialObjectListBasis {
    public static ArrayList loadConstellationObjects(Context context, String constellation) {
        CelestialObjectCollection collection = new CelestialObjectCollection();
        DataBaseStarsHelper helper = DataBaseStarsHelper.Companion.getInstance(context);
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        // The constellation is bound as a query parameter. Only stars with Vmag below 15.0 are
        // returned, brightest first, since a smaller magnitude means a brighter star.
        String concat4 = MiscUtils.concat4(DataBaseStarsHelper.Companion.getStarQueryBase(), " WHERE Constellation = ?", " AND Vmag < 15.0", " ORDER BY Vmag;");
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery(concat4, new String[] {constellation});
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // adds nothing.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                collection.add(helper.readStarObject(cursor));
            }
        } catch (Throwable th) {
            // On failure the cursor is closed before the exception is rethrown; on success it is
            // closed after the loop.
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return collection.objects;
    }

    public StarConstellationList(Context context, String constellation, ObservationStateModel state) {
        super(context);
        this.observationState = state;
        context.getResources().getInteger(com.sollazo.mobileobservatory.R.integer.NumLettersObjectNames);
        // refresh runs from the constructor using the state's current date.
        refresh(state.datePosition);
    }

    @Override
    public final void refresh(DatePosition dt) {
        // Acts only on the first call, storing a copy of the date and emptying the list. Later
        // calls change nothing, and no stars are loaded here.
        if (this.position == null) {
            this.position = dt.copy();
            this.objects.clear();
        }
    }

    public StarConstellationList(CelestialObjectListBasis previous) {
        super(previous);
    }

    @Override
    public final CelestialObjectListBasis duplicate() {
        return new StarConstellationList(this);
    }
}

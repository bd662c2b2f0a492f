/*
 * Builds lists of stars from the star database, either through static helpers that return plain
 * lists to callers or as a list object that fills itself. The static helpers open the readable
 * database of the shared DataBaseStarsHelper and walk a cursor. They either read star rows
 * directly or first collect HD numbers and then resolve them with getStarsByHdIds for the given
 * date and position. refresh loads content only while no position is stored, choosing the source
 * by list type, and duplicate copies through the base-class copy constructor.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.StarObject;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public class StarList extends CelestialObjectListBasis
{
    /**
     * Returns stars that are in BinocularDoubles and also a primary WDS component with Sep of at
     * least 2. The HD numbers are collected first and only then resolved for the given date and
     * position. If the query throws, the ids read before the failure are still resolved, and there
     * may be none.
     */
    public static ArrayList getBinocularDoubles(Context context, DatePosition datePosition)
    {
        DataBaseStarsHelper db = DataBaseStarsHelper.Companion.getInstance(context);
        SQLiteDatabase database = db.getReadableDatabase();
        ArrayList hdIds = new ArrayList();
        Cursor cursor = null;
        try
        {
            cursor = database.rawQuery("SELECT BinocularDoubles.HD FROM BinocularDoubles JOIN WDS ON WDS.Sep >= 2 AND WDS.HD = BinocularDoubles.HD AND WDS.IsPrimary='Y';", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                hdIds.add(cursor.getInt(0));
                cursor.moveToNext();
            }
        } catch (Exception ignored)
        {
        } finally
        {
            // Closing in finally releases the cursor whether the loop finished or threw.
            if (cursor != null) cursor.close();
        }
        return db.getStarsByHdIds(CollectionsKt.toIntArray(hdIds), datePosition).objects;
    }

    /**
     * Returns up to 100 stars with a positive, non-empty Parallax, largest first, so the nearest
     * stars lead the list. This helper has no catch, so a query failure reaches the caller after
     * the cursor is closed.
     */
    public static ArrayList getNearestParallaxStars(Context context)
    {
        DataBaseStarsHelper db = DataBaseStarsHelper.Companion.getInstance(context);
        CelestialObjectCollection coll = new CelestialObjectCollection();
        SQLiteDatabase database = db.getReadableDatabase();
        String selectQuery = DataBaseStarsHelper.getStarQueryBase();
        String selection = " WHERE Parallax > 0 AND Parallax != '' ORDER BY Parallax DESC LIMIT 100";
        String s = selectQuery + selection;
        Cursor cursor = null;
        try
        {
            cursor = database.rawQuery(s, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                coll.add(db.readStarObject(cursor));
                cursor.moveToNext();
            }
        } finally
        {
            if (cursor != null) cursor.close();
        }
        return coll.objects;
    }

    /**
     * Takes the first 200 WDS rows whose HD is non-empty. The query has no ORDER BY, so which 200
     * rows come back follows SQLite's row order. Failures are swallowed as in getBinocularDoubles.
     */
    public static ArrayList getDoubleStars(Context context, DatePosition datePosition)
    {
        DataBaseStarsHelper db = DataBaseStarsHelper.Companion.getInstance(context);
        SQLiteDatabase database = db.getReadableDatabase();
        ArrayList hdIds = new ArrayList();
        Cursor cursor = null;
        try
        {
            String query = "SELECT HD"
                    + " FROM WDS"
                    + " WHERE HD != ''"
                    + " LIMIT 200;";
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                hdIds.add(cursor.getInt(0));
                cursor.moveToNext();
            }
        } catch (Exception ignored)
        {
        } finally
        {
            if (cursor != null) cursor.close();
        }
        return db.getStarsByHdIds(CollectionsKt.toIntArray(hdIds), datePosition).objects;
    }

    /**
     * varClass is concatenated into the SQL as an integer and the result is capped at 500 stars.
     * If queryStars throws, whatever coll already holds is returned.
     */
    public static ArrayList getVariableStarsByClass(Context context, int varClass, DatePosition datePosition)
    {
        DataBaseStarsHelper db = DataBaseStarsHelper.Companion.getInstance(context);
        CelestialObjectCollection coll = new CelestialObjectCollection();
        try
        {
            db.queryStars(DataBaseStarsHelper.getStarQueryBase() + " WHERE VarClass=" + varClass + " LIMIT 500;", coll);
        } catch (Exception ignored)
        {
        }

        return coll.objects;
    }

    public StarList(Context context, ObservationStateModel observationStateModel, CelestialObjectListFactory.Type type, int id, int startType)
    {
        super(context, observationStateModel, type, id, startType);
        context.getResources().getInteger(R.integer.NumLettersObjectNames);
    }

    /**
     * Copy constructor used by duplicate.
     */
    public StarList(CelestialObjectListBasis list)
    {
        super(list);
    }

    @Override
    public final CelestialObjectListBasis duplicate()
    {
        return new StarList(this);
    }

    /**
     * Loads stars only while position is null; once it is set, later calls change nothing, even
     * when the date moves on. STARS_BINARY resolves the HD numbers in
     * ObjectCoordinatesManager.starIndexes for the new position. STARS_BRIGHT and every other type
     * load the bright-star collection and wrap each entry in a StarObject.
     */
    @Override
    public final void refresh(DatePosition datePosition)
    {

        if (position == null)
        {
            position = datePosition.copy();
            // Clearing first makes the list hold only the stars loaded in this pass.
            objects.clear();
            CelestialObjectCollection newObjects;
            if (listType.equals(CelestialObjectListFactory.Type.STARS_BRIGHT))
            {
                BasisCelestialObjectCollection collection = new BasisCelestialObjectCollection();
                DataBaseStarsHelper.Companion.getInstance(context).loadBrightStars(collection);
                CelestialObjectCollection coll = new CelestialObjectCollection();
                for (BasisCelestialObject telplaObject : collection.items)
                    coll.add(new StarObject(telplaObject));
                newObjects = coll;
            } else if (listType.equals(CelestialObjectListFactory.Type.STARS_BINARY))
            {
                newObjects = DataBaseStarsHelper.Companion.getInstance(context).getStarsByHdIds(ObjectCoordinatesManager.starIndexes, position);
            } else
            {
                BasisCelestialObjectCollection collection = new BasisCelestialObjectCollection();
                DataBaseStarsHelper.Companion.getInstance(context).loadBrightStars(collection);
                CelestialObjectCollection coll = new CelestialObjectCollection();
                for (BasisCelestialObject star : collection.items)
                    coll.add(new StarObject(star));
                newObjects = coll;
            }
            objects.objects.addAll(newObjects.objects);
        }
    }
}

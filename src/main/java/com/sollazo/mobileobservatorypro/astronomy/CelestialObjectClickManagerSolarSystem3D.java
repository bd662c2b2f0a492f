/*
 * Builds the pick list for the 3D solar system view: buildCollection sorts the filtered list with
 * ObjectListMagComparator, then creates objects for at most its first ten entries at the
 * observation model's current date through CelestialObjectFactory.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;
import java.util.Collections;

public class CelestialObjectClickManagerSolarSystem3D extends CelestialObjectClickManager {

    /** Taps on the 3D scene pick objects only while this is set. */
    public boolean enabled = false;

    public CelestialObjectClickManagerSolarSystem3D(Context ctx, float velocity, ObservationStateModel model) {
        super(ctx, velocity, model);
    }

    @Override
    public final CelestialObjectCollection buildCollection(ArrayList<ObjectList> filteredList, Context ctx) {
        ObjectListMagComparator comparator = new ObjectListMagComparator();
        CelestialObjectCollection collection = new CelestialObjectCollection();

        // Sorting happens in place, so the caller's list stays reordered after this call.
        Collections.sort(filteredList, comparator);
        // Caps the result at ten, and a list of 4 yields at most 4; since collection.add skips
        // nulls and duplicates, the collection can hold fewer than maxObjects entries.
        int maxObjects = Math.min(10, filteredList.size());
        for (int i = 0; i < maxObjects; i++) {
            CelestialObject object = CelestialObjectFactory.createCelestialObjectAtDate(ctx, filteredList.get(i).getObjectID(), getObservationModel().datePosition);
            collection.add(object);
        }
        return collection;
    }
}

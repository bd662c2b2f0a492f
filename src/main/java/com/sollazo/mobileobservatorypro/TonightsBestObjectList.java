/*
 * Assembles a short list of tonight's notable objects. It takes the solar-system collection minus
 * its first entry, then up to four minor planets from ObjectCoordinatesManager, then the comets
 * that manager supplies for display. The list class itself only wires up constructors, copying and
 * a TonightsBestFilter.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.tools.ObjectListFilter;
import com.sollazo.mobileobservatorypro.tools.TonightsBestFilter;

import java.util.ArrayList;

public class TonightsBestObjectList extends CelestialObjectListBasis
{
    public static ArrayList getTonightsBestObjects(Context context, DatePosition datePosition)
    {
        CelestialObjectCollection collection = new CelestialObjectCollection();
        ObjectCoordinatesManager objectCoordinatesManager = ObjectCoordinatesManager.getInstance(context, datePosition);
        collection.clear();
        collection.addAll2(ObjectCoordinatesManager.createSolarSystemCollection().objects);
        // Only index 0 is removed; the remaining solar-system entries keep their order ahead of
        // the minor planets and comets.
        collection.objects.remove(0);
        int minorplanetCount = objectCoordinatesManager.minorPlanetObjects.objects.size();
        if( minorplanetCount > 0)
        {
            // Takes at most four minor planets from the start of the manager's list; with two
            // available, indexes 0 and 1 are added.
            for (int index = 0; index < Math.min(minorplanetCount, 4); index++)
                collection.add(objectCoordinatesManager.getMinorPlanetAt(index));
        }
        CelestialObjectCollection coll = objectCoordinatesManager.getCometsForDisplay(context, 3, datePosition);
        collection.objects.addAll(coll.objects);
        return collection.objects;
    }

    public TonightsBestObjectList(Context context, DatePosition datePosition)
    {
        super(context, datePosition);
    }

    public TonightsBestObjectList(CelestialObjectListBasis list)
    {
        super(list);
    }

    @Override
    public final CelestialObjectListBasis duplicate()
    {
        return new TonightsBestObjectList(this);
    }

    /**
     * A new filter bound to this list is built on every call.
     */
    @Override
    public final ObjectListFilter getFilter()
    {
        return new TonightsBestFilter(context, this);
    }
}

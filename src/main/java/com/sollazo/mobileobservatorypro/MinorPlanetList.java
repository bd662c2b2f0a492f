/*
 * A celestial-object list of minor planets whose contents depend on the chosen category. The
 * static getMinorPlanets picks a source by object type: for some types the minor-planet database
 * helper loads a fixed id set from ObjectCoordinatesManager into a new collection, and otherwise
 * the manager's own minorPlanetObjects collection is used. refresh makes the same kind of choice
 * by the list's factory type, but fills this list only on the first call, while position is null.
 * duplicate copies through the copy constructor.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.PlutoObject;
import com.sollazo.mobileobservatorypro.database.DataBaseMinorPlanetHelper;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

public class MinorPlanetList extends CelestialObjectListBasis
{

    public MinorPlanetList(Context context, ObservationStateModel observationStateModel,
                           CelestialObjectListFactory.Type type,
                           int maxLetters, int backColor)
    {
        super(context, observationStateModel, type,  maxLetters, backColor);
        {
            context.getResources().getInteger(R.integer.NumLettersObjectNames);
        }
    }

    //----------------------------------------------------------------------------------------------

    public static ArrayList getMinorPlanets(Context context, DatePosition dp, NewCelestialObjectListFactory.ObjectType ot)
    {

        CelestialObjectCollection newobjects = new CelestialObjectCollection();

        DataBaseMinorPlanetHelper db = DataBaseMinorPlanetHelper.getInstance(context);

        switch (ot)
        {
            case MINOR_PLANETS_BRIGHT:
                // Bright minor planets are loaded from the database using the default id set,
                // unlike refresh, which takes them from the manager's collection.
                db.loadMinorPlanets(ObjectCoordinatesManager.
                        defaultMinorPlanetIds , newobjects, null, context);
                break;
            // Near uses the comet id subset and far uses the asteroid subset, matching the
            // branches in refresh.
            case MINOR_PLANETS_NEAR:
                db.loadMinorPlanets(ObjectCoordinatesManager.
                        cometIdsSubset, newobjects, null, context);
                break;
            case MINOR_PLANETS_FAR:
                db.loadMinorPlanets(ObjectCoordinatesManager.
                                asteroidIdsSubset,
                        newobjects, null, context);
                // Pluto is put at index 0 of the far list unless the collection already holds it.
                newobjects.insertIfAbsent(0,new PlutoObject());
                break;
            case DWARF_PLANETS:
                db.loadMinorPlanets(ObjectCoordinatesManager.mainPlanetIds, newobjects, null, context);
                break;
            case MINOR_PLANETS_ALL_NAMED:
                // This type has no branch in refresh, which falls back to the manager's collection
                // for it.
                // No loader of the named minor planets stands in this build: the position manager's
                // own minor-planet objects are used, as in the default case.
                newobjects = ObjectCoordinatesManager.getInstance(context, dp).minorPlanetObjects;
                break;
            default:
                ObjectCoordinatesManager manager = ObjectCoordinatesManager.getInstance(context, dp);
                // This returns the manager's own list rather than a new one, so changes by the
                // caller reach the manager's collection.
                newobjects = manager.minorPlanetObjects;
                break;
        }

        return newobjects.objects;

    }

    //----------------------------------------------------------------------------------------------

    public MinorPlanetList(CelestialObjectListBasis myList)
    {
        super(myList);
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public final CelestialObjectListBasis duplicate()
    {
        return new MinorPlanetList(this);
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public final void refresh(DatePosition dp)
    {
        // The list fills only on the first refresh; later calls, even with another date, keep the
        // objects loaded then.
        if(position == null)
        {
            // The position is recorded before loading, and the manager below is looked up with
            // this stored position rather than dp.
            position = dp.copy();
            objects.clear();
            CelestialObjectCollection myObjectCollection;
            DataBaseMinorPlanetHelper db = DataBaseMinorPlanetHelper.getInstance(context);

            // Bright here uses the position manager's collection, while the near, far and dwarf
            // branches load fresh collections from the database.
            if(listType.equals(CelestialObjectListFactory.Type.MINOR_PLANETS_BRIGHT))
            {
                ObjectCoordinatesManager manager = ObjectCoordinatesManager.getInstance(context, position);
                myObjectCollection = manager.minorPlanetObjects;
            }
            else if(listType.equals(CelestialObjectListFactory.Type.MINOR_PLANETS_NEAR))
            {
                myObjectCollection = new CelestialObjectCollection();
                db.loadMinorPlanets(ObjectCoordinatesManager.cometIdsSubset, myObjectCollection, null, context);
            }
            else if(listType.equals(CelestialObjectListFactory.Type.MINOR_PLANETS_FAR))
            {
                myObjectCollection = new CelestialObjectCollection();
                db.loadMinorPlanets(ObjectCoordinatesManager.asteroidIdsSubset, myObjectCollection, null, context);
                myObjectCollection.insertIfAbsent(0,new PlutoObject());
            }
            else if(listType.equals(CelestialObjectListFactory.Type.DWARF_PLANETS))
            {
                myObjectCollection = new CelestialObjectCollection();
                db.loadMinorPlanets(ObjectCoordinatesManager.mainPlanetIds, myObjectCollection, null, context);
            }
            else
            {
                ObjectCoordinatesManager manager = ObjectCoordinatesManager.getInstance(context, position);
                myObjectCollection = manager.minorPlanetObjects;

            }
            // addAll copies the chosen objects into this list's own list, so this list and the
            // manager's collection stay separate lists holding the same objects.
            objects.objects.addAll(myObjectCollection.objects);
        }
    }

    //----------------------------------------------------------------------------------------------

}

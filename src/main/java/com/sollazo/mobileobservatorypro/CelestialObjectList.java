/*
 * Object list with a static builder, collectObjects, that assembles a mixed selection of sky
 * objects for one date and position. In order it adds the solar system collection, up to two minor
 * planets when their database exists, one artificial satellite, thirteen fixed deep-sky lookups
 * and the asterisms from a shared id list. It then adds comets, and the first ten star ids and the
 * constellations, each passed through addIfVisible. duplicate and the copy constructor leave the
 * copying to the base class.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper;
import com.sollazo.mobileobservatorypro.events.EventsObjects;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

import timber.log.Timber;

public class CelestialObjectList extends CelestialObjectListBasis {

	/**
	 * Passes the Objects string resource id, null and -1 to the base constructor.
	 */
	public CelestialObjectList(Context context, ObservationStateModel model) {
		super(context, model, null, com.sollazo.mobileobservatory.R.string.Objects, -1);
	}

    /**
     * Returns the backing object list of a fresh collection, so its order is the order of
     * insertion below.
     */
    public static ArrayList collectObjects(Context context, DatePosition dp)
    {
        ObjectCoordinatesManager ocm;
        DataBaseDeepSkyHelper helper;
        CelestialObject tmpObject;
        CelestialObjectCollection tmpCollection;
        CelestialObjectCollection objectList1 = new CelestialObjectCollection();
        // Solar system objects always come first, taken from a static collection rather than from
        // the manager instance.
        ocm = ObjectCoordinatesManager.getInstance(context, dp);
        objectList1.addAll2(ObjectCoordinatesManager.createSolarSystemCollection().objects);

        // Minor planets are tried only when their database is present. The size checks on the
        // returned subset gate reads at positions 0 and 3 from the manager, and any exception is
        // logged so the rest of the list is still built.
        if (MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)) {
            try {
                tmpCollection = ocm.getMinorPlanetSubset(
                        context, 10, ObjectCoordinatesManager.defaultMinorPlanetIds);
                if ((tmpCollection != null && tmpCollection.objects.size() > 0)) {
                    objectList1.add(ocm.getMinorPlanetAt(0));
                }
                if ((tmpCollection != null && tmpCollection.objects.size() > 3)) {
                    objectList1.add(ocm.getMinorPlanetAt(3));
                }
            } catch (Exception ex) {
                Timber.Forest forest = Timber.Forest;
                forest.tag("CelestialObjectList");
                forest.e(ex, "Failed to load minor planets (Ceres/Vesta)");
            }
        }

        // The satellite is created from a fixed identifier string.
        tmpObject = CelestialObjectFactory.createArtificialSatelliteObject(context, "ID90ArtificialSatellite25544");
        objectList1.add(tmpObject);

        helper = DataBaseDeepSkyHelper.getInstance(context);
        // Each lookup passes a group number, an id, the date position and true; the first seven
        // use group 0 and the next six use group 1.
        objectList1.add(helper.findObjectByLatitude((short) 0, 13, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 0, 24, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 0, 27, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 0, 31, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 0, 42, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 0, 44, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 0, 45, dp,
                true));


        objectList1.add(helper.findObjectByLatitude((short) 1, 80, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 1, 102, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 1, 103, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 1, 96, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 1, 92, dp,
                true));
        objectList1.add(helper.findObjectByLatitude((short) 1, 106, dp,
                true));

        // The loop iterates a copy of the shared id array, and group 6 lookups that return null
        // are skipped.
        final int[] POPULAR_ASTERISMS = PopularAsterismSelection.ids.clone();

        for (int new_name: POPULAR_ASTERISMS) {
            tmpObject = helper.findObjectByLatitude((short) 6, new_name, dp,
                    true);
            if (tmpObject != null) {
                objectList1.add(tmpObject);
            }
        }

        // Comets go straight into the backing list, bypassing the collection's add.
        tmpCollection = ocm.getCometsForDisplay(context, 5, dp);
        objectList1.objects.addAll(tmpCollection.objects);
        //Stars
        for (int i = 0; i < 10; i++) {
            tmpObject = CelestialObjectFactory.createStarObject(context,
                    ocm.starArray.getObjectId()[i], null);
            objectList1.addIfVisible(dp, tmpObject);
        }
        EventsObjects eventsObjects = EventsObjects.getInstance(context, dp);
        // Constellations come from the EventsObjects instance for this context and date and are
        // cast to CelestialObject before the addIfVisible check.
        for (Object object : eventsObjects.constellations.objects)
            objectList1.addIfVisible(dp, (CelestialObject) object);

        return objectList1.objects;
    }

	@Override
	public CelestialObjectListBasis duplicate() {
		return new CelestialObjectList(this);
	}

	public CelestialObjectList(CelestialObjectListBasis original) {
		super(original);
	}
}

/*
 * Builds the list of natural satellites for one planet from the object descriptions database and
 * wraps each database record in a NaturalSatelliteObject. The list's title doubles as the planet
 * name passed to getMoonsOfPlanet. Both refresh and the static loadSatellites follow the same
 * route. They look up the download service and use its database manager only when the database is
 * available. Otherwise they work on an empty collection, so the result is an empty list rather
 * than an error.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.NaturalSatelliteObject;
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

public class NaturalSatelliteList extends CelestialObjectListBasis {
    public NaturalSatelliteList(Context context, ObservationStateModel observationStateModel, int kind, String title) {
        super(context, observationStateModel, kind, title);
    }

    public NaturalSatelliteList(CelestialObjectListBasis other) {
        super(other);
    }

    /**
     * Copies through the copy constructor, then assigns title again on the copy so the duplicate
     * shows the same planet heading.
     */
    @Override
    public final CelestialObjectListBasis duplicate() {
        var list = (CelestialObjectListBasis) new NaturalSatelliteList(this);
        list.title = this.title;
        return list;
    }

    @Override
    public final void refresh(DatePosition datePosition) {
        // The reload runs only while no position is stored. Saving a copy of datePosition here
        // makes later calls on this instance skip the reload, whatever date they pass, because the
        // moon list here does not depend on the date.
        if (this.position == null) {
            this.position = datePosition.copy();
            this.objects.clear();
            // The title is used as the planet name in the database query, so moons are found only
            // when the title matches a name known to getMoonsOfPlanet.
            String planetName = this.title;
            ObjectDescriptionsDownloadService downloadService = ObjectDescriptionsServiceHelper.getDownloadService(this.context);
            BasisCelestialObjectCollection moons;

            // With no download service, or with the database unavailable, an empty collection is
            // used and objects stays empty instead of failing.
            if (downloadService != null) {
                ObjectDescriptionsDatabaseManager databaseManager = downloadService.databaseManager;
                if (databaseManager.isDatabaseAvailable()) {
                    moons = databaseManager.getMoonsOfPlanet(planetName);
                } else {
                    moons = new BasisCelestialObjectCollection();
                }
            } else {
                moons = new BasisCelestialObjectCollection();
            }

            // items is iterated as raw Objects and each one is cast, so an entry that is not a
            // BasisCelestialObject would throw ClassCastException.
            for (Object item : moons.items) {
                BasisCelestialObject object = (BasisCelestialObject) item;
                this.objects.add(new NaturalSatelliteObject(object));
            }
        }
    }

    /**
     * Does the same lookup as refresh without needing a list instance. Returns the objects list of
     * a fresh CelestialObjectCollection holding one NaturalSatelliteObject per moon, or an empty
     * list when the database can't be reached.
     */
    public static ArrayList loadSatellites(Context context, String planetName) {
        var celestialObjectCollection = new CelestialObjectCollection();
        ObjectDescriptionsDownloadService downloadService = ObjectDescriptionsServiceHelper.getDownloadService(context);
        BasisCelestialObjectCollection moons;

        if (downloadService != null) {
            ObjectDescriptionsDatabaseManager databaseManager = downloadService.databaseManager;
            if (databaseManager.isDatabaseAvailable()) {
                moons = databaseManager.getMoonsOfPlanet(planetName);
            } else {
                moons = new BasisCelestialObjectCollection();
            }
        } else {
            moons = new BasisCelestialObjectCollection();
        }

        for (Object item : moons.items) {
            BasisCelestialObject object = (BasisCelestialObject) item;
            var celestialObject = new NaturalSatelliteObject(object);
            celestialObjectCollection.add(celestialObject);
        }

        return celestialObjectCollection.objects;
    }
}

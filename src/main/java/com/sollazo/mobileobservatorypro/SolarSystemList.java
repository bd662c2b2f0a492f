/*
 * Lists the Sun, the Moon and the planets out to Pluto, and offers a static loader for a full
 * solar system collection.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.JupiterObject;
import com.sollazo.mobileobservatorypro.astronomy.MarsObject;
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject;
import com.sollazo.mobileobservatorypro.astronomy.PlutoObject;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.astronomy.UranusObject;
import com.sollazo.mobileobservatorypro.astronomy.VenusObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

public class SolarSystemList extends CelestialObjectListBasis {
    public static ArrayList loadSolarSystem(Context context, DatePosition datePosition) {
        // getInstance is called for this context and date before the static
        // createSolarSystemCollection, and that collection's objects list is returned.
        ObjectCoordinatesManager.getInstance(context, datePosition);
        return ObjectCoordinatesManager.createSolarSystemCollection().objects;
    }

    public SolarSystemList(Context context, ObservationStateModel state) {
        super(context, state, null, com.sollazo.mobileobservatory.R.string.SolarSystem, -1);
    }

    @Override
    public final void refresh(DatePosition dt) {
        // The list is filled only on the first refresh. Later dates change neither position nor
        // objects, so it keeps its first date and ten bodies in fixed order: Sun, Moon, then
        // Mercury through Pluto.
        if (this.position == null) {
            this.position = dt.copy();
            this.objects.clear();
            this.objects.add(new SunObject());
            this.objects.add(new MoonObject());
            this.objects.add(new MercuryObject());
            this.objects.add(new VenusObject());
            this.objects.add(new MarsObject());
            this.objects.add(new JupiterObject());
            this.objects.add(new SaturnObject());
            this.objects.add(new UranusObject());
            this.objects.add(new NeptuneObject());
            this.objects.add(new PlutoObject());
        }
    }

    public SolarSystemList(CelestialObjectListBasis previous) {
        super(previous);
    }

    @Override
    public final CelestialObjectListBasis duplicate() {
        // Duplicates through the copy constructor, which hands this list to the base class.
        return new SolarSystemList(this);
    }
}

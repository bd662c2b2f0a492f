/*
 * Builds the list of constellation objects from the constellation name table in
 * ObjectCoordinatesManager, creating one object per stored id at the given date. refresh fills the
 * list only once per instance. A static helper builds the same objects without a list instance.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectOnlyArray;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

/**
 * List of all constellations
 */
public class ConstellationList extends CelestialObjectListBasis {

	public ConstellationList(Context context,
                                ObservationStateModel gss,
                                int listDescription,
                                int descriptionId) {
		super(context, gss, null, listDescription, descriptionId);
        int numLettersObjectNames = context.getResources().getInteger(R.integer.NumLettersObjectNames);
	}

    public ConstellationList(CelestialObjectListBasis list) {
        super(list);
    }

	@Override
	public final CelestialObjectListBasis duplicate() {
		// The copy constructor copies position, so the duplicate's refresh returns at once and
		// keeps the copied objects.
		return new ConstellationList(this);
	}
	
	@Override
	public final void refresh(DatePosition gss) {
        // Once position is set, later dates leave the objects as first created, even when the date
        // differs.
        if (this.position != null)
            return;
        this.position = gss.copy();
		objects.clear();
        BasisCelestialObjectOnlyArray constellations = ObjectCoordinatesManager.Companion.getInstance(context).constellationNames;
        for (int i = 0; i < constellations.getSize(); i++)
            objects.add(CelestialObjectFactory.createCelestialObjectAtDate(context, constellations.getObjectId()[i], gss));
	}

    /**
     * Returns the collection's backing list as a raw ArrayList, built fresh on each call.
     */
    public static ArrayList computeConstellations(Context context, DatePosition gss) {
        final CelestialObjectCollection objects = new CelestialObjectCollection();
        BasisCelestialObjectOnlyArray constellations = ObjectCoordinatesManager.Companion.getInstance(context).constellationNames;
        for (int i = 0; i < constellations.getSize(); i++)
            objects.add(CelestialObjectFactory.createCelestialObjectAtDate(context, constellations.getObjectId()[i], gss));
        return objects.objects;
    }

}

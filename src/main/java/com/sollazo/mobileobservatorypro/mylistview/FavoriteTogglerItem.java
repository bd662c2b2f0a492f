/*
 * Carries the celestial object behind a favorite toggle in a list. updateState stores the given
 * object by reference. createItem copies the item and gives the copy an ephemeris object created
 * from the stored object with the given context.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;

import java.util.ArrayList;

public class FavoriteTogglerItem extends AbstractItem {
	
	public CelestialObject celestialObject;		

	public FavoriteTogglerItem(Context ctx) {
	}	

	public FavoriteTogglerItem(AbstractItem other) {
		super(other);
	}			
	
	@Override
	public final AbstractItem createItem(Context ctx) {
		FavoriteTogglerItem result = new FavoriteTogglerItem(this);

		// If celestialObject is still null, the exception is caught and the copy's object stays
		// null.
		try {
			result.celestialObject = celestialObject.createEphemerisObject(ctx);
		} catch (Exception e) {
		}

		return result;
	}
	
	@Override
	public final void updateState(DatePosition datePosition, ArrayList list, 
			CelestialObject celestialObject, Coordinates3D equPos, Coordinates3D horPos, Context context) {
		this.celestialObject = celestialObject;
	}	
	
}

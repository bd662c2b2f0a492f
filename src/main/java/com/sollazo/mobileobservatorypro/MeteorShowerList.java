/*
 * A celestial-object list of meteor showers read from the meteor shower database for a given date
 * and position. The static getMeteorShowers returns a fresh list without touching any instance,
 * while refresh fills this list's own objects once and then keeps them. duplicate goes through the
 * copy constructor, so the copy keeps the parent class's state.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject;
import com.sollazo.mobileobservatorypro.database.DataBaseMeteorShowerHelper;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.ArrayList;

public class MeteorShowerList extends CelestialObjectListBasis
{

	public MeteorShowerList(Context context, ObservationStateModel observationStateModel,
							int maxLetters, int backColor)
	{
		// The list type is passed as null, so this list carries no factory type.
		super(context, observationStateModel, null,  maxLetters, backColor);
	}

	//----------------------------------------------------------------------------------------------

	public static ArrayList getMeteorShowers(Context context, DatePosition dp)
	{

		CelestialObjectCollection newobjects = new CelestialObjectCollection();

		DataBaseMeteorShowerHelper db =
			DataBaseMeteorShowerHelper.getInstance(context);

		// Each database record is wrapped in a MeteorShowerObject before it is added, and the
		// returned list belongs to the new collection.
		ArrayList meteorShowers =
				db.meteorShowerDatabaseManager.getAllMeteorShowerObjects(dp).items;
		for (Object object :  meteorShowers)
			newobjects.add(new MeteorShowerObject((BasisCelestialObject) object));
		return newobjects.objects;


	}

	//----------------------------------------------------------------------------------------------

	public MeteorShowerList(CelestialObjectListBasis myList)
	{
		super(myList);
	}

	//----------------------------------------------------------------------------------------------

	@Override
	public final CelestialObjectListBasis duplicate()
	{
		return new MeteorShowerList(this);
	}

	//----------------------------------------------------------------------------------------------

	@Override
	public final void refresh(DatePosition dp)
	{
		// Loading happens only while position is null, so the first refresh stores a copy of dp
		// and later calls with other dates keep the first result.
		if(position == null)
		{
			position = dp.copy();
			objects.clear();
			DataBaseMeteorShowerHelper db = DataBaseMeteorShowerHelper.getInstance(context);
			ArrayList meteorShowers = db.meteorShowerDatabaseManager.getAllMeteorShowerObjects(dp).items;
			for (Object object :  meteorShowers)
				objects.add(new MeteorShowerObject((BasisCelestialObject) object));
		}
	}

	//----------------------------------------------------------------------------------------------

}

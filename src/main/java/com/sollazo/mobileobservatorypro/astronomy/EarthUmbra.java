/*
 * Basis object for the Earth's umbra with a fixed designation and the subtitle "Umbra". Both icon
 * ids are 0, the type name is the localized Planet string, and clone defers to the superclass.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatory.R;

public class EarthUmbra extends BasisCelestialObject {

	public EarthUmbra()
	{
		super("ID10SolarSystem11");
	}

	@Override
	public int getIconId(Context context)
	{
		return 0;
	}

	@Override
	public String getSubtitle()
	{
		return "Umbra";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public int getLargeIconId()
	{
		return 0;
	}

	@Override
	public String getTypeName(Context context)
	{
		return context.getString(R.string.Planet);
	}
}

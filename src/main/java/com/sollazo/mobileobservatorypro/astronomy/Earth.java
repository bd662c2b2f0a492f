/*
 * Basis object for the Earth with a fixed designation; both icon methods return 0, and the type
 * name is the localized Planet string.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatory.R;

public class Earth extends BasisCelestialObject {
	public Earth() {
		super("ID10SolarSystem10");
	}

	@Override
	public int getIconId(Context context)
	{
		return 0;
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

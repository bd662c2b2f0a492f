/*
 * Describes Venus as a solar-system entry with designation ID10SolarSystem3, typed with the Planet
 * string resource and drawn with its own small and large icons.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

public class Venus extends BasisCelestialObject
{
	public Venus()
	{
		super("ID10SolarSystem3");
	}

	@Override
	public final String getTypeName(Context pContext)
	{
		return pContext.getString(com.sollazo.mobileobservatory.R.string.Planet);
	}
	
	@Override
	public final int getIconId(Context pContext)
	{
		return R.drawable.image_venus;
	}
	
	@Override
	public final int getLargeIconId() {
		return R.drawable.small_image_venus;
	}
}

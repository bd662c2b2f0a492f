/*
 * Describes Uranus as a solar-system entry with designation ID10SolarSystem7, typed with the
 * Planet string resource and drawn with its own small and large icons.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

public class Uranus extends BasisCelestialObject
{
	public Uranus()
	{
		super("ID10SolarSystem7");
	}

	@Override
	public final String getTypeName(Context pContext)
	{
		return pContext.getString(com.sollazo.mobileobservatory.R.string.Planet);
	}

	@Override
	public final int getIconId(Context pContext)
	{
		return R.drawable.image_uranus;
	}
	
	@Override
	public final int getLargeIconId()
	{
		return R.drawable.small_image_uranus;
	}
}

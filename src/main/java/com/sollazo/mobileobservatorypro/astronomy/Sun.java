/*
 * Describes the Sun as a solar-system entry with designation ID10SolarSystem0 and magnitude -26.8.
 * Its type name is built from a "G-" builder and the Star string, and it uses dedicated sun icons.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

import unnamed.GraphicsHelpers;

public class Sun extends BasisCelestialObject
{
	public Sun()
	{
		super("ID10SolarSystem0");
		magnitude = -26.8f;
	}

	@Override
	public final String getTypeName(Context pContext)
	{
		return GraphicsHelpers.appendStringResource(pContext, com.sollazo.mobileobservatory.R.string.Star, new StringBuilder("G-"));
	}

	@Override
	public final int getIconId(Context pContext)
	{
		return R.drawable.image_sun;
	}
	
	@Override
	public final int getLargeIconId() {
		return R.drawable.small_image_sun;
	}
}

/*
 * Basis entry for Mercury: passes a fixed designation to BasisCelestialObject and supplies its two
 * image resources and the localized "Planet" type name.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

public class Mercury extends BasisCelestialObject {
	public Mercury() {
		super("ID10SolarSystem2");
	}

	@Override
	public int getIconId(Context context) {
		return R.drawable.image_mercury;
	}

	@Override
	public int getLargeIconId() {
		return R.drawable.small_image_mercury;
	}

	@Override
	public String getTypeName(Context context) {
		return context.getString(com.sollazo.mobileobservatory.R.string.Planet);
	}
}

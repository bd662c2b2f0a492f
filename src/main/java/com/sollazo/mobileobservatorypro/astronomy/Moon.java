/*
 * Basis entry for the Moon: passes a fixed designation to BasisCelestialObject and supplies the
 * localized "Moon" type name and its small and large icon resources.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

public class Moon extends BasisCelestialObject {
	public Moon() {
		super("ID10SolarSystem1");
	}

	@Override
	public String getTypeName(Context context) {
		return context.getString(com.sollazo.mobileobservatory.R.string.Moon);
	}

	@Override
	public int getIconId(Context context) {
		return R.drawable.elongation_180;
	}

	@Override
	public int getLargeIconId() {
		return R.drawable.image_moon_full_small;
	}
}

/*
 * Mars as a celestial object with id "ID10SolarSystem4", supplying its drawables and a "Planet"
 * type label from the mobileobservatory string resources.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

public class Mars extends BasisCelestialObject {
    public Mars() {
        super("ID10SolarSystem4");
    }

    @Override
    public final int getIconId(Context context) {
        return R.drawable.image_mars;
    }

    @Override
    public final int getLargeIconId() {
        return R.drawable.small_image_mars;
    }

    @Override
    public final String getTypeName(Context context) {
        return context.getString(com.sollazo.mobileobservatory.R.string.Planet);
    }
}

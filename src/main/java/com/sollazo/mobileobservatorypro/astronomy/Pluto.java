package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

/**
 * Catalog entry for Pluto with a fixed designation, drawable icons and the localized dwarf planet
 * type name; getLargeIconId returns the small image drawable.
 */
public class Pluto extends BasisCelestialObject {

    public Pluto() {
        super("ID10SolarSystem9");
    }

    @Override
    public final int getIconId(final Context context) {
        return R.drawable.image_pluto;
    }
    
    @Override
    public final int getLargeIconId() {
        return R.drawable.small_image_pluto;
    }

    @Override
    public final String getTypeName(final Context context) {
        return context.getString(com.sollazo.mobileobservatory.R.string.DwarfPlanet);
    }
}

/*
 * Catalog entry for Neptune with a fixed designation, drawable icons and the localized planet type
 * name; getLargeIconId returns the small image drawable.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

public class Neptune extends BasisCelestialObject {

    public Neptune() {
        super("ID10SolarSystem8");
    }

    @Override
    public final int getIconId(final Context context) {
        return R.drawable.image_neptune;
    }
    
    @Override
    public final int getLargeIconId() {
        return R.drawable.small_image_neptune;
    }

    @Override
    public final String getTypeName(final Context context) {
        return context.getString(com.sollazo.mobileobservatory.R.string.Planet);
    }
}

/*
 * Represents Saturn: the constructor hands a fixed id string to BasisCelestialObject, and the
 * overrides supply two drawable resources and a localized type name.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

public class Saturn extends BasisCelestialObject {
    public Saturn() {
        super("ID10SolarSystem6");
    }

    @Override
    public final int getIconId(Context context) {
        return R.drawable.image_saturn;
    }

    @Override
    public final int getLargeIconId() {
        return R.drawable.small_image_saturn;
    }

    @Override
    public final String getTypeName(Context context) {
        // This string resource comes from com.sollazo.mobileobservatory.R, not from the imported R
        // class.
        return context.getString(com.sollazo.mobileobservatory.R.string.Planet);
    }
}

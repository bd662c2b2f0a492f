/*
 * Abstract Parcelable base for detail views, holding a name, title and help ids, a help key and a
 * position. Title, help id and key come from the subclass through the constructor. Only the
 * object's name is kept, not the object. The empty constructor serves the subclass creators and
 * logs the hash code.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import timber.log.Timber;

public abstract class BasisInformationView implements Parcelable {

    public String name;
    public int titleResId;
    public int helpResId;
    public String helpKey;
    public DatePosition position;

    public BasisInformationView(CelestialObject celestialObject, int titleResId, int helpResId, String helpKey) {
        // Only the name is kept, and a null object throws here.
        this.name = celestialObject.getName();


        this.titleResId = titleResId;
        this.helpResId = helpResId;
        this.helpKey = helpKey;
    }

    public BasisInformationView() {
        // Fields stay default until a creator fills them.
        Timber.tag("BasisInformationView").d("empty constructor %s", hashCode());


    }

    @Override
    public int describeContents() {
        return 0;
    }

}

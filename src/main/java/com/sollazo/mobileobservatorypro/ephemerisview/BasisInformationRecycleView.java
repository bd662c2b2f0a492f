/*
 * Abstract Parcelable base for list entries, holding a display name, title and help ids, a help
 * key, a date position and the celestial object. The object constructor fixes title and help to
 * Overview, help_ephemeris and "EphemerisView" whatever the subclass. The empty constructor, used
 * by subclass creators, leaves fields unset and logs the hash code.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import timber.log.Timber;

public abstract class BasisInformationRecycleView implements Parcelable {

    public String name;

    public int titleResId;
    public int helpResId;
    public String helpKey;
    public DatePosition position;

    public CelestialObject celestialObject;

    public BasisInformationRecycleView(CelestialObject celestialObject) {
        this.celestialObject = celestialObject;
        // Throws if celestialObject is null; position is not set here and stays null.
        this.name = celestialObject.getName();

        titleResId = R.string.Overview;
        helpResId = R.raw.help_ephemeris;
        helpKey = "EphemerisView";

    }

    public BasisInformationRecycleView() {
        // Logs which instance was built empty; the creators then fill its fields.
        Timber.tag("BasisInformationView").d("empty constructor %s", hashCode());


    }

    @Override
    public int describeContents() {
        return 0;
    }

}

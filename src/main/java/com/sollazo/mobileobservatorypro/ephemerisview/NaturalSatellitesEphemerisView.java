/*
 * Parcelable description of the natural satellites overview page, built on BasisInformationView.
 * The CelestialObject constructor sets the Overview title, the ephemeris help resource and the
 * "EphemerisView" key. writeToParcel and CREATOR carry name, title, help key, help resource and
 * position through a Parcel in one fixed order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class NaturalSatellitesEphemerisView extends BasisInformationView {
    public static final Parcelable.Creator<NaturalSatellitesEphemerisView> CREATOR = new Parcelable.Creator<NaturalSatellitesEphemerisView>() {
        @Override
        public NaturalSatellitesEphemerisView createFromParcel(Parcel source) {
            // The empty constructor is used here; no CelestialObject is needed because every field
            // is read back from the parcel.
            NaturalSatellitesEphemerisView view = new NaturalSatellitesEphemerisView();
            view.name = source.readString();
            view.titleResId = source.readInt();
            view.helpKey = source.readString();
            view.helpResId = source.readInt();
            // DatePosition's class loader is passed so the parcel can rebuild the position object.
            view.position = source.readParcelable(DatePosition.class.getClassLoader());
            return view;
        }

        @Override
        public NaturalSatellitesEphemerisView[] newArray(int size) {
            return new NaturalSatellitesEphemerisView[size];
        }

    };

    @SuppressWarnings("unused")
    public NaturalSatellitesEphemerisView() {

    }

    public NaturalSatellitesEphemerisView(CelestialObject type) {
        // Shares its title, help text and help key with the other overview pages in this package.
        super(type, R.string.Overview, R.raw.help_ephemeris, "EphemerisView");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Order must match createFromParcel field for field, since Parcel values have no names and
        // are read back by position.
        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);
    }

}

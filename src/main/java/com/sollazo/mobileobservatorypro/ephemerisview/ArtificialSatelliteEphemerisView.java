/*
 * Parcelable entry for artificial satellites built on BasisInformationView, using the Overview
 * title, the help_ephemeris help resource and the "EphemerisView" help key. writeToParcel writes
 * name, titleResId, helpKey, helpResId and position, and CREATOR reads the same five values in the
 * same order into an instance from the no-argument constructor.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class ArtificialSatelliteEphemerisView extends BasisInformationView {


    public ArtificialSatelliteEphemerisView(CelestialObject celestialObject) {

        super(celestialObject, R.string.Overview, R.raw.help_ephemeris, "EphemerisView");


    }

    public ArtificialSatelliteEphemerisView() {
        super();


    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);


    }

    public static final Parcelable.Creator<ArtificialSatelliteEphemerisView> CREATOR =
            new Parcelable.Creator<ArtificialSatelliteEphemerisView>() {
                public ArtificialSatelliteEphemerisView createFromParcel(Parcel in) {

                    ArtificialSatelliteEphemerisView e =
                            new ArtificialSatelliteEphemerisView();

                    e.name = in.readString();
                    e.titleResId = in.readInt();
                    e.helpKey = in.readString();
                    e.helpResId = in.readInt();
                    // The class loader of DatePosition lets the parcel find its Parcelable
                    // creator.
                    e.position = in.readParcelable(DatePosition.class.getClassLoader());


                    return e;
                }

                public ArtificialSatelliteEphemerisView[] newArray(int size) {
                    return new ArtificialSatelliteEphemerisView[size];
                }
            };

}

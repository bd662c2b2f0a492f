/*
 * Parcelable entry for satellite passes built on BasisInformationView with the Visibility title, a
 * help resource id of -1 and the "NextPassesView" help key. writeToParcel writes name, titleResId,
 * helpKey, helpResId and position, and CREATOR reads them back in that order into an instance made
 * by the no-argument constructor.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class ArtificialSatelliteNextPassesView extends BasisInformationView{


    public ArtificialSatelliteNextPassesView(CelestialObject celestialObject) {

        // The -1 help resource id is stored and parcelled like any other value.
        super(celestialObject, R.string.Visibility, -1, "NextPassesView");


    }

    public ArtificialSatelliteNextPassesView() {
        super();


    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);


    }

    public static final Parcelable.Creator<ArtificialSatelliteNextPassesView> CREATOR =
            new Parcelable.Creator<ArtificialSatelliteNextPassesView>() {
                public ArtificialSatelliteNextPassesView createFromParcel(Parcel in) {

                    ArtificialSatelliteNextPassesView e =
                            new ArtificialSatelliteNextPassesView();

                    e.name = in.readString();
                    e.titleResId = in.readInt();
                    e.helpKey = in.readString();
                    e.helpResId = in.readInt();
                    // DatePosition's class loader is needed to rebuild the nested Parcelable.
                    e.position = in.readParcelable(DatePosition.class.getClassLoader());


                    return e;
                }

                public ArtificialSatelliteNextPassesView[] newArray(int size) {
                    return new ArtificialSatelliteNextPassesView[size];
                }
            };
}

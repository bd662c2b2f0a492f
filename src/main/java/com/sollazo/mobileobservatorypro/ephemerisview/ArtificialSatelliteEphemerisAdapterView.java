/*
 * Parcelable entry for artificial satellites built on BasisInformationRecycleView. writeToParcel
 * emits name, titleResId, helpKey, helpResId and position in that order, and CREATOR reads them
 * back in the same order into an instance made by the no-argument constructor. celestialObject is
 * not written, so a restored instance has it null.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class ArtificialSatelliteEphemerisAdapterView extends BasisInformationRecycleView {


    /**
     * Title, help resource and help key all come from the base constructor's fixed values.
     */
    public ArtificialSatelliteEphemerisAdapterView(CelestialObject celestialObject) {
        super(celestialObject);


    }

    public ArtificialSatelliteEphemerisAdapterView() {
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

    public static final Parcelable.Creator<ArtificialSatelliteEphemerisAdapterView> CREATOR =
            new Parcelable.Creator<ArtificialSatelliteEphemerisAdapterView>() {
                public ArtificialSatelliteEphemerisAdapterView createFromParcel(Parcel in) {

                    // Made empty and filled field by field from the parcel.
                    ArtificialSatelliteEphemerisAdapterView e =
                            new ArtificialSatelliteEphemerisAdapterView();

                    e.name = in.readString();
                    e.titleResId = in.readInt();
                    e.helpKey = in.readString();
                    e.helpResId = in.readInt();
                    // DatePosition's class loader is used to locate the Parcelable creator for
                    // position.
                    e.position = in.readParcelable(DatePosition.class.getClassLoader());


                    return e;
                }

                public ArtificialSatelliteEphemerisAdapterView[] newArray(int size) {
                    return new ArtificialSatelliteEphemerisAdapterView[size];
                }
            };

}

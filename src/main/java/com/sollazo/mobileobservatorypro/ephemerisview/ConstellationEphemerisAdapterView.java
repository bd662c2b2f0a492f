/*
 * Parcelable entry for constellations built on BasisInformationRecycleView, taking its title and
 * help values from the base constructor's fixed settings. writeToParcel emits name, titleResId,
 * helpKey, helpResId and position, and CREATOR reads them in the same order into an instance from
 * the no-argument constructor. celestialObject is not parcelled, so it is null on a restored copy.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class ConstellationEphemerisAdapterView extends BasisInformationRecycleView {


    public ConstellationEphemerisAdapterView(CelestialObject celestialObject) {
        super(celestialObject);


    }

    public ConstellationEphemerisAdapterView() {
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

    public static final Parcelable.Creator<ConstellationEphemerisAdapterView> CREATOR =
            new Parcelable.Creator<ConstellationEphemerisAdapterView>() {
                public ConstellationEphemerisAdapterView createFromParcel(Parcel in) {

                    ConstellationEphemerisAdapterView e =
                            new ConstellationEphemerisAdapterView();

                    e.name = in.readString();
                    e.titleResId = in.readInt();
                    e.helpKey = in.readString();
                    e.helpResId = in.readInt();
                    // DatePosition's class loader is passed so the parcel can locate its creator.
                    e.position = in.readParcelable(DatePosition.class.getClassLoader());


                    return e;
                }

                public ConstellationEphemerisAdapterView[] newArray(int size) {
                    return new ConstellationEphemerisAdapterView[size];
                }
            };

}

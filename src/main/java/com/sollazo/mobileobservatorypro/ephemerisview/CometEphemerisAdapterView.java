/*
 * Parcelable entry for comets built on BasisInformationRecycleView, so title and help come from
 * the base's fixed values. writeToParcel writes name, titleResId, helpKey, helpResId and position,
 * and CREATOR reads them back in the same order into an instance from the no-argument constructor.
 * celestialObject is not parcelled and is null after restore.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CometEphemerisAdapterView extends BasisInformationRecycleView {


    public CometEphemerisAdapterView(CelestialObject celestialObject) {
        super(celestialObject);


    }

    public CometEphemerisAdapterView() {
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

    public static final Parcelable.Creator<CometEphemerisAdapterView> CREATOR =
            new Parcelable.Creator<CometEphemerisAdapterView>() {
                public CometEphemerisAdapterView createFromParcel(Parcel in) {

                    CometEphemerisAdapterView e =
                            new CometEphemerisAdapterView();

                    e.name = in.readString();
                    e.titleResId = in.readInt();
                    e.helpKey = in.readString();
                    e.helpResId = in.readInt();
                    // DatePosition's class loader lets the parcel rebuild position.
                    e.position = in.readParcelable(DatePosition.class.getClassLoader());


                    return e;
                }

                public CometEphemerisAdapterView[] newArray(int size) {
                    return new CometEphemerisAdapterView[size];
                }
            };

}

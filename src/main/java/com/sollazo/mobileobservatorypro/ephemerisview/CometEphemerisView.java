/*
 * Parcelable entry for comets built on BasisInformationView with the Overview title, the
 * help_ephemeris help resource and the "EphemerisView" help key. writeToParcel emits name,
 * titleResId, helpKey, helpResId and position, and CREATOR restores them in that order into an
 * instance made by the no-argument constructor, so both lists must change together.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CometEphemerisView extends BasisInformationView {


    public CometEphemerisView(CelestialObject celestialObject) {

        super(celestialObject, R.string.Overview, R.raw.help_ephemeris, "EphemerisView");


    }

    public CometEphemerisView() {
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

    public static final Parcelable.Creator<CometEphemerisView> CREATOR =
            new Parcelable.Creator<CometEphemerisView>() {
                public CometEphemerisView createFromParcel(Parcel in) {

                    CometEphemerisView e =
                            new CometEphemerisView();

                    e.name = in.readString();
                    e.titleResId = in.readInt();
                    e.helpKey = in.readString();
                    e.helpResId = in.readInt();
                    // DatePosition's class loader resolves the nested Parcelable's creator.
                    e.position = in.readParcelable(DatePosition.class.getClassLoader());


                    return e;
                }

                public CometEphemerisView[] newArray(int size) {
                    return new CometEphemerisView[size];
                }
            };

}

/*
 * Parcelable description of the meteor shower overview page, built on BasisInformationView. The
 * CelestialObject constructor sets the Overview title, the ephemeris help and the "EphemerisView"
 * key. writeToParcel and CREATOR move the same five fields through a Parcel in one order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class MeteorShowerEphemerisView extends BasisInformationView {
    public static final Parcelable.Creator<MeteorShowerEphemerisView> CREATOR = new Parcelable.Creator<MeteorShowerEphemerisView>() {
        @Override
        public MeteorShowerEphemerisView createFromParcel(Parcel source) {
            // No CelestialObject here; every field is restored from the parcel.
            MeteorShowerEphemerisView view = new MeteorShowerEphemerisView();
            view.name = source.readString();
            view.titleResId = source.readInt();
            view.helpKey = source.readString();
            view.helpResId = source.readInt();
            view.position = source.readParcelable(DatePosition.class.getClassLoader());
            return view;
        }

        @Override
        public MeteorShowerEphemerisView[] newArray(int size) {
            return new MeteorShowerEphemerisView[size];
        }

    };

    @SuppressWarnings("unused")
    public MeteorShowerEphemerisView() {

    }

    public MeteorShowerEphemerisView(CelestialObject type) {
        // Same title, help resource and key as the other overview pages, so all of them share one
        // help entry.
        super(type, R.string.Overview, R.raw.help_ephemeris, "EphemerisView");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Sequence string, int, string, int, parcelable must equal the read sequence in
        // createFromParcel.
        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);
    }
}

/*
 * Parcelable description of a meteor shower ephemeris list view, built on
 * BasisInformationRecycleView from a CelestialObject. writeToParcel and CREATOR carry the name,
 * title resource, help key, help resource and DatePosition through a Parcel, and both must keep
 * the same field order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class MeteorShowerEphemerisAdapterView extends BasisInformationRecycleView {
    public MeteorShowerEphemerisAdapterView() {

    }

    public MeteorShowerEphemerisAdapterView(CelestialObject type) {
        super(type);
    }

    public static final Parcelable.Creator<MeteorShowerEphemerisAdapterView> CREATOR = new Parcelable.Creator<MeteorShowerEphemerisAdapterView>() {
        @Override
        public MeteorShowerEphemerisAdapterView createFromParcel(Parcel source) {
            // Built with the empty constructor; each field is then read from the parcel.
            MeteorShowerEphemerisAdapterView view = new MeteorShowerEphemerisAdapterView();
            view.name = source.readString();
            view.titleResId = source.readInt();
            view.helpKey = source.readString();
            view.helpResId = source.readInt();
            // The class loader of DatePosition is needed for Parcel to recreate that Parcelable.
            view.position = source.readParcelable(DatePosition.class.getClassLoader());
            return view;
        }

        @Override
        public MeteorShowerEphemerisAdapterView[] newArray(int size) {
            return new MeteorShowerEphemerisAdapterView[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with createFromParcel, because Parcel reads values back by
        // position.
        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);
    }
}

/*
 * Parcelable description of a deep-sky ephemeris list view, built on BasisInformationRecycleView
 * from a CelestialObject. writeToParcel and CREATOR carry the name, title resource, help key, help
 * resource and DatePosition through a Parcel, so both must keep the same field order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class DeepSkyEphemerisAdapterView extends BasisInformationRecycleView {
    public DeepSkyEphemerisAdapterView() {

    }

    public DeepSkyEphemerisAdapterView(CelestialObject type) {
        super(type);
    }

    public static final Parcelable.Creator<DeepSkyEphemerisAdapterView> CREATOR = new Parcelable.Creator<DeepSkyEphemerisAdapterView>() {
        @Override
        public DeepSkyEphemerisAdapterView createFromParcel(Parcel source) {
            // Starts from the no-argument constructor, so every field of the rebuilt view comes
            // only from the parcel.
            DeepSkyEphemerisAdapterView view = new DeepSkyEphemerisAdapterView();
            view.name = source.readString();
            view.titleResId = source.readInt();
            view.helpKey = source.readString();
            view.helpResId = source.readInt();
            // DatePosition's class loader lets the parcel rebuild that Parcelable type.
            view.position = source.readParcelable(DatePosition.class.getClassLoader());
            return view;
        }

        @Override
        public DeepSkyEphemerisAdapterView[] newArray(int size) {
            return new DeepSkyEphemerisAdapterView[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Order here fixes the read order in createFromParcel: string, int, string, int,
        // parcelable.
        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);
    }
}

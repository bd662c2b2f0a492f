/*
 * Parcelable description of the deep-sky overview page, built on BasisInformationView. The
 * CelestialObject constructor fixes the title, help text and help key. writeToParcel and CREATOR
 * move the same five fields through a Parcel, and both must keep one order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class DeepSkyEphemerisView extends BasisInformationView {
    public static final Parcelable.Creator<DeepSkyEphemerisView> CREATOR = new Parcelable.Creator<DeepSkyEphemerisView>() {
        @Override
        public DeepSkyEphemerisView createFromParcel(Parcel source) {
            // Built empty, so each field comes from the parcel and not from a CelestialObject.
            DeepSkyEphemerisView view = new DeepSkyEphemerisView();
            view.name = source.readString();
            view.titleResId = source.readInt();
            view.helpKey = source.readString();
            view.helpResId = source.readInt();
            view.position = source.readParcelable(DatePosition.class.getClassLoader());
            return view;
        }

        @Override
        public DeepSkyEphemerisView[] newArray(int size) {
            return new DeepSkyEphemerisView[size];
        }

    };

    @SuppressWarnings("unused")
    public DeepSkyEphemerisView() {

    }

    public DeepSkyEphemerisView(CelestialObject type) {
        // Title R.string.Overview, help from R.raw.help_ephemeris and help key "EphemerisView" go
        // to the base constructor.
        super(type, R.string.Overview, R.raw.help_ephemeris, "EphemerisView");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Must match createFromParcel read order exactly, since Parcel values are read back by
        // position.
        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);
    }
}

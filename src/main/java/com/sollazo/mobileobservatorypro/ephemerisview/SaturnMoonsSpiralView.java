/*
 * Parcelable information view for the spiral plot of Saturn's moons, built on a new SaturnObject
 * with title R.string.MoonSpiral and help resource -1. Saving and restoring move name, titleResId,
 * helpKey, helpResId and position in one fixed order. CREATOR restores through the int
 * constructor.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;

public class SaturnMoonsSpiralView extends BasisInformationView {

    public static final Parcelable.Creator<SaturnMoonsSpiralView> CREATOR = new Parcelable.Creator<SaturnMoonsSpiralView>() {
        @Override
        public final SaturnMoonsSpiralView createFromParcel(Parcel parcel) {
            // The int constructor skips the superclass setup, including creating a SaturnObject,
            // so only the five fields read below are set on a restored instance.
            SaturnMoonsSpiralView saturnMoonsSpiralView = new SaturnMoonsSpiralView(0);
            saturnMoonsSpiralView.name = parcel.readString();
            saturnMoonsSpiralView.titleResId = parcel.readInt();
            saturnMoonsSpiralView.helpKey = parcel.readString();
            saturnMoonsSpiralView.helpResId = parcel.readInt();
            saturnMoonsSpiralView.position = (DatePosition)parcel.readParcelable(DatePosition.class.getClassLoader());
            return saturnMoonsSpiralView;
        }

        @Override
        public final SaturnMoonsSpiralView[] newArray(int i) {
            return new SaturnMoonsSpiralView[i];
        }
    };

    public SaturnMoonsSpiralView() {
        // Help resource -1 means no raw help text is attached; the last string is passed on
        // exactly as written.
        super(new SaturnObject(), R.string.MoonSpiral, -1, "JupiterMoonsSpiralView");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(titleResId);
        parcel.writeString(helpKey);
        parcel.writeInt(helpResId);
        parcel.writeParcelable(position, i);
    }

    // Used when restoring from a parcel; the fields are read afterwards
    public SaturnMoonsSpiralView(int i) {}
}

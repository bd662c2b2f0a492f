/*
 * Parcelable description of the Jupiter moon spiral page, built on BasisInformationView. The
 * public no-argument constructor makes a JupiterObject with the MoonSpiral title. The int
 * constructor gives an empty instance for CREATOR to fill. writeToParcel and CREATOR carry five
 * fields through a Parcel in one fixed order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject;

public class JupiterMoonsSpiralView extends BasisInformationView {
    public static final Parcelable.Creator<JupiterMoonsSpiralView> CREATOR = new Parcelable.Creator<JupiterMoonsSpiralView>() {
        @Override
        public JupiterMoonsSpiralView createFromParcel(Parcel source) {
            // Uses the int constructor so that no new JupiterObject is made; the fields are
            // restored from the parcel instead.
            JupiterMoonsSpiralView view = new JupiterMoonsSpiralView(0);
            view.name = source.readString();
            view.titleResId = source.readInt();
            view.helpKey = source.readString();
            view.helpResId = source.readInt();
            view.position = source.readParcelable(DatePosition.class.getClassLoader());
            return view;
        }

        @Override
        public JupiterMoonsSpiralView[] newArray(int size) {
            return new JupiterMoonsSpiralView[size];
        }

    };

    public JupiterMoonsSpiralView() {
        // Help resource -1 means there is no raw help text for this page; the help key is
        // "JupiterMoonsSpiralView".
        super(new JupiterObject(), R.string.MoonSpiral, -1, "JupiterMoonsSpiralView");
    }

    // Empty instance whose fields are filled in from a parcel
    public JupiterMoonsSpiralView(int ignored) {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field order must match the reads in createFromParcel.
        dest.writeString(name);
        dest.writeInt(titleResId);
        dest.writeString(helpKey);
        dest.writeInt(helpResId);
        dest.writeParcelable(position, flags);
    }
}

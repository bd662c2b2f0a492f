/*
 * Parcelable information view for the overview page of a celestial object, titled
 * R.string.Overview and linked to the overview help resource. writeToParcel and CREATOR move the
 * same five fields in one fixed order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class OverviewView extends BasisInformationView {

    public static final Parcelable.Creator<OverviewView> CREATOR = new Parcelable.Creator<OverviewView>() {
        @Override
        public final OverviewView createFromParcel(Parcel parcel) {
            // Built with the no-argument constructor, then filled with name, titleResId, helpKey,
            // helpResId and position in the exact order writeToParcel writes them. A change to one
            // order must be copied to the other.
            OverviewView overviewView = new OverviewView();
            overviewView.name = parcel.readString();
            overviewView.titleResId = parcel.readInt();
            overviewView.helpKey = parcel.readString();
            overviewView.helpResId = parcel.readInt();
            overviewView.position = (DatePosition)parcel.readParcelable(DatePosition.class.getClassLoader());
            return overviewView;
        }

        @Override
        public final OverviewView[] newArray(int i) {
            return new OverviewView[i];
        }
    };

    public OverviewView(CelestialObject celestialObject) {
        super(celestialObject, R.string.Overview, R.raw.help_overview, "OverviewView");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(titleResId);
        parcel.writeString(helpKey);
        parcel.writeInt(helpResId);
        parcel.writeParcelable(position, i);
    }

    /**
     * Used only for restoring from a parcel; it does none of the superclass setup and leaves the
     * fields for CREATOR to fill.
     */
    public OverviewView() {}
}

/*
 * Parcelable information view of Saturn's moon positions that also reacts to a time slider. It is
 * built on a new SaturnObject with title R.string.MoonPositions and help resource -1. Parcel
 * handling moves five fields in one fixed order and restores through the int constructor, which
 * skips superclass setup. onTimeSliderMove turns a slider offset into a Julian date shift, scaled
 * by a step index, and applies it to position.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;
import com.sollazo.mobileobservatorypro.draw.TimeSliderView;

public class SaturnMoonsView extends BasisInformationView implements TimeSliderView.TimeSliderListener {

    public static final Parcelable.Creator<SaturnMoonsView> CREATOR = new Parcelable.Creator<SaturnMoonsView>() {
        @Override
        public final SaturnMoonsView createFromParcel(Parcel parcel) {
            // Restored without the superclass setup; only the five fields read below are set.
            SaturnMoonsView saturnMoonsView = new SaturnMoonsView(0);
            saturnMoonsView.name = parcel.readString();
            saturnMoonsView.titleResId = parcel.readInt();
            saturnMoonsView.helpKey = parcel.readString();
            saturnMoonsView.helpResId = parcel.readInt();
            saturnMoonsView.position = (DatePosition)parcel.readParcelable(DatePosition.class.getClassLoader());
            return saturnMoonsView;
        }

        @Override
        public final SaturnMoonsView[] newArray(int i) {
            return new SaturnMoonsView[i];
        }
    };

    public SaturnMoonsView() {
        super(new SaturnObject(), R.string.MoonPositions, -1, "JupiterMoonsView");
    }

    @Override
    public final void onTimeSliderEnd(Context context) {
        throw null;
    }

    @Override
    public final DatePosition onTimeSliderMove(float f, int i, float f2) {
        // Scale the slider offset by the selected time step
        switch (i) {
            // Index 0 scales by 1e-5, 1 by 1e-4, 2 by 0.001, 3 by 0.01 and 5 by 1e-6; index 4 or
            // any other value leaves f unchanged. For example, f = 50 with index 2 gives 0.05,
            // which addJD then adds to position.
            case 0: {
                f *= 1.0E-5F;
                break;
            }
            case 1: {
                f *= 1.0E-4F;
                break;
            }
            case 2: {
                f *= 0.001F;
                break;
            }
            case 3: {
                f *= 0.01F;
                break;
            }
            case 5: {
                f *= 1.0E-6F;
                break;
            }
        }
        position.addJD(f);
        throw null;
    }

    @Override
    public final void onTimeSliderStart() {
        throw null;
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
    public SaturnMoonsView(int i) {}
}

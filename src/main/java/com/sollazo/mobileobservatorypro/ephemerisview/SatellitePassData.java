/*
 * Holds the events and sampled positions of one satellite pass so that they can travel through an
 * Android Parcel. The parcel layout is fixed: seven RiseSetEvent values in the order rise, set,
 * transit, max altitude, min altitude, civil twilight, nautical twilight, then the maximum
 * elevation as a float, then the list of DatePosition samples. writeToParcel and CREATOR must keep
 * exactly this order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;

import java.util.ArrayList;

public class SatellitePassData implements Parcelable {

    public static final Creator<SatellitePassData> CREATOR = new Creator<SatellitePassData>() {
        @Override
        public SatellitePassData createFromParcel(Parcel parcel) {
            SatellitePassData satellitePassData = new SatellitePassData();
            // Read order follows writeToParcel, not the field declaration order, where
            // nauticalTwilightEvent comes first.
            satellitePassData.riseEvent = (RiseSetEvent)parcel.readParcelable(RiseSetEvent.class.getClassLoader());
            satellitePassData.setEvent = (RiseSetEvent)parcel.readParcelable(RiseSetEvent.class.getClassLoader());
            satellitePassData.transitEvent = (RiseSetEvent)parcel.readParcelable(RiseSetEvent.class.getClassLoader());
            satellitePassData.maxAltitudeEvent = (RiseSetEvent)parcel.readParcelable(RiseSetEvent.class.getClassLoader());
            satellitePassData.minAltitudeEvent = (RiseSetEvent)parcel.readParcelable(RiseSetEvent.class.getClassLoader());
            satellitePassData.civilTwilightEvent = (RiseSetEvent)parcel.readParcelable(RiseSetEvent.class.getClassLoader());
            satellitePassData.nauticalTwilightEvent = (RiseSetEvent)parcel.readParcelable(RiseSetEvent.class.getClassLoader());
            satellitePassData.maxElevation = parcel.readFloat();
            // Rebuilt with DatePosition.CREATOR, so positions may hold only DatePosition entries;
            // the raw ArrayList type does not enforce this.
            satellitePassData.positions = parcel.createTypedArrayList(DatePosition.CREATOR);
            return satellitePassData;
        }

        @Override
        public SatellitePassData[] newArray(int i) {
            return new SatellitePassData[i];
        }
    };
    public RiseSetEvent nauticalTwilightEvent;
    /**
     * Raw list of DatePosition samples; writeToParcel writes it as a typed list, which needs every
     * element to be a DatePosition.
     */
    public ArrayList positions;
    public RiseSetEvent riseEvent;
    public RiseSetEvent setEvent;
    public RiseSetEvent transitEvent;
    public RiseSetEvent maxAltitudeEvent;
    public RiseSetEvent minAltitudeEvent;
    public RiseSetEvent civilTwilightEvent;
    /**
     * Highest elevation of the pass, sent through the parcel as a float with no change of
     * precision.
     */
    public float maxElevation;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(riseEvent, i);
        parcel.writeParcelable(setEvent, i);
        parcel.writeParcelable(transitEvent, i);
        parcel.writeParcelable(maxAltitudeEvent, i);
        parcel.writeParcelable(minAltitudeEvent, i);
        parcel.writeParcelable(civilTwilightEvent, i);
        parcel.writeParcelable(nauticalTwilightEvent, i);
        parcel.writeFloat(maxElevation);
        // A null positions list is written as a null marker and comes back as null from
        // createTypedArrayList.
        parcel.writeTypedList(positions);
    }
}

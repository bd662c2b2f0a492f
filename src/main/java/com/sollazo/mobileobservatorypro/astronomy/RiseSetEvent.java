/*
 * Holds one rise or set result: decimal hour, azimuth, altitude, horizon type, event type and an
 * optional date. When time equals NONE_VALUE no event occurred, and the event type then tells
 * whether the object stayed up or down all day. The class is Parcelable, and the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;

public class RiseSetEvent implements Parcelable
{
    /**
     * Sentinel stored in time for a missing event; it is checked by exact equality, so it has to
     * be stored unchanged.
     */
    private static final double NONE_VALUE = -9999999;

    public final int eventType;
    public final int horizonType;
    public DatePosition datePosition;
    /**
     * Decimal hours, e.g. 5.5 for 05:30:00.
     */
    public double time;
    public final double azimuth;
    public final double altitude;

    public RiseSetEvent(final double time, final double azimuth, final double altitude, final int horizonType, final int eventType) {
        this.time = time;
        this.azimuth = azimuth;
        this.altitude = altitude;
        this.horizonType = horizonType;
        this.eventType = eventType;
    }

    public RiseSetEvent(final DatePosition datePosition, final Coordinates3D coordinates3D, final int horizonType,
                        final int eventType) {
        this.datePosition = datePosition;
        // Minutes and seconds become fractions of an hour: 18:45:30 gives 18 + 0.75 + 0.00833 =
        // 18.7583.
        time = datePosition.getDateTime().getHourOfDay() + (double)datePosition.getDateTime().getMinuteOfHour() / 60 + (double)datePosition.getDateTime().getSecondOfMinute() / 3600;
        // Takes x as azimuth and y as altitude.
        azimuth = coordinates3D.x;
        altitude = coordinates3D.y;
        this.horizonType = horizonType;
        this.eventType = eventType;
    }

    public RiseSetEvent(final Parcel parcel) {
        time = parcel.readDouble();
        azimuth = parcel.readDouble();
        altitude = parcel.readDouble();
        horizonType = parcel.readInt();
        eventType = parcel.readInt();
        // Read last to match the write order; a null date written by writeParcelable comes back as
        // null.
        datePosition = parcel.readParcelable(DatePosition.class.getClassLoader());
    }

    /**
     * Event type 1 is a rise and 2 is a set; any other value is neither.
     */
    public final boolean isRise() {
        return eventType == 1;
    }

    public final boolean isSet() {
        return eventType == 2;
    }

    public final boolean isValid() {
        return time != NONE_VALUE;
    }

    public final boolean isNone() {
        return time == NONE_VALUE;
    }

    /** No event because the object stays above the horizon all day (the "rise" of a circumpolar object). */
    public final boolean neverSets() {
        return isNone() && eventType == 1;
    }

    /** No event because the object stays below the horizon all day. */
    public final boolean neverRises() {
        return isNone() && eventType == 2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(time);
        dest.writeDouble(azimuth);
        dest.writeDouble(altitude);
        dest.writeInt(horizonType);
        dest.writeInt(eventType);
        dest.writeParcelable(datePosition, flags);
    }

    public static final Parcelable.Creator<RiseSetEvent> CREATOR = new Parcelable.Creator<RiseSetEvent>() {
        @Override
        public final RiseSetEvent createFromParcel(final Parcel parcel) {
            return new RiseSetEvent(parcel);
        }

        @Override
        public final RiseSetEvent[] newArray(final int size) {
            return new RiseSetEvent[size];
        }
    };
}

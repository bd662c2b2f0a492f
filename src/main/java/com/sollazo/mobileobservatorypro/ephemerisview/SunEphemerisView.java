/*
 * Overview information view for the Sun, built with the Overview title, the ephemeris help and the
 * EphemerisView key. It is Parcelable by writing name, title id, help key, help id and date
 * position and reading them back in that order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class SunEphemerisView extends BasisInformationView {

	public SunEphemerisView(CelestialObject selectedObject) {
		super(selectedObject, R.string.Overview, R.raw.help_ephemeris,
				"EphemerisView");
	}

	/**
	 * Android rebuilds instances through this creator, which delegates to the private parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<SunEphemerisView> CREATOR = new Parcelable.Creator<SunEphemerisView>() {

		@Override
		public SunEphemerisView createFromParcel(Parcel parcel) {
			return new SunEphemerisView(parcel);
		}

		@Override
		public SunEphemerisView[] newArray(int size) {
			return new SunEphemerisView[size];
		}
	};

	/**
	 * The read order must match writeToParcel field for field, or restored values land in the
	 * wrong fields.
	 */
	private SunEphemerisView(Parcel parcel) {
		name = parcel.readString();
		titleResId = parcel.readInt();
		helpKey = parcel.readString();
		helpResId = parcel.readInt();
		position = parcel.readParcelable(DatePosition.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(name);
		parcel.writeInt(titleResId);
		parcel.writeString(helpKey);
		parcel.writeInt(helpResId);
		parcel.writeParcelable(position, i);
	}

	/**
	 * Sets no fields itself.
	 */
	public SunEphemerisView() {
	}

}

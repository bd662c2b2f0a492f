/*
 * Sun information view for the recycler-based screen, constructed from the selected object alone.
 * It is Parcelable through name, title id, help key, help id and date position, written and read
 * in that order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class SunEphemerisAdapterView extends BasisInformationRecycleView {

	public SunEphemerisAdapterView(CelestialObject selectedObject) {
		super(selectedObject);
	}

	/**
	 * Android rebuilds instances through this creator, which calls the private parcel constructor.
	 */
	public static final Parcelable.Creator<SunEphemerisAdapterView> CREATOR = new Parcelable.Creator<SunEphemerisAdapterView>() {

		@Override
		public SunEphemerisAdapterView createFromParcel(Parcel parcel) {
			return new SunEphemerisAdapterView(parcel);
		}

		@Override
		public SunEphemerisAdapterView[] newArray(int size) {
			return new SunEphemerisAdapterView[size];
		}
	};

	/**
	 * Reads fields in the same order writeToParcel writes them; both must change together.
	 */
	private SunEphemerisAdapterView(Parcel parcel) {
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
	public SunEphemerisAdapterView() {
	}

}

/*
 * Star information view for the recycler-based screen, constructed from the selected object alone.
 * It is Parcelable through name, title id, help key, help id and date position, written and read
 * in that order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class StarEphemerisAdapterView extends BasisInformationRecycleView {

	public StarEphemerisAdapterView(CelestialObject selectedObject) {
		super(selectedObject);
	}

	/**
	 * Android rebuilds instances through this creator, which calls the private parcel constructor.
	 */
	public static final Parcelable.Creator<StarEphemerisAdapterView> CREATOR = new Parcelable.Creator<StarEphemerisAdapterView>() {

		@Override
		public StarEphemerisAdapterView createFromParcel(Parcel parcel) {
			return new StarEphemerisAdapterView(parcel);
		}

		@Override
		public StarEphemerisAdapterView[] newArray(int size) {
			return new StarEphemerisAdapterView[size];
		}
	};

	/**
	 * Reads fields in the same order writeToParcel writes them; both must change together.
	 */
	private StarEphemerisAdapterView(Parcel parcel) {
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
	public StarEphemerisAdapterView() {
	}
}

/*
 * Overview information view for Solar System objects, built with the Overview title, the ephemeris
 * help and the EphemerisView key. It is Parcelable: name, title id, help key, help id and date
 * position are written and read back in that order.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class SolarSystemEphemerisView extends BasisInformationView {

	public SolarSystemEphemerisView(CelestialObject selectedObject) {
		super(selectedObject, R.string.Overview, R.raw.help_ephemeris,
				"EphemerisView");
	}

	/**
	 * Android uses this creator to rebuild instances from a Parcel; it delegates to the private
	 * parcel constructor.
	 */
	public static final Parcelable.Creator<SolarSystemEphemerisView> CREATOR = new Parcelable.Creator<SolarSystemEphemerisView>() {

		@Override
		public SolarSystemEphemerisView createFromParcel(Parcel parcel) {
			return new SolarSystemEphemerisView(parcel);
		}

		@Override
		public SolarSystemEphemerisView[] newArray(int size) {
			return new SolarSystemEphemerisView[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one order without the
	 * other would scramble restored views.
	 */
	private SolarSystemEphemerisView(Parcel parcel) {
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
	 * Runs only the superclass's no-argument constructor and sets no fields itself.
	 */
	public SolarSystemEphemerisView() {
	}
}

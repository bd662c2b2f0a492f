/*
 * Compares two stars by the magnitude difference of their pair, secondary minus primary, read from
 * each star's WDSData; differences below -30 count as 99, and the base class's greaterResult and
 * lesserResult set the direction.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.StarObject;
import com.sollazo.mobileobservatorypro.database.WDSData;

public class NewCelestialObjectMagnitudeDifferenceComparator extends
		CelestialObjectComparator {

	public NewCelestialObjectMagnitudeDifferenceComparator(Context context,
			int optSortOrder, DatePosition position) {
		super(context, optSortOrder, position);
	}

	@Override
	public final int compare(CelestialObject castedO1, CelestialObject castedO2) {
		// Both arguments must be StarObject instances or the cast throws ClassCastException;
		// unlike the plain magnitude comparator, the position is not used.
		WDSData wds1 = ((StarObject) castedO1).getWdsData(context);
		WDSData wds2 = ((StarObject) castedO2).getWdsData(context);
		// For example, primary 3.0 and secondary 5.5 give 2.5.
		float dm1 = wds1.getSecondaryMagnitude() - wds1.getPrimaryMagnitude();
		float dm2 = wds2.getSecondaryMagnitude() - wds2.getPrimaryMagnitude();

		// implausible values are treated as unknown and sorted last
		if (dm1 < -30)
			dm1 = 99;
		if (dm2 < -30)
			dm2 = 99;

		if (dm1 > dm2)
			return greaterResult;
		if (dm1 == dm2)
			return 0;
		return lesserResult;
	}

}

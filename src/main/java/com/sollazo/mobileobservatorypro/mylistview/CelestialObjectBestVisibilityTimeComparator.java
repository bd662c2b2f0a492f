/*
 * Orders objects by their best visibility time for the comparator's date. The constructor fills
 * visibilityTimes once from a copy of the position set to 12:00:00.0. Each compare call then
 * passes that list to findBestVisibleTimeCached for both objects and compares the returned times
 * as decimal hours.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;

import java.util.ArrayList;

public class CelestialObjectBestVisibilityTimeComparator extends CelestialObjectComparator {
	public final ArrayList visibilityTimes = new ArrayList<>();

	public CelestialObjectBestVisibilityTimeComparator(Context context, int ascendOrDescend, DatePosition position) {
		super(context, ascendOrDescend, position);
		DatePosition dp = position.copy();
		dp.setTime(12, 0, 0, 0);
		new SearchBestVisibility(dp);
		// The list is filled once here and shared by every compare call instead of being rebuilt
		// per comparison.
		SearchBestVisibility.collectAltitudes(dp, visibilityTimes);
	}

	@Override
	public final int compare(CelestialObject o1, CelestialObject o2) {
		final int C = 10;
		DatePosition position = this.position;
		DatePosition d1 = SearchBestVisibility.findBestVisibleTimeCached(position, o1, C, visibilityTimes);
		DatePosition d2 = SearchBestVisibility.findBestVisibleTimeCached(position, o2, C, visibilityTimes);
		// When findBestVisibleTimeCached returns null, the object gets -1.0; any other time is
		// converted by getDecimalHourStartingAt with 13.0f before the usual greater, equal or
		// lesser test.
		double m1 = (d1 == null) ? -1.0 : d1.getDecimalHourStartingAt(13.0f);
		double m2 = (d2 == null) ? -1.0 : d2.getDecimalHourStartingAt(13.0f);
		if (m1 > m2) return greaterResult;
		else if (m1 == m2) return 0;
		return lesserResult;
	}
}

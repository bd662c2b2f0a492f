/*
 * Shared base for the list's CelestialObject comparators. It stores the context and the
 * DatePosition that subclasses evaluate objects at. It also maps the sort direction to the
 * greaterResult/lesserResult pair that the subclasses return instead of fixed 1 and -1.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import java.util.Comparator;

abstract class CelestialObjectComparator implements Comparator<CelestialObject> {
	public final DatePosition position;
	public final int greaterResult, lesserResult;
	public final Context context;

	public CelestialObjectComparator(Context context, int ascendOrDescend, DatePosition position) {
		this.context = context;
		this.position = position;
		// Only exactly 1 means ascending; 0, 2 or any other value gives descending, which flips
		// both results.
		if (ascendOrDescend == 1) {
			this.greaterResult = 1;
			this.lesserResult = -1;
		}
		else {
			this.greaterResult = -1;
			this.lesserResult = 1;
		}
	}

	/**
	 * For comparators that need no context or position; both stay null, so subclasses built this
	 * way must not read them.
	 */
	public CelestialObjectComparator(int ascendOrDescend) {
		this.context = null;
		this.position = null;
		if (ascendOrDescend == 1) {
			this.greaterResult = 1;
			this.lesserResult = -1;
		}
		else {
			this.greaterResult = -1;
			this.lesserResult = 1;
		}
	}

	@Override
	public abstract int compare(CelestialObject o1, CelestialObject o2);
}

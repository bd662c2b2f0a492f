/*
 * Holds a row's year-visibility bar data for one object. updateState runs a
 * YearVisibilityBarCalculator for that object at the given position and stores its data along with
 * a copy of the position. createItem returns a new item and copies into it whichever of the bar
 * data and position are set.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.draw.YearVisibilityBarCalculator;
import com.sollazo.mobileobservatorypro.draw.YearVisibilityBarData;

import java.util.ArrayList;

public class YearVisibilityItem extends AbstractItem {

	public YearVisibilityBarData barData;
	public DatePosition position;

	public YearVisibilityItem(Context context) {
		super();
	}

	public YearVisibilityItem(AbstractItem item) {
		super(item);
	}

	@Override
	public final AbstractItem createItem(Context context) {
		YearVisibilityItem item = new YearVisibilityItem(this);
		// Each field is copied only when it is set, so a null barData leaves that field null in
		// the new item while the position is still copied.
		try {
			if (barData != null)
				item.barData = barData.copy();
			if (position != null)
				item.position = position.copy();
		} catch (Exception e) {
		}
		return item;
	}

	@Override
	public final void updateState(DatePosition position,
			ArrayList<PhysicalDataTableField> fields, CelestialObject o,
			Coordinates3D otherCoordinates,
			Coordinates3D otherPlanetCoordinates, Context context) {
		YearVisibilityBarCalculator yearVisibilityBarCalculator = new YearVisibilityBarCalculator(
				context, o, o.getSortOrder() * 2 - 1);
		yearVisibilityBarCalculator.update(position);
		barData = yearVisibilityBarCalculator.data;
		this.position = position.copy();
	}

}

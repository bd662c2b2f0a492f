/*
 * Holds the visibility bar data and date for one celestial object in a list. createItem makes a
 * copy of the item with copies of both values. updateState builds a VisibilityBarCalculator for
 * the object and sets a window that starts at the chosen date and ends one t unit later. It then
 * runs color stops, gradients and times in that order and stores the resulting bar data with a
 * copy of the date.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.draw.VisibilityBarCalculator;
import com.sollazo.mobileobservatorypro.draw.VisibilityBarData;

import java.util.ArrayList;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

public class DayVisibilityItem extends AbstractItem {
	
	/**
	 * Set only by updateState from the calculator's barData, so it is null before the first update
	 * and after a cancelled calculation.
	 */
	public VisibilityBarData visibilityData;
	public DatePosition datePosition;			


	public DayVisibilityItem(Context ctx) {
	}	

	public DayVisibilityItem(AbstractItem other) {
		super(other);
	}			
	
	@Override
	public final AbstractItem createItem(Context ctx) {
		DayVisibilityItem result = new DayVisibilityItem(this);

		// Each field is copied only when it is set, so a null visibilityData leaves that field
		// null in the new item while the date is still copied.
		try {
			if (visibilityData != null)
				result.visibilityData = visibilityData.copy();
			if (datePosition != null)
				result.datePosition = datePosition.copy();
		} catch (Exception e) {
		}

		return result;
	}
	
	@Override
	public final void updateState(DatePosition datePosition, ArrayList list, 
			CelestialObject celestialObject, Coordinates3D equPos, Coordinates3D horPos, Context context) {
		VisibilityBarCalculator calculator = new VisibilityBarCalculator(context, celestialObject);
		
		// reuse a finished calculation for the same night and location
		boolean recompute = true;
		// recompute stays true unless the calculator already has a previousDate for the same night
		// and location and is also marked computing.
		if (calculator.previousDate != null && calculator.previousDate.isSameNightLocation(datePosition))
			if (calculator.computing)
				recompute = false;
		
		if (recompute) {
			calculator.cancelled = false;
			calculator.computing = false;
			calculator.previousDate = datePosition.copy();
	
			calculator.date = datePosition.copy();
			// When the D field is below 12 the date steps back one t unit: a D of 3 uses the
			// previous t, while 12 or more keeps the date. Start and end are then that date at
			// setTime(12, 0, 0, 0), and end moves forward one t.
			if (calculator.date.get(DateTimeFieldType.hourOfDay())<12)
				calculator.date.add(DurationFieldType.days(),-1);
	
			calculator.startPosition = calculator.date.copy();
			calculator.startPosition.setTime(12, 0, 0, 0);
			calculator.endPosition = calculator.date.copy();
			calculator.endPosition.setTime(12, 0, 0, 0);
			calculator.endPosition.add(DurationFieldType.days(),1);
			
			try {
				calculator.barData = new VisibilityBarData();
				calculator.computeColorStops();
				calculator.updateGradients();
				calculator.updateTimes(context);
			} catch (Exception e) {
			}
			
			// After a cancel the bar data is dropped and the flag is reset. Otherwise computing is
			// set, which is what the reuse check above looks for.
			if (calculator.cancelled) {
				calculator.barData = null;
				calculator.cancelled = false;
			} else
				calculator.computing = true;
		}
		
		this.visibilityData = calculator.barData;
		this.datePosition = datePosition.copy();
	}	
	
}

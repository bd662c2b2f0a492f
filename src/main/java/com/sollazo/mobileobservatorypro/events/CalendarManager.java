/*
 * The constructor builds a query window of one calendar month around the given date. The window
 * starts at midnight on day 1 of that date's month and ends one month later. It keeps no fields.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import java.util.ArrayList;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

public class CalendarManager {

	public CalendarManager(Context context, DatePosition datePosition,
			CelestialObject celestialObject1) {
		// start of the month of the given date
		DatePosition calendarQueryStart = datePosition.copy();
		// Year and month are kept, and day, hour, minute and second are reset to 1, 0, 0, 0. Any
		// day of a month therefore maps to day 1 of that month at 00:00:00.
		calendarQueryStart.setDateTime(
				datePosition.get(DateTimeFieldType.year()),
				datePosition.get(DateTimeFieldType.monthOfYear()),
				1, 0, 0, 0);
		// A separate copy is taken so that adding a month below does not move the window's start.
		DatePosition calendarQueryEnd = calendarQueryStart.copy();

		calendarQueryEnd.add(DurationFieldType.months(), 1);

		ArrayList<Event> result = new ArrayList<>();
		
	}

}

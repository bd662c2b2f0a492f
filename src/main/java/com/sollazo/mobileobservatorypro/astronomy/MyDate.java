/*
 * Converts a rise or set event's decimal hour into a date with hour, minute and second set,
 * returning null when the event has no time.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.DatePosition;

import org.joda.time.DateTimeFieldType;

public class MyDate
{
	public static DatePosition getEventDate(DatePosition startDate, RiseSetEvent riseSetEvent)
	{
		if (riseSetEvent.isNone())
			return null;
		
		DatePosition datePosition = (riseSetEvent.datePosition != null) ? riseSetEvent.datePosition.copy() : startDate.copy();
		
		// Each part is truncated, not rounded: 5.7583 hours gives 5 h, 45.498 min gives 45, and
		// 29.88 s gives 29.
		int hour = (int)riseSetEvent.time;
		double minuteFract = (riseSetEvent.time - hour) * 60.0;
		int minute = (int)minuteFract;
		double secondFract = (minuteFract - minute) * 60.0;
		int second = (int)secondFract;

		datePosition.set(DateTimeFieldType.hourOfDay(), hour);
		datePosition.set(DateTimeFieldType.minuteOfHour(), minute);
		datePosition.set(DateTimeFieldType.secondOfMinute(), second);
				
		return datePosition;
	}
}

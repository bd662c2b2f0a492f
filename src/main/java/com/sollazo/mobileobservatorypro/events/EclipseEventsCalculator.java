/*
 * Finds coming lunar and solar eclipses from one day before a requested date and collects them in
 * a new EventManager, running the lunar search, the solar search or both according to eventsType.
 * Each kind is searched ten times in a chain, and each search starts 20 days after the maximum of
 * the eclipse found before it. lastPosition remembers the start day, so a repeated call for the
 * same day returns null instead of searching again.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;

import org.joda.time.DurationFieldType;

public class EclipseEventsCalculator extends EventsCalculator {
		
	public EclipseEventsCalculator(Context context, DatePosition datePosition,
			EventsCalculatorFactory.EventsType eventsType) {
		super(context, null, datePosition);
		this.eventsType = eventsType;
	}
	
	/**
	 * ECLIPSE_EVENTS runs both search loops in calculate, while LUNAR_ECLIPSE_EVENTS and
	 * SOLAR_ECLIPSE_EVENTS each run only their own loop.
	 */
	public final EventsCalculatorFactory.EventsType eventsType;

	@Override
	public final EventManager calculate(EventsPreferences eventsPreferences,
			DatePosition calendarSetTime, TextProgressBar progressBar) {
		DatePosition lastTime = calendarSetTime.copy();
		// The searches start one day before the requested date; a request for day 10 starts them
		// on day 9.
		lastTime.add(DurationFieldType.days(), -1);
		// nothing to do if this day was already calculated
		if ((this.lastPosition != null)
				&& (this.lastPosition.isSameDay(lastTime))) {
			// Callers must handle null, which here means the day was already calculated and
			// nothing new is produced.
			return null;
		}

		// Twenty steps cover ten lunar plus ten solar searches; when only one kind is selected,
		// the bar stops at ten of twenty.
		progressBar.setMax(20);
		// Stored before searching; it is both the start point of each chain and the key for the
		// same-day check above.
		this.lastPosition = lastTime.copy();

		EventManager eventManager = new EventManager(
				eventsPreferences.onlyVisibleEvents);

		if ((this.eventsType == EventsCalculatorFactory.EventsType.ECLIPSE_EVENTS)
				|| (this.eventsType == EventsCalculatorFactory.EventsType.LUNAR_ECLIPSE_EVENTS)) {
			DatePosition lunarEclipsesTime = this.lastPosition.copy();
			for (int i = 0; i < 10; i++) {
				progressBar.incrementProgress();
				progressBar.setText(R.string.LunarEclipses);
				LunarEclipse le = new LunarEclipse();
				eventManager.addEvent(le.findEvent(context, 0, lunarEclipsesTime, 365.0));
				// The next search begins 20 days after this eclipse's maximum; a maximum on day
				// 100 moves the next start to day 120.
				lunarEclipsesTime = le.maxDate.copy();
				lunarEclipsesTime.add(DurationFieldType.days(), 20);
			}
		}

		if ((this.eventsType == EventsCalculatorFactory.EventsType.ECLIPSE_EVENTS)
				|| (this.eventsType == EventsCalculatorFactory.EventsType.SOLAR_ECLIPSE_EVENTS)) {
			DatePosition solarEclipsesTime = this.lastPosition.copy();

			for (int i = 0; i < 10; i++) {
				progressBar.incrementProgress();
				progressBar.setText(R.string.SolarEclipses);
				SolarEclipse se = new SolarEclipse();
				eventManager.addEvent(se.findNextEclipse(context, 0,
						solarEclipsesTime, 365.0));
				// Same chaining as the lunar loop, using the maximum of the solar eclipse just
				// found.
				solarEclipsesTime = se.maxDate.copy();
				solarEclipsesTime.add(DurationFieldType.days(), 20);
			}
		}
		return eventManager;
	}
}

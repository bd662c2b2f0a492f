package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.R;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

import unnamed.GraphicsHelpers;

/**
 * The dates take their year from the date given at construction, and isActiveOn later rewrites
 * that year.
 */
public class MeteorShower extends BasisCelestialObject {
	public final float velocity;
	public final float zenithHourlyRate; //zhr
	public final String name;
	public DatePosition peakDate;
	public DatePosition endDate;
	public DatePosition startDate;

	public MeteorShower(DatePosition date, int id, String name,
			int startMonth, int startDay, int endMonth, int endDay, int peakMonth, int peakDay,
			float rightAscension, float declination,
			float velocity_kms, float zenithHourlyRate) {
		super(GraphicsHelpers.appendInt(id, "ID60MeteorShower"));
		
		this.name = name;
		
		this.ra = rightAscension;
		this.dec = declination;
		
		this.startDate = date.copy();
		startDate.setDate(date.get(DateTimeFieldType.year()), startMonth, startDay);
		
		this.endDate = date.copy();
		endDate.setDate(date.get(DateTimeFieldType.year()), endMonth, endDay);
				
		this.peakDate = date.copy();
		peakDate.setDate(date.get(DateTimeFieldType.year()), peakMonth, peakDay);
		
		// Only the months are compared. An end month earlier than the start month means the shower
		// spans the new year, so the start moves back one year. Example: 28.12.–12.01. gives 1 −
		// 12 = −11. The peak date is not shifted.
		if (endDate.get(DateTimeFieldType.monthOfYear()) - startDate.get(DateTimeFieldType.monthOfYear()) < 0) {
			startDate.add(DurationFieldType.years(), -1);
		}
		
		this.velocity = velocity_kms;
		this.zenithHourlyRate = zenithHourlyRate;
	}

	/**
	 * Each date is copied, so calling isActiveOn on either object leaves the other object's dates
	 * alone. A null date in the source leaves the matching date here null.
	 */
	public MeteorShower(MeteorShower clone) {
		super(clone);
		this.velocity = clone.velocity;
		this.zenithHourlyRate = clone.zenithHourlyRate;
		this.name = clone.name;
		try { this.startDate = clone.startDate.copy(); } catch (Exception ignored) { }
		try { this.endDate = clone.endDate.copy(); } catch (Exception ignored) { }
		try { this.peakDate = clone.peakDate.copy(); } catch (Exception ignored) { }
	}

	@Override
	public int getIconId(Context context) {
		return R.drawable.sign_meteor_shower_soft;
	}
	
	@Override
	public String getSubtitle() {
		return name;
	}

	@Override
	public String getTypeName(Context context) {
		return context.getString(com.sollazo.mobileobservatory.R.string.MeteorShower);
	}

	@Override
	public int getBadgeId() {
		return 100;
	}

	@Override
	public int getLargeIconId() {
		return R.drawable.sign_meteor_shower_soft;
	}

	/**
	 * Checks that the date is between startDate and endDate of this meteor shower.
	 *
	 * Note that for the comparison the year of both dates is set to the year of the given date.
	 * Within the function only the time within the year is considered.
	 */
	public boolean isActiveOn(DatePosition date) {
		// This overwrites the stored years, including the one-year shift made in the constructor.
		startDate.set(DateTimeFieldType.year(), date.get(DateTimeFieldType.year()));
		endDate.set(DateTimeFieldType.year(), date.get(DateTimeFieldType.year()));

		int day = date.get(DateTimeFieldType.dayOfYear());
		int startDay = startDate.get(DateTimeFieldType.dayOfYear());
		int endDay = endDate.get(DateTimeFieldType.dayOfYear());

		if (startDay > 300 && endDay < 100) {
			// Period overlaps the year boundary. Example: 28.12. - 12.01.
			startDay -= 365;
			if (day > 300) {
				// Day lies before the year boundary. Example: 30.12.
				// It is shifted the same way as the start day so that both can be compared
				day -= 365;
			}
		}

		// Both ends are inclusive. Example: 28.12. is day 362 in a common year and shifts to −3;
		// 05.01. is day 5, which lies within −3..12.
		return day >= startDay && day <= endDay;
	}
}

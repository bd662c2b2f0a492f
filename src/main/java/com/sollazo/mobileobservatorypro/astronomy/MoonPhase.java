/*
 * Estimates the date of a chosen lunar phase near a given date. The date becomes a fractional
 * year, then a count of lunations since 2000, which is rounded to the requested phase. That count
 * is fed through polynomial mean elements and periodic sine terms and converted back with
 * JulianDate.withJulianDate. All the work happens in one method, which leaves its intermediate
 * angles and the uncorrected julianDate in public fields, so those fields describe only the most
 * recent call.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.DatePosition;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

public class MoonPhase
{
	/**
	 * Working copy of the input, replaced on each call and moved back one day when punished is
	 * set.
	 */
	public DatePosition datePosition;
	/**
	 * Results of the last call: julianDate is the mean phase instant before corrections,
	 * eccentricity is a unitless factor near 1, and the rest are angles in radians, reduced modulo
	 * 360 degrees before conversion.
	 */
	public double julianDate, eccentricity, meanAnomalySun, meanAnomalyMoon, argumentOfLatitude, ascendingNode, nodeCorrection, periapsisLongitude;

	/**
	 * phaseOffset is added to the whole lunation count as a fraction of a lunation. A resulting
	 * fraction of 0, 0.5, 0.25 or 0.75 selects one of the three correction sets; any other value
	 * keeps only the mean date plus the shared small terms.
	 */
	public final DatePosition computePhaseDate(double phaseOffset, DatePosition datePosition, boolean punished)
	{
		double year;
		double fractionalDay;
		double julianDayBase;
		double phaseSelector;
		double adjustedPhase;
		double adjustedPhaseSquared;
		double adjustedPhaseCubed;
		double adjustedPhaseFourth;
		double phaseCorrection = 0;
		double quarterCorrection;
		double anomalyDegrees;
		double anomalyDegrees1;
		double anomalyDegrees2;
		double anomalyDegrees3;
		double anomalyDegrees4;
		double anomalyDegrees5;
		double anomalyDegrees6;
		double anomalyDegrees7;
		double anomalyDegrees8;
		double anomalyDegrees9;
		double anomalyDegrees10;
		double anomalyDegrees11;
		double anomalyDegrees12;

		this.datePosition = datePosition.copy();

		if (punished)
			this.datePosition.add(DurationFieldType.days(), -1);

		// An offset of 0 is treated as 1, so a new moon also goes through the phaseOffset == 1
		// adjustment below.
		if (phaseOffset == 0)
			phaseOffset = 1;

		// Length of this year in days (365 or 366), used to turn the day of year into a fraction
		// of a year.
		year = this.datePosition.getDateTime().dayOfYear().getMaximumValue();

		// With punished set only whole days count and the time of day is ignored. Otherwise hours
		// and minutes are added, so day 32 at 12:00 gives 31.5 days before dividing by the year
		// length.
		if (punished)
			julianDayBase = this.datePosition.get(DateTimeFieldType.year()) + (this.datePosition.get(DateTimeFieldType.dayOfYear()) - 1) / year;
		else
		{
			julianDayBase = this.datePosition.get(DateTimeFieldType.year());
			fractionalDay = (this.datePosition.get(DateTimeFieldType.dayOfYear()) - 1) + this.datePosition.get(DateTimeFieldType.hourOfDay()) / 24.0 + this.datePosition.get(DateTimeFieldType.minuteOfHour()) / 1440.0;
			julianDayBase += fractionalDay / year;
		}

		// Lunations since 2000 at 12.3685 per year; the first day of 2024 at midnight gives 24 ×
		// 12.3685 = 296.844.
		julianDayBase = (julianDayBase - 2000) * 12.3685;
		
		// Fractional part of the lunation count, shifted down by 0.15; adding 10000 keeps the
		// truncation positive for counts above -10000. For 296.844 this gives 0.844 - 0.15 =
		// 0.694.
		double decimal = Math.abs((10000 + julianDayBase) - (int)(10000 + julianDayBase)) - 0.15;
		
		// A shifted fraction at most the offset keeps the phase in the current lunation; a larger
		// one moves it to the next. With 296.844 and offset 0.5, 0.694 > 0.5 gives 297.5; with
		// offset 1, it gives 297.
		if (decimal <= phaseOffset)
			phaseSelector = (int)julianDayBase + phaseOffset;
		else
			phaseSelector = (int)julianDayBase + phaseOffset + 1;

		// A new moon request with a fraction below 0.15 stays in the current lunation: 300.1 gives
		// decimal -0.05 and selector 301, then 300.
		if (phaseOffset == 1 && decimal < 0)
			phaseSelector--;
		
		// Negative selectors move one step further back. The phase checks below use Math.abs, so
		// -12.25 still falls in the quarter branch.
		if (phaseSelector < 0)
			phaseSelector -= 1;

		// Julian centuries from 2000, since 1236.85 lunations is 100 × 12.3685; its powers drive
		// the slow polynomial terms.
		adjustedPhase = phaseSelector / 1236.85;
		adjustedPhaseSquared = adjustedPhase * adjustedPhase;
		adjustedPhaseCubed = adjustedPhaseSquared * adjustedPhase;
		adjustedPhaseFourth = adjustedPhaseCubed * adjustedPhase;
		// Mean instant as a Julian Day, advancing 29.530588861 days per lunation; selector 297
		// gives about 2451550.09766 + 8770.58489 = 2460320.68255.
		julianDate = 2451550.09766 + 29.530588861 * phaseSelector + 0.00015437 * adjustedPhaseSquared - 0.00000015 * adjustedPhaseCubed + 0.00000000073 * adjustedPhaseFourth;
		eccentricity = 1 - 0.002516 * adjustedPhase - 0.0000074 * adjustedPhaseSquared;
		// Java's % keeps the sign, so a negative selector yields negative angles, which the sine
		// terms accept unchanged.
		meanAnomalySun = Math.toRadians((2.5534 + 29.1053567 * phaseSelector - 0.0000014 * adjustedPhaseSquared - 0.00000011 * adjustedPhaseCubed) % 360);
		meanAnomalyMoon = Math.toRadians((201.5643 + 385.81693528 * phaseSelector + 0.0107582 * adjustedPhaseSquared + 0.00001238 * adjustedPhaseCubed - 0.000000058 * adjustedPhaseFourth) % 360);
		argumentOfLatitude = Math.toRadians((160.7108 + 390.67050284 * phaseSelector - 0.0016118 * adjustedPhaseSquared - 0.00000227 * adjustedPhaseCubed + 0.000000011 * adjustedPhaseFourth) % 360);
		ascendingNode = Math.toRadians((124.7746 - 1.56375588 * phaseSelector + 0.0020672 * adjustedPhaseSquared + 0.00000215 * adjustedPhaseCubed) % 360);
		nodeCorrection = argumentOfLatitude - Math.toRadians(0.02665) * Math.sin(ascendingNode);
		periapsisLongitude = Math.toRadians((299.77 + 0.107408 * phaseSelector - 0.009173 * adjustedPhaseSquared) % 360);
		// These angles grow linearly per lunation and feed only the shared small terms after the
		// phase branches.
		anomalyDegrees = Math.toRadians((251.88 + 0.016321 * phaseSelector) % 360);
		anomalyDegrees1 = Math.toRadians((251.83 + 26.6518863 * phaseSelector) % 360);
		anomalyDegrees2 = Math.toRadians((349.42 + 36.412478 * phaseSelector) % 360);
		anomalyDegrees3 = Math.toRadians((84.66 + 18.20629 * phaseSelector) % 360);
		anomalyDegrees4 = Math.toRadians((141.74 + 53.303771 * phaseSelector) % 360);
		anomalyDegrees5 = Math.toRadians((207.14 + 2.453732 * phaseSelector) % 360);
		anomalyDegrees6 = Math.toRadians((154.84 + 7.306860 * phaseSelector) % 360);
		anomalyDegrees7 = Math.toRadians((34.52 + 27.261239 * phaseSelector) % 360);
		anomalyDegrees8 = Math.toRadians((207.19 + 0.121824 * phaseSelector) % 360);
		anomalyDegrees9 = Math.toRadians((291.34 + 1.844379 * phaseSelector) % 360);
		anomalyDegrees10 = Math.toRadians((161.72 + 24.198154 * phaseSelector) % 360);
		anomalyDegrees11 = Math.toRadians((239.56 + 25.513099 * phaseSelector) % 360);
		anomalyDegrees12 = Math.toRadians((331.55 + 3.592518 * phaseSelector) % 360);

		// The selector's fractional part picks the term set. The exact comparisons hold because
		// the selector is a whole number plus a multiple of 0.25, which doubles store exactly. The
		// new and full moon sets use the same arguments with different coefficients, while the
		// quarter set has its own list.
		if (Math.abs(phaseSelector - (int)phaseSelector) == 0) // new moon
		{
			phaseCorrection = -0.4072 * Math.sin(meanAnomalyMoon) + 0.17241 * eccentricity * Math.sin(meanAnomalySun);
			phaseCorrection += 0.01608 * Math.sin(2 * meanAnomalyMoon);
			phaseCorrection += 0.01039 * Math.sin(2 * argumentOfLatitude);
			phaseCorrection += 0.00739 * eccentricity * Math.sin(meanAnomalyMoon - meanAnomalySun);
			phaseCorrection -= 0.00514 * eccentricity * Math.sin(meanAnomalyMoon + meanAnomalySun);
			phaseCorrection += 0.00208 * eccentricity * eccentricity * Math.sin(2 * meanAnomalySun);
			phaseCorrection -= 0.00111 * Math.sin(meanAnomalyMoon - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00057 * Math.sin(meanAnomalyMoon + 2 * argumentOfLatitude);
			phaseCorrection += 0.00056 * eccentricity * Math.sin(2 * meanAnomalyMoon + meanAnomalySun);
			phaseCorrection -= 0.00042 * Math.sin(3 * meanAnomalyMoon);
			phaseCorrection += 0.00042 * eccentricity * Math.sin(meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection += 0.00038 * eccentricity * Math.sin(meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00024 * Math.sin(2 * meanAnomalyMoon - meanAnomalySun);
			phaseCorrection -= 0.00017 * Math.sin(ascendingNode);
			phaseCorrection -= 0.00007 * Math.sin(meanAnomalyMoon + 2 * meanAnomalySun);
			phaseCorrection += 0.00004 * Math.sin(2 * meanAnomalyMoon - 2 * argumentOfLatitude);
			phaseCorrection += 0.00004 * Math.sin(3 * meanAnomalySun);
			phaseCorrection += 0.00003 * Math.sin(meanAnomalyMoon + meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection += 0.00003 * Math.sin(2 * meanAnomalyMoon + 2 * argumentOfLatitude);
			phaseCorrection -= 0.00003 * Math.sin(meanAnomalyMoon + meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection += 0.00003 * Math.sin(meanAnomalyMoon - meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection -= 0.00002 * Math.sin(meanAnomalyMoon - meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00002 * Math.sin(3 * meanAnomalyMoon + meanAnomalySun);
			phaseCorrection += 0.00002 * Math.sin(4 * meanAnomalyMoon);
		}
		else if (Math.abs(phaseSelector - (int)phaseSelector) == 0.5) // full moon
		{
			phaseCorrection = -0.40614 * Math.sin(meanAnomalyMoon) + 0.17302 * eccentricity * Math.sin(meanAnomalySun);
			phaseCorrection += 0.01614 * Math.sin(2 * meanAnomalyMoon);
			phaseCorrection += 0.01043 * Math.sin(2 * argumentOfLatitude);
			phaseCorrection += 0.00734 * eccentricity * Math.sin(meanAnomalyMoon - meanAnomalySun);
			phaseCorrection -= 0.00515 * eccentricity * Math.sin(meanAnomalyMoon + meanAnomalySun);
			phaseCorrection += 0.00209 * eccentricity * eccentricity * Math.sin(2 * meanAnomalySun);
			phaseCorrection -= 0.00111 * Math.sin(meanAnomalyMoon - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00057 * Math.sin(meanAnomalyMoon + 2 * argumentOfLatitude);
			phaseCorrection += 0.00056 * eccentricity * Math.sin(2 * meanAnomalyMoon + meanAnomalySun);
			phaseCorrection -= 0.00042 * Math.sin(3 * meanAnomalyMoon);
			phaseCorrection += 0.00042 * eccentricity * Math.sin(meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection += 0.00038 * eccentricity * Math.sin(meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00024 * Math.sin(2 * meanAnomalyMoon - meanAnomalySun);
			phaseCorrection -= 0.00017 * Math.sin(ascendingNode);
			phaseCorrection -= 0.00007 * Math.sin(meanAnomalyMoon + 2 * meanAnomalySun);
			phaseCorrection += 0.00004 * Math.sin(2 * meanAnomalyMoon - 2 * argumentOfLatitude);
			phaseCorrection += 0.00004 * Math.sin(3 * meanAnomalySun);
			phaseCorrection += 0.00003 * Math.sin(meanAnomalyMoon + meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection += 0.00003 * Math.sin(2 * meanAnomalyMoon + 2 * argumentOfLatitude);
			phaseCorrection -= 0.00003 * Math.sin(meanAnomalyMoon + meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection += 0.00003 * Math.sin(meanAnomalyMoon - meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection -= 0.00002 * Math.sin(meanAnomalyMoon - meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00002 * Math.sin(3 * meanAnomalyMoon + meanAnomalySun);
			phaseCorrection += 0.00002 * Math.sin(4 * meanAnomalyMoon);			
		}
		else if (Math.abs(phaseSelector - (int)phaseSelector) == 0.25 || Math.abs(phaseSelector - (int)phaseSelector) == 0.75) // first quarter / last quarter
		{
			phaseCorrection = -0.62801 * Math.sin(meanAnomalyMoon) + 0.17172 * eccentricity * Math.sin(meanAnomalySun);
			phaseCorrection -= 0.01183 * eccentricity * Math.sin(meanAnomalyMoon + meanAnomalySun);
			phaseCorrection += 0.00862 * Math.sin(2 * meanAnomalyMoon);
			phaseCorrection += 0.00804 * Math.sin(2 * argumentOfLatitude);
			phaseCorrection += 0.00454 * eccentricity * Math.sin(meanAnomalyMoon - meanAnomalySun);
			phaseCorrection += 0.00204 * eccentricity * eccentricity * Math.sin(2 * meanAnomalySun);
			phaseCorrection -= 0.00180 * Math.sin(meanAnomalyMoon - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00070 * Math.sin(meanAnomalyMoon + 2 * argumentOfLatitude);
			phaseCorrection -= 0.00040 * Math.sin(3 * meanAnomalyMoon);
			phaseCorrection -= 0.00034 * eccentricity * Math.sin(2 * meanAnomalyMoon - meanAnomalySun);
			phaseCorrection += 0.00032 * eccentricity * Math.sin(meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection += 0.00032 * eccentricity * Math.sin(meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection -= 0.00028 * eccentricity * eccentricity * Math.sin(meanAnomalyMoon + 2 * meanAnomalySun);
			phaseCorrection += 0.00027 * eccentricity * Math.sin(2 * meanAnomalyMoon + meanAnomalySun);
			phaseCorrection -= 0.00017 * Math.sin(ascendingNode);
			phaseCorrection -= 0.00005 * Math.sin(meanAnomalyMoon - meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection += 0.00004 * Math.sin(2 * meanAnomalyMoon + 2 * argumentOfLatitude);
			phaseCorrection -= 0.00004 * Math.sin(meanAnomalyMoon + meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection += 0.00004 * Math.sin(meanAnomalyMoon - 2 * meanAnomalySun);
			phaseCorrection += 0.00003 * Math.sin(meanAnomalyMoon + meanAnomalySun - 2 * argumentOfLatitude);
			phaseCorrection += 0.00003 * Math.sin(3 * meanAnomalySun);
			phaseCorrection += 0.00002 * Math.sin(2 * meanAnomalyMoon - 2 * argumentOfLatitude);
			phaseCorrection += 0.00002 * Math.sin(meanAnomalyMoon - meanAnomalySun + 2 * argumentOfLatitude);
			phaseCorrection -= 0.00002 * Math.sin(3 * meanAnomalyMoon + meanAnomalySun);
		}

		// extra correction applied only to the quarters: added for the first, subtracted for the last
		quarterCorrection = 0.00306 - 0.00038 * eccentricity * Math.cos(meanAnomalySun) + 0.00026 * Math.cos(meanAnomalyMoon) - 0.00002 * Math.cos(meanAnomalyMoon - meanAnomalySun) + 0.00002 * Math.cos(meanAnomalyMoon + meanAnomalySun) + 0.00002 * Math.cos(2 * argumentOfLatitude);

		// Uses floor rather than the truncation above, so -12.25 - (-13) = 0.75 and that selector
		// is handled as a last quarter.
		if  (phaseSelector - Math.floor(phaseSelector) == 0.25) // first quarter
			phaseCorrection += quarterCorrection;
		else if (phaseSelector - Math.floor(phaseSelector) == 0.75) // last quarter
			phaseCorrection -= quarterCorrection;

		// corrections common to all phases
		phaseCorrection += 0.000325 * Math.sin(periapsisLongitude);
		phaseCorrection += 0.000165 * Math.sin(anomalyDegrees);
		phaseCorrection += 0.000164 * Math.sin(anomalyDegrees1);
		phaseCorrection += 0.000126 * Math.sin(anomalyDegrees2);
		phaseCorrection += 0.00011 * Math.sin(anomalyDegrees3);
		phaseCorrection += 0.000062 * Math.sin(anomalyDegrees4);
		phaseCorrection += 0.00006 * Math.sin(anomalyDegrees5);
		phaseCorrection += 0.000056 * Math.sin(anomalyDegrees6);
		phaseCorrection += 0.000047 * Math.sin(anomalyDegrees7);
		phaseCorrection += 0.000042 * Math.sin(anomalyDegrees8);
		phaseCorrection += 0.00004 * Math.sin(anomalyDegrees9);
		phaseCorrection += 0.000037 * Math.sin(anomalyDegrees10);
		phaseCorrection += 0.000035 * Math.sin(anomalyDegrees11);
		phaseCorrection += 0.000023 * Math.sin(anomalyDegrees12);

		// Adds the summed correction, in days, to the mean Julian Day and passes the datePosition
		// argument, not this.datePosition, to JulianDate.withJulianDate.
		return JulianDate.withJulianDate(datePosition, julianDate + phaseCorrection);
	}
}

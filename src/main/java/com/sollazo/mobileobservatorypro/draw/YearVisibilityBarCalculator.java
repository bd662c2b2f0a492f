/*
 * Builds, for one celestial object, the data behind a one-year visibility bar and stores it in a
 * YearVisibilityBarData. update copies the requested date, sets yearStart to the first of that
 * date's month at midnight, allocates data, then runs computeBarColors, computeDailyAltitudes and
 * computeMonthlyVisibility in that order. Each step starts from its own copy of yearStart and
 * writes its arrays into data only after its loops end. The cancelled flag is polled on each loop
 * pass and once after the loops; when it is set, the step drops data, clears computed and returns.
 * The compute methods write into data, so data must be allocated before any of them runs.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Color;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

public class YearVisibilityBarCalculator {

    /**
     * First day of the requested month at 00:00, set by update; every step copies it, so it stays
     * fixed while the steps advance their own dates.
     */
    public DatePosition yearStart;
    public final CelestialObject celestialObject;
    /**
     * Days between two colour samples; the year length is divided by it, so zero throws
     * ArithmeticException, which update catches, and a value above the year length gives empty
     * colour arrays.
     */
    public final int stepDays;

    /**
     * Null until update allocates it; set back to null by a cancelled step or a thrown exception,
     * so readers must check it.
     */
    public YearVisibilityBarData data = null;
    /**
     * True only once all three steps have finished uncancelled for requestedDate; update then
     * skips a request for an equal date.
     */
    public boolean computed = false;
    /**
     * Polled inside every loop and after it; a step that sees it true sets data to null and
     * returns early.
     */
    public boolean cancelled = false;
    /**
     * update's own copy of the last requested date, compared against later requests and passed to
     * SearchBestVisibility.
     */
    public DatePosition requestedDate;

    /**
     * Stores the colour step and switches all sampling to the object returned by
     * createEphemerisObject, flagged as computing.
     */
    public YearVisibilityBarCalculator(Context context, CelestialObject celestialObject, int stepDays) {
        this.stepDays = stepDays;
        // Every later sampling call goes to the object returned here, not to the one passed in.
        this.celestialObject = celestialObject.createEphemerisObject(context);
        this.celestialObject.computing = true;
    }

    /**
     * Fills four 12-entry monthly arrays: findMaxAltitude on day 1 of each month and again on day
     * 15, with the day-of-year of each sample. For example, if yearStart is 1 March in a 365-day
     * year, monthlyDays[0] is 60 (31 + 28 + 1) and monthlyMidDays[0] is 74. Requires data to be
     * non-null.
     */
    public final void computeMonthlyVisibility() {

        DatePosition day = yearStart.copy();
        SearchBestVisibility visibility = new SearchBestVisibility(requestedDate);


        float monthlyAltitudes[] = new float[12];
        float monthlySecondary[] = new float[12];
        int _monthlyDays[] = new int[12];
        int _monthlyMidDays[] = new int[12];

        requestedDate.get(DateTimeFieldType.monthOfYear());
        // The first month is sampled before the loop, so the loop starts at index 1 and the flag
        // is not checked for this sample.
        _monthlyDays[0] = day.get(DateTimeFieldType.dayOfYear());
        monthlyAltitudes[0] = visibility.findMaxAltitude(
                celestialObject, day,
                30,
                false);

        // Adding a calendar month to day 1 always lands on day 1 of the next month.
        day.add(DurationFieldType.months(), 1);


        for (int i = 1; i < 12; i++) {
            if (cancelled) {
                data = null;

                computed = false;
                return;
            }
            _monthlyDays[i] = day.get(DateTimeFieldType.dayOfYear());

            monthlyAltitudes[i] = visibility.findMaxAltitude(
                    celestialObject, day,
                    30,
                    false);

            day.add(DurationFieldType.months(), 1);
        }

        // Second pass samples the middle of each month
        day = yearStart.copy();
        // The second pass restarts from yearStart on the 15th; every month has a 15th, so adding
        // months keeps each sample mid-month.
        day.set(DateTimeFieldType.dayOfMonth(), 15);

        // Always equal to i, so the mid-month arrays are indexed the same way as the first pass.
        int startMonthCount = 0;
        for (int i = 0; i < 12; i++) {
            if (cancelled) {
                data = null;

                computed = false;
                return;
            }

            _monthlyMidDays[startMonthCount] = day.get(DateTimeFieldType.dayOfYear());



            float secondary = visibility.findMaxAltitude(
                    celestialObject, day,
                    30,
                    false);

            monthlySecondary[startMonthCount] = secondary;

            day.add(DurationFieldType.months(), 1);

            startMonthCount++;

        }


        // Final check, so results are not stored once a cancel has been seen.
        if (cancelled) {
            data = null;

            computed = false;
            return;
        }

        // Replaces the arrays data was created with; throws if data is null.
        data.monthlySecondary = monthlySecondary;
        data.monthlyAltitudes = monthlyAltitudes;
        data.monthlyMidDays = _monthlyMidDays;
        data.monthlyDays = _monthlyDays;

    }
    /**
     * Samples every second day from yearStart, storing magnitude and brightness per sample, a bar
     * position from 0 to 1, and the min and max of both series in data.
     */
    public final void computeDailyAltitudes() {


        DatePosition day = yearStart.copy();

        // One sample every second day of the year
        int DAYS = day.getDateTime().dayOfYear().getMaximumValue() / 2;

        // DAYS is half the length of yearStart's year: 365 gives 182 and 366 gives 183, so samples
        // two days apart span 364 days.
        float altitudes[] = new float[DAYS];
        float secondaryValues[] = new float[DAYS];

        float barPositions[] = new float[DAYS];
        // Sentinels that real samples replace on the first pass, so after the loop min and max are
        // actual sample values.
        float minAltitude = 999f;
        float maxAltitude = -999f;

        float maxSecondary = -999999f;
        float minSecondary = 999999f;

        for (int i = 0; i < DAYS; i++) {
            if (cancelled) {
                data = null;

                computed = false;
                return;
            }
            // Runs for each date before the getters below are read.
            celestialObject.getCoordinatesAt(day);
            double semiDiameter = celestialObject.getSemiDiameter();

            // The array named altitudes receives getMagnitude(), not an altitude.
            altitudes[i] = celestialObject.getMagnitude();

            // For kind 1 the brightness argument is the constant 1.5 instead of the semi-diameter
            // just read.
            if(celestialObject.getKind() == 1){
                secondaryValues[i] = (float) celestialObject.getBrightness(1.5);

            }
            else {
                secondaryValues[i] = (float) celestialObject.getBrightness(semiDiameter);
            }
            // Spreads samples from 0 to 1: with 182 samples, i = 91 gives 91/181 ≈ 0.503 and the
            // last sample gives exactly 1.
            barPositions[i] = (float) i / (DAYS - 1);
            day.add(DurationFieldType.days(), 2);

            if (altitudes[i] < minAltitude) minAltitude = altitudes[i];
            if (altitudes[i] > maxAltitude) maxAltitude = altitudes[i];

            if (secondaryValues[i] < minSecondary) minSecondary = secondaryValues[i];
            if (secondaryValues[i] > maxSecondary) maxSecondary = secondaryValues[i];

        }


        if (cancelled) {
            data = null;

            computed = false;
            return;
        }

        data.altitudes = altitudes;

        data.secondaryValues = secondaryValues;
        data.barPositions = barPositions;
        data.maxAltitude = maxAltitude;
        data.minAltitude = minAltitude;
        data.minSecondary = minSecondary;
        data.maxSecondary = maxSecondary;


    }

    /**
     * Samples every stepDays days across the full year length and turns each maximum altitude into
     * a colour with a bar position from 0 to 1; 365 days with stepDays 5 gives 73 colours.
     */
    public final void computeBarColors() {
        DatePosition day = yearStart.copy();
        int DAYS = day.getDateTime().dayOfYear().getMaximumValue();

        int colors[] = new int[DAYS / stepDays];
        float colorPositions[] = new float[DAYS / stepDays];
        SearchBestVisibility v = new SearchBestVisibility(requestedDate);
        for (int i = 0; i < DAYS / stepDays; i++) {
            if (cancelled) {
                data = null;

                computed = false;
                return;
            }
            // The findMaxAltitude result is treated as radians and converted to degrees so it can
            // be compared with ref.
            float ang = (float) Math.toDegrees(v.findMaxAltitude(celestialObject, day, 10, true));
            // Read again for every sample; angles below it are drawn black.
            float ref = (float) Math.toDegrees(celestialObject.getRiseSetAltitude());
            // Span from ref up to the zenith that the shading scales over.
            float range = 90f - ref;

            // Black below the limit, otherwise shading from red towards yellow as the altitude rises
            int b, g, r;
            if (ang < ref) {
                r = 0;
                g = 0;
                b = 0;
            } else {
                // With ref 0° and ang 45°, the fraction is 0.5, giving g = 50 + 102 = 152 and b =
                // 50; at 90° g reaches 255 and b reaches 100, and at ref g is 50 and b is 0.
                r = 255;
                g = 50 + (int) (205f * (ang - ref) / range);
                b = (int) (100f * (ang - ref) / range);
            }
            colors[i] = Color.argb(255, r, g, b);
            // With 73 samples, i = 72 gives exactly 1.
            colorPositions[i] = (float) i / (DAYS / stepDays - 1);
            day.add(DurationFieldType.days(), stepDays);
        }

        if (cancelled) {
            data = null;

            computed = false;
            return;
        }

        data.colorPositions = colorPositions;
        data.colors = colors;
    }

    /**
     * Recomputes unless the same date is already computed. Steps run as bar colours, daily values,
     * monthly values. An exception ends the remaining steps, drops data and leaves computed
     * false.
     */
    public final void update(DatePosition requestedDate) {

        // An equal date after a full run returns without work; a cancelled or failed run leaves
        // computed false, so the next call recomputes.
        if (this.requestedDate != null && this.requestedDate.equals(requestedDate) && computed) return;

        // Clears both flags before a new run, so a cancel from an earlier run does not stop this
        // one.
        cancelled = false;
        computed = false;

        // A null date stops here with computed false and data left as it was.
        if (requestedDate != null) {
            this.requestedDate = requestedDate.copy();

            yearStart = this.requestedDate.copy();
            // Same year and month as the request, day 1, midnight; a request on 20 June starts the
            // span on 1 June.
            yearStart.setDateTime(this.requestedDate.get(DateTimeFieldType.year()),
                    this.requestedDate.get(DateTimeFieldType.monthOfYear()), 1, 0, 0, 0);



            try {
                // Allocated before the steps because each one writes its fields into data.
                data = new YearVisibilityBarData();
                computeBarColors();
                computeDailyAltitudes();
                computeMonthlyVisibility();
            } catch (Exception ignored) {
                data = null;
                return;
            }

            // A cancelled step returns normally and later steps return at their first check, so
            // cancellation surfaces here; the flag is cleared and computed stays false.
            if (cancelled) {
                data = null;
                cancelled = false;
                return;
            }
            computed = true;
        }


    }

}
